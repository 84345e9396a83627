/*
 * Runs the login step that links the account to Zjs through an external page. Tapping bind fetches
 * a link, opens it with a five-second timeout and tags ResultEvent.pendingExtra with TAG2. A
 * matching ResultEvent then calls loginWithSource, and authLoginResult either advances through
 * handleNextStep, offers a change-bind dialog on code 9002109, or shows the error. Unbinding,
 * skipping and UserEvent type 2 all re-query the step through refreshStep. The EventBus
 * subscription lasts from onCreate to onDestroy.
 */
package com.evrodor.doctor.module.login.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import event.MiniProgramAuthEvent as ResultEvent
import event.UserEvent
import com.evrodor.common.util.HtmlUtils as HtmlUtil
import com.evrodor.common.util.ViewModelUtil
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.user.model.ChangeBindZjsContent
import com.evrodor.doctor.module.user.ui.zjs.BindZjsSmsVerifyActivity
import app.binding.ActivityLoginBindBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.ext.releaseBinding
import app.ext.setGradientColors
import app.ext.toastError
import app.ext.viewInflator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.media.PageRouter
import auth.AuthType
import app.util3.ToastUtils
import app.login.viewmodel.ZjsAuthViewModel

@Route(path = "/login/activity/bind_expert")
class LoginBindZjsActivity : LoginStepActivity() {

    private val viewBinding: ActivityLoginBindBinding by viewInflator(R.layout.activity_login_bind) { activity ->
        ActivityLoginBindBinding.bind(activity)
    }

    companion object {
        /**
         * Written into ResultEvent.pendingExtra before the page opens and compared with event.key,
         * so only auth results tagged with it are handled here.
         */
        private const val TAG2: String = "LoginBindZjsActivity"
    }


    /**
     * Narrows the base return type so the Zjs-only calls unbind, getChangeBindContent and
     * fetchAppletLinkScene1 can be reached; ViewModelUtil is asked again on every call.
     */
    override fun getLoginViewModel(): ZjsAuthViewModel =
        ViewModelUtil.getViewModel(this, ZjsAuthViewModel::class.java)


    /**
     * The step is re-queried with changeBind false only after a successful unbind, and toastError
     * is called on every result, success or not.
     */
    private fun confirmChangeBindZjs() {
        getLoginViewModel().unbind().flowWithLifecycle(lifecycle).onEach {
            if (it.isSuccess) {
                refreshStep(changeBind = false)
            }
            it.toastError()
        }.launchIn(lifecycleScope)
    }

    /**
     * The dialog opens only when the result carries content, so a failed or empty result shows
     * nothing but the toastError call.
     */
    private fun getChangeBindZjsContent() {
        getLoginViewModel().getChangeBindContent().flowWithLifecycle(lifecycle).onEach { result ->
            result.getOrNull()?.let { showChangeBindDialog(it) }
            result.toastError()
        }.launchIn(lifecycleScope)
    }


    private fun initBindView() {
        viewBinding.tvSyncInfo.text = HtmlUtil.fromHtml(getString(R.string.bind_expert_sync_info))

        viewBinding.tvSyncInfo.setGradientColors(R.color.gray_6a8072, R.color.gray_758790)


        viewBinding.tvBindExpert.setOnClickListener(::queryAppletAuthLink)
        viewBinding.tvIgnoreBind.setOnClickListener {
            refreshStep(changeBind = true)
        }
        getLoginViewModel().authLoginResult.observe(this) {
            initData()
            // Branch order matters: successful data wins, then code 9002109 switches to the
            // change-bind flow, and any other result only toasts errorMsg.
            when {
                it.isSuccessDataNotNull() -> {
                    handleNextStep(it.data, AuthType.BIND_ZJS.code)
                }

                TextUtils.equals(it.code, "9002109") -> {
                    getChangeBindZjsContent()
                }

                else -> {
                    ToastUtils.showShort(it.errorMsg)
                }
            }
        }
        observeNextStep(AuthType.BIND_ZJS.code)

    }

    private fun openBindWebPage(url: String?) {
        // The old timeout is removed before a new 5000 ms one is posted, so repeated taps leave a
        // single pending initData call.
        showLoading()
        removeRunnable(hideLoadingRunnable)
        postRunnableDelayed(hideLoadingRunnable, 5000)
        PageRouter.openUrl(this, url)
        ResultEvent.pendingExtra = TAG2
    }

    private val hideLoadingRunnable = kotlinx.coroutines.Runnable {
        initData()
    }


    private fun queryAppletAuthLink(view: View) {
        getLoginViewModel().fetchAppletLinkScene1().flowWithLifecycle(lifecycle).onEach { result ->
            result.onSuccess { link -> openBindWebPage(link?.getBindUrl()) }
            result.toastError()
        }.launchIn(lifecycleScope)
    }


    private fun showChangeBindDialog(bindZjsContent: ChangeBindZjsContent) {
        MessageDialog.MessageBuilder(this)
            .setMessageAndGravity(HtmlUtil.fromHtml(bindZjsContent.content), Gravity.START)
            .setCancelLabelRes(R.string.cancel)
            .setOkLabelRes(R.string.confirm_change_bind)
            .setAllowCloseByKeyCodeBack(false)
            .setTitleRes(R.string.zjs_change_bind_hint)
            .setListener(object : SimpleAlertDialog.DialogListener() {
                override fun onOkClick(): Boolean {
                    // When needVerifyFlag is set, the change goes through SMS verification started
                    // with request code 0x111 instead of unbinding at once.
                    if (bindZjsContent.needVerifyFlag) {
                        BindZjsSmsVerifyActivity.start(this@LoginBindZjsActivity, 0x111)
                    } else {
                        confirmChangeBindZjs()
                    }
                    return super.onOkClick()
                }
            })
            .build().show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.releaseBinding()
        getAppComponent().finishByTag("sms")
        getAppComponent().register(this, "login")
        EventBus.getDefault().register(this)

        setTitle(getString(R.string.text_bind_expert))
        initBindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ResultEvent) {
        // Any type 1 event keyed TAG2 cancels the timeout and runs initData, but login is retried
        // only when authExtra reports success.
        if (event.type == 1 && event.key == TAG2) {
            removeRunnable(hideLoadingRunnable)
            initData()
            if (event.authExtra.isSuccess) {
                showLoading()
                getLoginViewModel().loginWithSource(AuthType.BIND_ZJS.code, null)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserEvent) {
        // Type 2 re-queries the login step without the change-bind flag; all other types are
        // ignored.
        when (event.type) {
            2 -> {
                refreshStep(changeBind = false)
            }
        }
    }
}
