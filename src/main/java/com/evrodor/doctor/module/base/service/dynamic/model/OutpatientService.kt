/*
 * One outpatient service entry; each field defaults to an empty string or zero.
 */
package com.evrodor.doctor.module.base.service.dynamic.model

data class OutpatientService(
    val btnName: String = "",
    val btnUrl: String = "",
    val icon: String = "",
    val title: String = "",
    val type: Int = 0,
    val content: String = ""
)
