/*
 * Shows a consent dialog for the authorization linked to a web URL and reports the outcome through
 * the AuthActivityCallback. requestAuth first checks that the activity is still alive, then opens
 * the dialog. Accepting sends the consent to AuthConfigRepository and collects the result in the
 * activity's lifecycleScope. Rejecting only closes the dialog and calls onStart. onStatusResult
 * must run before a success is reported if its targetUrl is to replace webUrl.
 */
package app.authorize

import android.graphics.Typeface
import androidx.lifecycle.lifecycleScope
import analysis.AnalysisPacket
import analytics2.trackContextEvent
import analytics2.trackEvent
import app.access.HospitalJoinAccess
import app.access.checkNavPermission
import app.dialog7.AppDialog as AgreementDialog
import app.util3.ToastUtils
import authconfig.AuthConfigRepository
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.authorize.model.UriAuthInfo
import com.evrodor.doctor.module.base.service.authorize.model.UriAuthStatus
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.text.TextUtils as StringUtils

class UriAuthStrategy(
    private val webUrl: String,
    private val activity: BaseActivity,
    private val authCallback: AuthActivityCallback
) : AuthStrategy(), UriAuthStatusCallback {
    /**
     * Stored by onStatusResult; when non-null, hideLoading reports its targetUrl as the success
     * URL.
     */
    private var authStatus: UriAuthStatus? = null

    override fun onStatusResult(authStatus: UriAuthStatus) {
        this.authStatus = authStatus
    }

    override fun onNotAuthorized() {
        authCallback.onError(webUrl)
    }

    override fun showLoading() {
        authCallback.onFinish()
    }

    /**
     * If the stored status has a null targetUrl, the elvis falls back to webUrl, the same result
     * as having no status at all.
     */
    override fun hideLoading() {
        if (authStatus != null) {
            authCallback.onSuccess(authStatus?.targetUrl ?: webUrl)
        } else {
            authCallback.onSuccess(webUrl)
        }
    }

    /**
     * Passes only HospitalJoinAccess to checkNavPermission; neither webUrl nor the stored status
     * is involved.
     */
    fun showAuthDialog() {
        checkNavPermission(activity, HospitalJoinAccess, null)
    }

    private fun showConfirmDialog(
        authInfo: UriAuthInfo,
        onPositive: Function1<AgreementDialog, Unit>,
        onNegative: Function1<AgreementDialog, Unit>
    ) {
        // The agreement row is enabled only when agreeContent is non-empty, and each listener
        // receives the dialog so that its handler can dismiss it.
        AgreementDialog.AgreementDialogBuilder(activity)
            .setTitle(authInfo.title)
            .setMessage(authInfo.content)
            .setMessageTypeface(Typeface.DEFAULT_BOLD)
            .setMessageTextColor(activity.getResources().getColor(R.color.theme_text_color))
            .setAgreement(authInfo.agreeContent, !StringUtils.isEmpty(authInfo.agreeContent))
            .setPositiveListener { dialog -> onPositive(dialog) }
            .setNegativeListener { dialog -> onNegative(dialog) }
            .create()
            .show()
    }

    /**
     * Logs the consent event and shows the activity's loading state before the request; collection
     * is tied to lifecycleScope, so it stops when the activity is destroyed.
     */
    private fun acceptAuth(dialog: AgreementDialog, authInfo: UriAuthInfo) {
        trackEvent("authorization_association_c", object : Function1<AnalysisPacket<*>, Unit> {
            override fun invoke(it: AnalysisPacket<*>) {
                it.put("state", "同意");
            }
        })
        activity.showLoading()
        // For each emitted result the dialog is closed. On success the activity reloads its data
        // and success is reported. On failure onError gets webUrl, the data is reloaded and the
        // exception message is shown as a toast.
        AuthConfigRepository.getInstance().acceptAuth(authInfo.authId, authInfo.scene).onEach { result ->
            dialog.dismiss()
            if (result.isSuccess) {
                activity.initData()
                hideLoading()
            }
            result.exceptionOrNull()?.run {
                onNotAuthorized()
                activity.initData()
                ToastUtils.showShortToast(message)
            }
        }.launchIn(activity.lifecycleScope)
    }

    private fun rejectAuth(dialog: AgreementDialog, authInfo: UriAuthInfo) {
        trackEvent("authorization_association_c", object : Function1<AnalysisPacket<*>, Unit> {
            override fun invoke(it: AnalysisPacket<*>) {
                it.put("state", "不同意");
            }
        })
        // Rejection makes no repository call; the dialog closes and control goes back through
        // onStart.
        dialog.dismiss()
        authCallback.onStart()
    }

    fun requestAuth(authInfo: UriAuthInfo) {
        // No dialog is attached to a finishing or destroyed activity; the request is treated as
        // not authorized, and onError receives webUrl.
        if (activity.isFinishing || activity.isDestroyed) {
            onNotAuthorized()
        } else {
            activity.trackContextEvent("authorization_association_s");
            showConfirmDialog(authInfo, { acceptAuth(it, authInfo) }, { rejectAuth(it, authInfo) })
        }
    }
}
