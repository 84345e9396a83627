/*
 * Pairs a nullable list of agreements with an abort flag.
 */
package com.evrodor.doctor.module.base.database.entity

data class ActiveAgreementsAbort(
    val agreements: List<ActiveAgreement>?,
    val abort: Boolean
)
