/*
 * Wraps a type code exposed as a plain Java field, and THIS_WEEK equals 1.
 */
package com.evrodor.doctor.module.base.service.growequity.param

data class StatisticsGrowthValueParam(@JvmField val type: Int) {

    companion object{
        const val THIS_WEEK = 1
    }
}
