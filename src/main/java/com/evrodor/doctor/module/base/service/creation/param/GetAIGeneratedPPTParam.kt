/*
 * Carries the id of one generated PPT, defaulting to zero when unset.
 */
package com.evrodor.doctor.module.base.service.creation.param

data class GetAIGeneratedPPTParam(
    val pptId: Long = 0L
)
