/*
 * A message with nullable text fields and a key derived from its type.
 */
package com.evrodor.doctor.module.base.service.message.model

data class MessageItem(
    val type: Int,
    val title: String?,
    val content: String?,
    val url: String?,
    val backgroundColor: String? = "#e8f2ff"
) {

    /**
     * Type 3 with title "A" gives "3_A"; type 0 or below gives one fixed key.
     */
    val eventType: String
        get() = if (type > 0) {
            "${type}_${title}"
        } else {
            "0_全域"
        }
}
