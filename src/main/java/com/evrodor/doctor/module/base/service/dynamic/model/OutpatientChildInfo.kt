/*
 * Holds nullable avatar strings and an instruction text, both defaulting to empty.
 */
package com.evrodor.doctor.module.base.service.dynamic.model

data class OutpatientChildInfo(
    val showAvatars: List<String?> = emptyList(),
    val instruction: String = "",
)
