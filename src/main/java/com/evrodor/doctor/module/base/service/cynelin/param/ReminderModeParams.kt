/*
 * Wraps a single remind mode integer in an immutable data class.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class ReminderModeParams(val remindMode: Int)
