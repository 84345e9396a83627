/*
 * Pairs a nullable OutpatientChildInfo with outpatient services, which default to an empty list.
 */
package com.evrodor.doctor.module.base.service.dynamic.model

data class OutpatientState(
    val childInfo: OutpatientChildInfo? = null,
    val outpatientService: List<OutpatientService> = emptyList(),
)
