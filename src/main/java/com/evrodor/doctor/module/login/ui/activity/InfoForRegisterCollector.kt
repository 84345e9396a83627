/*
 * Handles each InfoForRegisterModel value by making the activity run initData, then showing the
 * model's fields, then enabling or disabling the confirm button according to isCompletedFilled.
 */
package com.evrodor.doctor.module.login.ui.activity

import app.ext.disableRoundRect
import app.ext.enableRoundRect
import com.evrodor.doctor.module.base.service.user.model.InfoForRegisterModel

class InfoForRegisterCollector(private val activity: LoginFillUserInfoActivity) : (suspend (InfoForRegisterModel) -> Unit) {
    override suspend fun invoke(buffer: InfoForRegisterModel) {
        activity.initData()
        activity.showRegisterInfo(buffer)
        // The confirm button is only enabled once every required field is filled
        if (buffer.isCompletedFilled()) {
            activity.viewBinding.confirmBtn.enableRoundRect()
        } else {
            activity.viewBinding.confirmBtn.disableRoundRect()
        }
    }
}
