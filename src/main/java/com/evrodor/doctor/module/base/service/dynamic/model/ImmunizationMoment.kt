/*
 * Pairs an optional search entry with an optional list of live programs.
 */
package com.evrodor.doctor.module.base.service.dynamic.model

data class ImmunizationMoment(
    val search: Search?,
    val curriculumData: List<CurriculumData>?,
)
