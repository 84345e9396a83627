/*
 * Singleton reminder type with code 2 and its display name.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

object OverdueVaccination : RemindersTypes(2, "逾期接种提醒")
