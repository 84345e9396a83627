/*
 * Click handler that lets the activity load job stations only once a clinic is chosen, and
 * otherwise shows a short toast.
 */
package com.evrodor.doctor.module.login.ui.activity

import android.view.View
import com.evrodor.doctor.R
import app.util3.ToastUtils

class ClinicValidationClickHandler(private val activity: LoginFillUserInfoActivity) : (suspend (View) -> Unit) {
    override suspend fun invoke(view: View) {
        // A null hospitalId means no clinic has been picked yet, so getJobStation is skipped.
        if (activity.hospitalId == null) {
            ToastUtils.showShortToast(activity.resources.getString(R.string.please_select_clinic))
        } else {
            activity.getJobStation()

        }
    }
}
