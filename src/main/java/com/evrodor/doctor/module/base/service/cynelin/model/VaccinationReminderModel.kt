/*
 * Holds one vaccination reminder as received, plus display values derived from it. The reminder
 * type is mapped from noticeType, and both color getters branch on that type. Each getter caches
 * its result in a private nullable field after the first non-null computation. The companion
 * object turns integer channel codes into NotifyChannel singletons.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

import android.graphics.Color
import android.view.View

data class VaccinationReminderModel(
        val title: String,
        val iconUrl: String,
        val noticeType: Int,
        val description: String,
        val noticeStatisticsInfos: List<String>?,
        val remindMode: List<RemindChannel>,
) {

    data class RemindChannel(
            val code: Int,
            val switchCode: Int?,
            val name: String,
            val openFlag: Boolean
    )

    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy; a
     * copied model starts with null buttons.
     */
    var buttons: List<Button>? = null
    data class Button(val name: String, val color: Int, val clickAction: (RemindersTypes, View) -> Unit)


    private var _backgroundColorInt: Int? = null
    /**
     * Types without a listed color fall back to white: CareAfterCynelin, SurveyAfterCynelin and an
     * unmatched noticeType.
     */
    fun getBackgroundStartColorInt(): Int = _backgroundColorInt
            ?: run {
                val type = getReminderType()
                Color.parseColor(
                        when (type) {
                            BeforeVaccination -> "#ffEEFDF8"
                            OverdueVaccination -> "#ffF0F3FD"
                            InvalidVaccination -> "#ffFDF8EE"
                            CatchUpImmunization -> "#ffF5F8FD"
                            else -> "#ffffffff"
                        }
                )

            }.apply {
                _backgroundColorInt = this
            }


    private var _indicatorColorInt: Int? = null
    fun getIndicatorColorInt(): Int = _indicatorColorInt
            ?: run {
                val type = getReminderType()
                Color.parseColor(
                        when (type) {
                            BeforeVaccination -> "#C8F1E7"
                            OverdueVaccination -> "#D9DDFF"
                            InvalidVaccination -> "#FDEACB"
                            CatchUpImmunization -> "#D6ECFE"
                            else -> "#4dededed"
                        }
                )
            }.apply {
                _indicatorColorInt = this
            }


    private var _reminderType: RemindersTypes? = null
    /**
     * An unmatched noticeType gives null. Because null also means not cached, the when runs again
     * on every later call.
     */
    fun getReminderType() = _reminderType
        ?: run {
            when (noticeType) {
                BeforeVaccination.type -> BeforeVaccination
                OverdueVaccination.type -> OverdueVaccination
                InvalidVaccination.type -> InvalidVaccination
                CareAfterCynelin.type -> CareAfterCynelin
                SurveyAfterCynelin.type -> SurveyAfterCynelin
                CatchUpImmunization.type -> CatchUpImmunization
                else -> null
            }
        }.apply {
            _reminderType = this
        }

    companion object {

        @JvmStatic
        fun toNotifyChannel(code: Int) = when (code) {
            1 -> YeemiaoApp
            2 -> TelAudio
            3 -> ServiceAccount
            4 -> SMS
            5 -> EnterpriseWeChat
            else -> ServiceAccount
        }

        @JvmStatic
        fun getNotifyChannels(noticeMode: List<Int>) = mutableListOf<NotifyChannel>().apply {
            noticeMode.forEach {
                add(toNotifyChannel(it))
            }
        }
    }
}
