/*
 * Carries reminder ids to ignore, and selectAll defaults to false when not given.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class IgnoreChildVaccineParams(
    val remindVaccIdList: List<Long>,
    val selectAll: Boolean = false
)
