/*
 * A singleton reminder type that passes 4 and a fixed text to RemindersTypes.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

object InvalidVaccination : RemindersTypes(
    4,
    "未及时接种提醒"
)
