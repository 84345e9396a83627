/*
 * A button's title and link URL, both defaulting to empty strings.
 */
package com.evrodor.doctor.module.base.service.dynamic.model

data class ScienceButton(
    val title:String = "",
    val url:String = ""
)
