/*
 * Declares the singleton reminder type with code 6 and its display label.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

object CatchUpImmunization : RemindersTypes(6, "查漏补种")
