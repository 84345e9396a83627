package com.evrodor.doctor.module.login.ui.activity

import android.view.View

class SecondActionClickHandler(private val activity: LoginFillUserInfoActivity) : (suspend (View) -> Unit) {
    override suspend fun invoke(view: View) {
        // The clicked view is unused; this only delegates to showModifyNameDialog.
        activity.showModifyNameDialog()
    }
}
