/*
 * Holds a notice's title and tag as one immutable data value.
 */
package com.evrodor.doctor.module.base.service.message.model

data class FirstNoticeInfo(
    val title: String,
    val tag: String
)
