/*
 * Holds one integer noticeType as an immutable, value-compared data class.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class ReminderTypeParams(val noticeType: Int)
