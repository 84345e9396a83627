/*
 * Holds a short notice entry: id, title, publish date and an integer top flag.
 */
package com.evrodor.doctor.module.base.service.message.model

data class NoticeItem(
    val id: Long,
    val title: String,
    val publishDate: String,
    val isTop: Int
)
