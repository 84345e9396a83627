/*
 * Shows the account and safety screen, whose one account row opens the login router's account
 * cancellation page.
 */
package com.evrodor.doctor.module.mine.ui

import android.os.Bundle
import android.view.View
import app.router.LoginRouter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 账号与安全
 */
@Route(path = "/mine/activity/setting_account_safety")
class AccountSafetyActivity : ActionBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_safety)
        setTitle(R.string.account_and_safety)
        // The !! makes a layout without this id fail in onCreate rather than leaving the row
        // silently unwired.
        findViewById<View>(R.id.account)!!.setOnClickListener { v ->
            LoginRouter.openCancelAccount(this@AccountSafetyActivity)
        }
    }
}
