/*
 * Holds a full notice: id, title, tag, content, publish date and integer read flag.
 */
package com.evrodor.doctor.module.base.service.message.model

data class NoticeDetail(
    val id: Long,
    val title: String,
    val tag: String,
    val content: String,
    val publishDate: String,
    val isRead: Int
)
