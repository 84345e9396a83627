/*
 * Couples a page text string with one Media value.
 */
package com.evrodor.doctor.module.base.model

data class MediaResource(
    val pageText:String,
    val media: Media
)
