/*
 * Gson-mapped topic record in which each property binds to the JSON key of the same name, with an
 * empty string, a zero id or no buttons used when a key is absent.
 */
package com.evrodor.doctor.module.base.service.dynamic.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * call.
 */
data class Topic(
    @SerializedName("contentTitle")
    val contentTitle: String = "",
    @SerializedName("contentUrl")
    val contentUrl: String = "",
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("content")
    val content: String = "",
    @SerializedName("guideContent")
    val guideContent: String = "",
    @SerializedName("tabUrl")
    val tabUrl: String = "",
    @SerializedName("buttons")
    val buttons: List<ScienceButton> = emptyList()


)
