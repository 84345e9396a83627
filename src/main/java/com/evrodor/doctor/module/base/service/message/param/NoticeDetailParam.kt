/*
 * Carries the single numeric id used to request one notice's details.
 */
package com.evrodor.doctor.module.base.service.message.param

data class NoticeDetailParam(
    val id : Long
)
