/*
 * Carries a single question id, defaulting to zero when not given.
 */
package com.evrodor.doctor.module.base.service.creation.param

data class GetAIGeneratedQuestionsParam(
    val aiQuestionId: Long = 0L
)
