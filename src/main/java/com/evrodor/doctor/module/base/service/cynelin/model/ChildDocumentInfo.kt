/*
 * Pairs an other-hospital flag with a nullable document info URL.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

data class ChildDocumentInfo(
    val relativeOtherHospital: Boolean,
    val documentInfoUrl: String?
)
