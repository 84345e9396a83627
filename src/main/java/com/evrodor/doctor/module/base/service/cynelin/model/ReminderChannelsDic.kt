/*
 * Channel dictionary entry whose mutable isChecked selection starts out false.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

data class ReminderChannelsDic(val channelCode: Int, val channelName: String, var isChecked: Boolean = false)
