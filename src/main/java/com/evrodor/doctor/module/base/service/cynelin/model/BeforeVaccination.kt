/*
 * Declares the singleton reminder type with code 1 and its display label.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

object BeforeVaccination : RemindersTypes(1, "接种前提醒")
