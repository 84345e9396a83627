/*
 * Groups CareServiceModel, a mutable holder for one care service with its title, icon,
 * description, statistics lines, reminder channels and on/off switch.
 */
package com.evrodor.doctor.module.base.service.cynelin.model

class CareModel {
    data class CareServiceModel(
        var title: String,
        var iconUrl: String,
        var noticeType: Int,
        var description: String,
        var noticeStatisticsInfos: List<String>,
        var remindMode: List<RemindChannel>,
        var noticeSwitch:Boolean,
    ){
        data class RemindChannel(
            val code:Int,
            val name:String,
            val openFlag:Boolean
        )

        /**
         * Only the codes of CareAfterCynelin (3) and SurveyAfterCynelin resolve, so a noticeType
         * of 1 or 6 yields null.
         */
        fun getReminderTypes(): RemindersTypes? = when (noticeType) {
            CareAfterCynelin.type -> CareAfterCynelin
            SurveyAfterCynelin.type -> SurveyAfterCynelin
            else -> null
        }
    }
}
