package com.evrodor.doctor.module.splash

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import tracking.ClickTracker
import event.UserPolicyEvent
import app.session.UserSession
import app.router.MainRouter
import app.router.LoginRouter
import app.login.viewmodel.GuideStatementViewModel
import app.chat2.HtmlMessageUtils
import com.evrodor.bigdata.sdk.SensorsDataInstrumented
import com.evrodor.common.CommonApp
import com.evrodor.doctor.R
import com.evrodor.doctor.module.DoctorApp
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import org.greenrobot.eventbus.EventBus

@Route(path = LoginRouter.PRIVACY_POLICY_ROUTE)
class GuidePrivacyPolicyActivity : BaseActivity() {
    private val presenter = GuidePrivacyPolicyPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        // Attached before the quit button is wired, since onQuitClicked calls presenter.quit().
        presenter.attach(this)
        // The factory gets the application object rather than this activity, so the ViewModel
        // holds no reference to the screen and survives rotation within this activity's scope.
        val viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(GuideStatementViewModel::class.java)
        findViewById<View>(R.id.agree_user_agreement_btn)!!.setOnClickListener { onAgreeClicked(it) }
        findViewById<View>(R.id.quit)!!.setOnClickListener { onQuitClicked(it) }
        viewModel.statement.observe(this) { showPolicyText(it) }
        viewModel.loadUserInfo()
    }

    @SensorsDataInstrumented
    private fun onAgreeClicked(view: View) {
        EventBus.getDefault().post(UserPolicyEvent(1))
        DoctorApp.getInstance3().getPluginManager().setAgreePrivacyPolicy(true)
        // Logged-in users continue into the app, others are sent to log in first
        if (UserSession.getInstance().isLoggedIn()) {
            MainRouter.openMainActivity(this)
        } else {
            LoginRouter.openLogin(this)
        }
        ClickTracker.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onQuitClicked(view: View) {
        presenter.quit()
        ClickTracker.trackViewOnClick(view)
    }

    private fun showPolicyText(data: DMutableLiveData.Data<String>) {
        // A null payload passes through the String? cast, but any non-String payload throws
        // ClassCastException here.
        HtmlMessageUtils.setHtmlText(findViewById<TextView>(R.id.tv_context), data.data as String?)
    }
}
