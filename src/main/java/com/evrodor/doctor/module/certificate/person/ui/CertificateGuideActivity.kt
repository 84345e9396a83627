/*
 * Hosts the certificate guide screen. onCreate clears the wrapper and top-bar backgrounds so the
 * gradient set on the root view shows through. It then optionally adds a skip button and places
 * CertificateGuideFragment in the action bar's content container. Pressing back opens the main
 * activity before the default handling closes this one.
 */
package com.evrodor.doctor.module.certificate.person.ui

import android.os.Bundle
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import app.ext.getColor as getResColor
import app.ext.getString3
import com.alibaba.android.arouter.facade.annotation.Route
import app.router.MainRouter
import app.tip.ButtonConfig
import app.certificate.ui.GradientBackgroundDrawable

@Route(path = "/certificate/person/activity/guide")
internal class CertificateGuideActivity : ActionBarActivity() {
    override fun onBackPressed() {
        MainRouter.openMainActivity(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.doctor_certificate_title)
        setWrapperBackground(0)
        actionBarHost.setTopBarBackgroundColor(0)
        rootView.background = GradientBackgroundDrawable(this)
        val fragment = CertificateGuideFragment()
        // The skip button appears only when the launching intent sets "skip_enable" to true; a
        // missing extra counts as false.
        if (intent.getBooleanExtra("skip_enable", false)) {
            getActionButton(ButtonConfig(getString3(R.string.skip), getResColor(R.color.theme_text_summary_color), false) {
                // Skip only finishes this activity, unlike back, which opens the main activity
                // first.
                finish()
            })
        }
        // replace swaps out any fragment already in the container, such as one restored after
        // recreation, so only one guide fragment is shown.
        supportFragmentManager.beginTransaction()
                .replace(actionBarHost.contentView.id, fragment)
                .commit()
    }
}
