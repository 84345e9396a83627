/*
 * Carries one integer pageIndex; equality and copy come from data class.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class RemindersIgnoreParams(val pageIndex: Int)
