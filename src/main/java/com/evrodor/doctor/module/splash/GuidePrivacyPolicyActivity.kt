package com.evrodor.doctor.module.splash

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import tracking.ClickTracker
import com.evrodor.app.doctor.common.event.AgreementEvent
import com.evrodor.app.doctor.common.login.LoginManager
import com.evrodor.app.doctor.common.navigation.CourseTagAdapter
import com.evrodor.app.doctor.common.navigation.NavigationHelper
import com.evrodor.app.doctor.splash.viewmodel.PrivacyPolicyViewModel
import com.evrodor.app.doctor.widget.text.HtmlTextHelper
import com.evrodor.bigdata.sdk.SensorsDataInstrumented
import com.evrodor.common.CommonApp
import com.evrodor.doctor.R
import com.evrodor.doctor.module.DoctorApp
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import org.greenrobot.eventbus.EventBus

@Route(path = "/app/activity/privacy_policy")
class GuidePrivacyPolicyActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        // Attached before the quit button is wired, since onQuitClicked calls presenter.quit().
        presenter.attach(this)
        // The factory gets the application object rather than this activity, so the ViewModel
        // holds no reference to the screen and survives rotation within this activity's scope.
        val viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(PrivacyPolicyViewModel::class.java)
        findViewById<View>(R.id.agree_user_agreement_btn).setOnClickListener { onAgreeClicked(it) }
        findViewById<View>(R.id.quit).setOnClickListener { onQuitClicked(it) }
        // If policyLiveData() returns null, nothing is observed and the policy text stays empty
        // even after loadPolicy() runs.
        viewModel.policyLiveData()?.observe(this) { showPolicyText(it) }
        viewModel.loadPolicy()
    }

    @SensorsDataInstrumented
    private fun onAgreeClicked(view: View) {
        EventBus.getDefault().post(AgreementEvent(1))
        DoctorApp.getInstance().getAppConfig().setPrivacyAgreed(true)
        // Logged-in users continue into the app, others are sent to log in first
        if (LoginManager.getInstance().isLoggedIn()) {
            CourseTagAdapter.toHome(this)
        } else {
            NavigationHelper.toLogin(this)
        }
        ClickTracker.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onQuitClicked(view: View) {
        presenter.quit()
        ClickTracker.trackViewOnClick(view)
    }

    private fun showPolicyText(data: DMutableLiveData.Data) {
        // A null payload passes through the String? cast, but any non-String payload throws
        // ClassCastException here.
        HtmlTextHelper.setHtmlText(findViewById<TextView>(R.id.content_text), data.data as String?)
    }
}
