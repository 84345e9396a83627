/*
 * Wraps a single activity id; data class gives value equality.
 */
package com.evrodor.doctor.module.base.service.bean.param

data class CheckInsParams(
    val activityId: Int
)
