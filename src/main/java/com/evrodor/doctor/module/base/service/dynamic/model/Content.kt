/*
 * Holds one content entry with author details, text, links and buttons, read from JSON by Gson
 * under the listed serialized names.
 */
package com.evrodor.doctor.module.base.service.dynamic.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON without a field leaves it empty or zero.
 */
data class Content(
    @SerializedName("contentTitle")
    val contentTitle: String = "",
    @SerializedName("userAvatar")
    val userAvatar: String = "",
    @SerializedName("contentUrl")
    val contentUrl: String = "",
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("userName")
    val userName: String = "",
    @SerializedName("userId")
    val userId: Int = 0,
    @SerializedName("content")
    val content: String = "",
    @SerializedName("guideContent")
    val guideContent: String = "",
    @SerializedName("tabUrl")
    val tabUrl: String = "",
    @SerializedName("buttons")
    val buttons: List<ScienceButton> = emptyList()
)
