/*
 * Carries an open flag and a notice type with an integer switch code. The companion constants give
 * names to the codes one through seven that this field can take.
 */
package com.evrodor.doctor.module.base.service.cynelin.param

data class ReminderSwitchParamsV2(
    val openFlag: Boolean,
    val noticeType: Int,
    /**
     * 1：App接种通道，2：电话语音，3：微信公众号，4：其他预约接种通道
     */
    val switchCode: Int
) {
    companion object {
        /**
         * App接种通道
         */
        const val YEEMIAO_APP_SWITCH_CODE = 1

        /**
         * 电话语音
         */
        const val TEL_AUDIO_SWITCH_CODE = 2

        /**
         * 微信公众号
         */
        const val SERVICE_ACCOUNT_SWITCH_CODE = 3

        /**
         * 其他预约接种通道
         */
        const val APPOINTMENT_NOTIFY_SWITCH_CODE = 4

        /**
         * 特殊疫苗提醒
         */
        const val SPECIAL_VACCINE_SWITCH_CODE = 5

        /**
         * These continue the sequence after 5, so all seven values stay distinct and each code
         * matches exactly one constant.
         */
        const val COMPANY_WECHAT = 6
        const val SMS = 7
    }
}
