/*
 * Click handler that ignores the clicked view and calls submitRegisterInfo on the activity it
 * holds.
 */
package com.evrodor.doctor.module.login.ui.activity

import android.view.View

class EighthActionClickHandler(private val activity: LoginFillUserInfoActivity) : (suspend (View) -> Unit) {
    override suspend fun invoke(view: View) {
        activity.submitRegisterInfo()
    }
}
