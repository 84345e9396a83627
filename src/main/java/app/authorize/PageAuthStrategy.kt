/*
 * Shows the authorization agreement dialog for a native page and acts on the user's choice.
 * onAuthRequired checks that the activity is still alive, logs an exposure event, then builds the
 * dialog with accept and reject callbacks. Accepting reports a click, shows the activity's loading
 * and collects the repository's acceptAuth flow in the activity's lifecycle scope. Rejecting
 * reports a click and finishes the activity.
 */
package app.authorize

import android.graphics.Typeface
import analytics2.reportClickEvent
import analytics2.trackContextEvent
import androidx.lifecycle.lifecycleScope
import authconfig.AuthConfigRepository
import app.dialog7.AppDialog as AgreementDialog
import app.util3.ToastUtils
import event.AuthEvent
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.authorize.model.AuthConfigItem
import com.evrodor.doctor.module.base.service.authorize.model.AuthInfo
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import android.text.TextUtils as StringUtils

/**
 * 原生页授权策略。
 *
 * 通过 [AgreementDialog] 展示授权协议，并处理用户的同意或拒绝。
 *
 * @param activity 宿主 Activity
 */
internal class PageAuthStrategy(
    val activity: BaseActivity,
) : AuthStrategy() {

    /**
     * These hooks are empty here, so calls from the checker or the early return below have no
     * visible effect.
     */
    override fun onNotAuthorized() {}

    override fun showLoading() {}

    override fun hideLoading() {}

    /** 授权信息就绪时由 Checker 回调，弹出授权协议弹窗 */
    fun onAuthRequired(authConfig: AuthConfigItem, authInfo: AuthInfo) {
        // A dialog cannot be shown on a finishing or destroyed activity, so this returns before
        // any tracking or dialog work.
        if (activity.isFinishing || activity.isDestroyed) {
            onNotAuthorized()
            return
        }
        activity.trackContextEvent("authorization_association_s")
        showAuthDialog(
            info = authInfo,
            onAccept = { dialog -> onAcceptAuth(dialog, authConfig) },
            onReject = { dialog -> rejectAuth(dialog, authConfig) }
        )
    }

    private fun showAuthDialog(
        info: AuthInfo,
        onAccept: (AgreementDialog) -> Unit,
        onReject: (AgreementDialog) -> Unit,
    ) {
        AgreementDialog.AgreementDialogBuilder(activity)
            .setMessage(info.content)
            .setMessageTypeface(Typeface.DEFAULT_BOLD)
            .setMessageTextColor(activity.resources.getColor(R.color.theme_text_color))
            .setAgreement(info.agreeContent, !StringUtils.isEmpty(info.agreeContent))
            .setPositiveListener { onAccept(it) }
            .setNegativeListener { onReject(it) }
            .create()
            .show()
    }

    /** 同意后提交授权；成功则发送 AuthEvent，失败则提示并关闭 Activity */
    private fun onAcceptAuth(dialog: AgreementDialog, authConfig: AuthConfigItem) {
        activity.window.decorView.reportClickEvent("authorization_association_c") { put("state", "同意") }
        // Loading is shown on the activity itself, not through this strategy's empty showLoading.
        activity.showLoading()
        val repo = AuthConfigRepository.getInstance()
        // Collection runs in activity.lifecycleScope, so it stops when the activity is destroyed.
        repo.acceptAuth(authConfig.authId, authConfig.scene)
            .onEach { result ->
                dialog.dismiss()
                // On success, AuthEvent(1) is posted on the default EventBus and the activity
                // reloads its data.
                if (result.isSuccess) {
                    EventBus.getDefault().post(AuthEvent(1))
                    activity.initData()
                }
                // On failure, the exception message is toasted, data is reloaded and the activity
                // is then finished.
                result.exceptionOrNull()?.let {
                    ToastUtils.showShortToast(it.message)
                    activity.initData()
                    activity.finish()
                }
            }
            .launchIn(activity.lifecycleScope)
    }

    /** 拒绝后简单关闭弹窗和 Activity */
    private fun rejectAuth(dialog: AgreementDialog, authConfig: AuthConfigItem) {
        // Reject uses the same event name as accept; only the "state" value tells them apart.
        activity.window.decorView.reportClickEvent("authorization_association_c") { put("state", "不同意") }
        dialog.dismiss()
        // Nothing is sent to the repository on rejection; the page is simply closed.
        activity.finish()
    }
}
