/*
 * Wraps the single boolean zjsCertStatus in a data class.
 */
package com.evrodor.doctor.module.base.service.user.model

data class ZjsCertStatus(
    val zjsCertStatus: Boolean
)
