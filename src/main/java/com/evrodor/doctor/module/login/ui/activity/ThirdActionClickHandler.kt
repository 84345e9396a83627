package com.evrodor.doctor.module.login.ui.activity

import android.view.View

class ThirdActionClickHandler(private val activity: LoginFillUserInfoActivity) : (suspend (View) -> Unit) {
    override suspend fun invoke(view: View) {
        // The clicked view is unused; this only delegates to showGenderDialog.
        activity.showGenderDialog()
    }
}
