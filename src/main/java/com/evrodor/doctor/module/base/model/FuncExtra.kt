/*
 * Holds current and old values of a url list, a url and a cover url, each nullable.
 */
package com.evrodor.doctor.module.base.model

data class FuncExtra(
    val urls: String?,
    val url: String?,
    val coverUrl: String?,
    val oldUrls: String?,
    val oldUrl: String?,
    val oldCoverUrl: String?
)
