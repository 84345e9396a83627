/*
 * Pairs a list of ModeDetail entries with a remindAppointmentFlag boolean.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

data class RemindModeDetail(val contentList: List<ModeDetail>, val remindAppointmentFlag: Boolean)
