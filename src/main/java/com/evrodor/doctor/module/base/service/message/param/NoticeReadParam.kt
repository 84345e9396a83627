/*
 * Carries the id of the one notice that is to be marked as read.
 */
package com.evrodor.doctor.module.base.service.message.param

data class NoticeReadParam(
    val id : Long
)
