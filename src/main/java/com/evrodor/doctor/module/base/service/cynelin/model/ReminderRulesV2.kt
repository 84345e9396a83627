/*
 * Describes a titled reminder rule with an optional day offset and its channels. Each Channel
 * carries a mutable openFlag, its text and optional buttons, and maps its code to a NotifyChannel.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

data class ReminderRulesV2(val title: String, val remindDayOffset: Int?, val remindMode: List<Channel>) {

    data class Channel(
        val icon: String?,
        val code: Int,
        val switchCode: Int,
        val name: String,
        var openFlag: Boolean,
        val content: String,
        val rule: String,
        val buttonList: List<Button>?
    ) {
        /**
         * Delegates to VaccinationReminderModel.toNotifyChannel with this channel's code.
         */
        fun getNotifyChannel(): NotifyChannel = VaccinationReminderModel.toNotifyChannel(code)

        @Parcelize
        data class Button(val type: Int, val name: String, val url: String?) : Parcelable {

            companion object {
                const val TYPE_SETTING = 1
                const val TYPE_VIDEO = 2
                const val TYPE_IMAGE = 3
            }

            // Only TYPE_SETTING (1) matches, so video and image buttons return false.
            fun isSettingBtn(): Boolean {
                return type == TYPE_SETTING
            }
        }
    }


}
