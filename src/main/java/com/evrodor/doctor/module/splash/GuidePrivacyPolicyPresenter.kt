package com.evrodor.doctor.module.splash

import android.app.Activity
import com.evrodor.doctor.module.DoctorApp

/**
 * Quit action of the privacy policy screen: declining the policy leaves the app by closing every
 * open screen, the attached one included.
 */
class GuidePrivacyPolicyPresenter {

    private var activity: Activity? = null

    fun attach(activity: Activity) {
        this.activity = activity
    }

    fun quit() {
        DoctorApp.getInstance3().getServiceHolder()?.finishAll()
        activity?.finish()
    }
}
