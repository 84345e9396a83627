/*
 * Holds saved filter selections grouped as month ages, vaccines, channels and an overdue option.
 * Every property at every level is nullable and defaults to null, so any group that was never set
 * stays null.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

data class FilterConditionsSavedData(
    val monthAgeSet : MonthAge? = null,
    val vaccTypeSet :Vaccine? = null,
    val channelSet :Channel? = null,
    val overdueDaySet  :Overdue? = null
){
    data class MonthAge(val monthAgeList: MutableList<Int>? = null,// 月龄区间
                        val effectiveRange: Int? = null
    )

    /**
     * Besides the vaccine list, this carries two optional stock flags and a tip string.
     */
    data class Vaccine(val vaccList: MutableList<String>? = null,
                       val effectiveRange: Int? = null,
                       val onlyHasStockFlag :Boolean? = null ,
                       val stockNotUpdateFlag :Boolean? = null,
                       val stockNotUpdateTip: String? = null
    )

    data class Channel(val channelList: MutableList<Int>? = null,
                       val effectiveRange: Int? = null
    )

    data class Overdue(val code: Int? = null,
                       val desc: String? = null
    )
}
