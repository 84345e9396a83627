/*
 * Declares the singleton reminder type with code 3, which CareServiceModel.getReminderTypes
 * resolves.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

object CareAfterCynelin : RemindersTypes(3, "接种后关怀")
