/*
 * Pairs an unread message count with a list of MessageItem entries.
 */
package com.evrodor.doctor.module.base.service.message.model

data class HomeMessageInfo(
    val unreadNum: Int,
    val list: List<MessageItem>
)
