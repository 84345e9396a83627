/*
 * Describes one tip: its text, its colors as strings, and an event id, type and jump URL.
 */
package com.evrodor.doctor.module.base.model

data class TipItem(val backgroundColor: String,
                   val content: String,
                   val eventId: Int,
                   val eventType: Int,
                   val fontColor: String,
                   val jumpUrl: String) {
}
