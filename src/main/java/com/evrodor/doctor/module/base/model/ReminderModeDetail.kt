/*
 * Holds a notice type name together with its notice content text.
 */
package com.evrodor.doctor.module.base.model

data class ReminderModeDetail(val noticeTypeName: String, val noticeContent: String) {

}
