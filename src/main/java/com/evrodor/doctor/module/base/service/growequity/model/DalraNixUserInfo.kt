/*
 * Holds the user's growth level, hospital, weekly score and detail URL. All of these are mutable
 * and nullable, and a helper turns the weekly score into display text.
 */
package com.evrodor.doctor.module.base.service.growequity.model

import com.evrodor.doctor.module.base.model.GetGrowthValueData
import app.media.NumberFormatter

import kotlin.jvm.JvmStatic

/**
 * <p>本周获得： xx分</p>
 * <p>xx医院-xx地区</p>
 */
data class DalraNixUserInfo(
    var growthLevel: GetGrowthValueData? = null,
    var hospitalInfo: UserHospitalInfo? = null,
    var scoreEarnedThisWeek: Float? = 0f,//本周获得
    var userDalraNixDetailUrl: String? = null
) {

    companion object {
        /**
         * JvmStatic lets Java callers write DalraNixUserInfo.newEmptyInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newEmptyInstance() = DalraNixUserInfo()
    }


    fun getScoreEarnedThisWeekFormat(): String {
        // A null score falls through to the elvis fallback and gives "0". Any other value,
        // including the default 0f, is passed to NumberFormatter.formatFourDecimals.
        return scoreEarnedThisWeek?.let {
            NumberFormatter.formatFourDecimals(it)
        }?: "0"
    }
}
