/*
 * Screen for withdrawing privacy policy consent, whose confirm button is only armed after a short
 * countdown. startCountDown shows the remaining seconds and posts countDownRunnable. Each run
 * lowers the count and either reschedules itself or, at zero, restyles the button and attaches the
 * revoke handler. Revoking calls the agreements repository with a loading indicator, then ends the
 * session and opens the privacy policy page on success, or toasts the error on failure. onDestroy
 * removes the pending runnable so it does not run against a finished activity.
 */
package com.evrodor.doctor.module.mine.ui.permissions

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import agreement.AgreementsRepository
import app.session.UserSession
import app.binding.RevokePolicyBinding
import app.ext.LazyViewBindingProperty
import app.ext.getContentView
import app.ext.releaseBinding
import app.ext.withLoading
import app.router.LoginRouter
import app.util3.ToastUtils
import com.evrodor.common.CommonActivity
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 撤回隐私政策同意
 */
@Route(path = "/mine/activity/invoke_policy")
class InvokePolicyActivity : ActionBarActivity() {
    private val viewBinding by LazyViewBindingProperty(R.layout.activity_revoke_policy) { activity: CommonActivity ->
        RevokePolicyBinding.bind(activity.getContentView())
    }

    private var remainingSeconds = 5 // 剩余秒数
    private var countDownInterval = 1000 // 倒计时间隔，单位为毫秒

    private val countDownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Starting from 5, the button reads 5, 4, 3, 2, 1 for one interval each. The fifth run
            // drops the count to 0 and arms the button about five seconds after onCreate.
            remainingSeconds--
            if (remainingSeconds > 0) {
                startCountDown()
            } else {
                viewBinding.confirmButton.run {
                    text = this@InvokePolicyActivity.resources.getString(R.string.agree_confirm)
                    applyThemeStyle()
                    setTextColorResource(R.color.white)
                    removeRunnable(this@InvokePolicyActivity.countDownRunnable)
                    setOnClickListener {
                        revokeAgreements()
                    }
                }

            }
        }
    }

    private fun revokeAgreements() {
        // The flow is collected in lifecycleScope, so collection is cancelled when the activity is
        // destroyed.
        AgreementsRepository.getInstance().refuseAgreements()
            .withLoading(this)
            .onEach { result ->
                result.onSuccess {
                    // 处理撤回成功逻辑
                    UserSession.getInstance().logout()
                    LoginRouter.openPrivacyPolicy(this)
                }
                result.onFailure {
                    // 展示撤回失败的错误信息
                    ToastUtils.showShortToast(it.message)
                }
            }
            .launchIn(lifecycleScope)
    }


    fun startCountDown() {
        viewBinding.confirmButton.text = resources.getString(R.string.agree_confirm_count_down, remainingSeconds)
        postRunnableDelayed(countDownRunnable, countDownInterval)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.releaseBinding()
        // 开始倒计时
        startCountDown()
    }


    override fun onDestroy() {
        super.onDestroy()
        removeRunnable(countDownRunnable)
    }
}
