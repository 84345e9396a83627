/*
 * Registration data that pairs hospital and user info, with emptiness and completeness checks.
 */
package com.evrodor.doctor.module.base.service.user.model

/**
 * 注册所需的医院及用户信息
 */
data class InfoForRegisterModel(
    var hospitalInfo :RegisterUserHospitalInfo?,
    var userInfo:RegisterUserInfo?
){

    companion object {
        /**
         * A getter, so each access builds a new model with fresh empty parts.
         */
        @JvmStatic
        val DEFAULT: InfoForRegisterModel
            get() = InfoForRegisterModel(RegisterUserHospitalInfo(),RegisterUserInfo())
    }

    fun isNullOrEmpty() = hospitalInfo == null && userInfo == null

    /**
     * Any null part or null required field makes this false.
     */
    fun isCompletedFilled(): Boolean {
        return userInfo?.realName != null &&
                userInfo?.stationText != null &&
                userInfo?.jobTitleText != null &&
                userInfo?.positionCode != null &&
                hospitalInfo?.hospitalName != null
    }
}
