/*
 * Settings screen that routes taps on its rows to other pages and runs the logout flow. Every row
 * click goes through the one onClick, which opens a router page, opens a web page by URL with a
 * title, or shows the logout dialog. Confirming that dialog shows loading and calls submit on the
 * view model. The result observer set up in onCreate then runs initData, ends the user session and
 * opens the privacy policy page. The view model must therefore exist before the dialog can be
 * confirmed.
 */
package com.evrodor.doctor.module.mine.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.UrlProvider
import app.media.PageRouter
import app.router.LoginRouter
import app.router.MineRouter
import app.session.UserSession
import com.evrodor.common.CommonApp
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.alibaba.android.arouter.facade.annotation.Route
import usercenter.SubmitResultViewModel

/**
 * 设置
 */
@Route(path = "/mine/activity/setting")
class SettingActivity : ActionBarActivity(), View.OnClickListener {
    /**
     * Set in onCreate. The logout dialog's confirm handler reads it, so it is only used after
     * onCreate has run.
     */
    private lateinit var settingViewModel: SubmitResultViewModel
    private var logoutDialog: MessageDialog? = null

    fun showLogoutDialog() {
        // The dialog is built once on first use and reused on later logout taps, so the same title
        // and listener serve every show.
        if (logoutDialog == null) {
            logoutDialog = MessageDialog.MessageBuilder(this)
                .setTitleRes(R.string.exist_hint)
                .setListener(object : SimpleAlertDialog.DialogListener() {
                    override fun onOkClick(): Boolean {
                        showLoading()
                        settingViewModel.submit()
                        return super.onOkClick()
                    }
                }).build()
        }
        logoutDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        setTitle(R.string.setting_title)
        findViewById<View>(R.id.account)!!.setOnClickListener(this)
        findViewById<View>(R.id.device_info)!!.setOnClickListener(this)
        findViewById<View>(R.id.third_sdk_info)!!.setOnClickListener(this)
        findViewById<View>(R.id.personal_information_permissions)!!.setOnClickListener(this)
        findViewById<View>(R.id.tv_revoke_policy_agree)!!.setOnClickListener(this)
        findViewById<View>(R.id.algorithm_filing)!!.setOnClickListener(this)
        findViewById<View>(R.id.logout)!!.setOnClickListener(this)
        settingViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())
        )[SubmitResultViewModel::class.java]
        // Fires for each value posted to result while this activity is at least started. The order
        // is to clear local data first, then end the session, then leave for the privacy policy
        // page.
        settingViewModel.result.observe(this) {
            initData()
            UserSession.getInstance().logout()
            LoginRouter.openPrivacyPolicy(this@SettingActivity)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.account -> MineRouter.openAccountSafety(this)
            R.id.logout -> showLogoutDialog()
            R.id.device_info -> {
                PageRouter.openUrlWithTitle(
                    this,
                    UrlProvider.getAgreement22Url(),
                    getString(R.string.device_info)
                )
            }

            R.id.third_sdk_info -> PageRouter.openUrlWithTitle(
                this,
                UrlProvider.getAgreement21Url(),
                getString(R.string.third_sdk_info)
            )

            R.id.personal_information_permissions -> MineRouter.openPersonalInformationPermissions(this)
            R.id.tv_revoke_policy_agree -> MineRouter.openInvokePolicy(this)
            R.id.algorithm_filing -> PageRouter.openUrlWithTitle(
                this,
                UrlProvider.getAgreement19Url(),
                getString(R.string.algorithm_filing)
            )
        }
    }
}
