/*
 * Groups the channel and remind mode integer lists into one immutable value.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class ObmetixSettingParams(
    val channelList: List<Int>,
    val remindModeList: List<Int>
)
