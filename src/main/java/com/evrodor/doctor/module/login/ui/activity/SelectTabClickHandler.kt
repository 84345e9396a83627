/*
 * Click handler that ignores the clicked view and starts the activity's pickerHelper with the
 * argument 2.
 */
package com.evrodor.doctor.module.login.ui.activity

import android.view.View

class SelectTabClickHandler(private val activity: LoginFillUserInfoActivity) : (suspend (View) -> Unit) {
    override suspend fun invoke(view: View) {
        activity.pickerHelper.startPick(2)
    }
}
