/*
 * Shows the account-cancellation notice in a web view and lets the user open an agreement page or
 * submit the cancellation through ConfirmSubmitViewModel. initView wires the views, loads the
 * notice page and observes the view model's result for the fragment's lifetime. The next button
 * shows a loading state and calls submit. The observer then clears that state and either runs
 * actionCallback or reports the error as a toast or as a dialog that finishes the host activity.
 */
package com.evrodor.doctor.module.login.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import tracking.ClickTracker
import tracking.TrackClick
import com.evrodor.common.CommonApp
import com.evrodor.common.widget.EmptyView
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.widget.MWebView
import app.share.StatisticsFragment
import app.core.UrlProvider
import app.media.PageRouter
import auth.ActionCallback
import app.login.viewmodel.ConfirmSubmitViewModel
import app.util3.ToastUtils

class CancelAccountNoticeFragment : StatisticsFragment(), View.OnClickListener {

    private lateinit var agreenLinkButton: View
    private lateinit var nextButton: RoundRectTextView
    private lateinit var mViewModel: ConfirmSubmitViewModel
    /**
     * Set by the owner of this fragment and invoked only after a successful submit; while it is
     * null, a success just hides the loading state.
     */
    var actionCallback: ActionCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_cancel_account_noice_view
    }

    override fun initView(contentView: View) {
        super.initView(contentView)
        // The view model is scoped to this fragment, so initView must run before any click,
        // because onNextClick calls submit on it.
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(ConfirmSubmitViewModel::class.java)
        val webView = contentView.findViewById<MWebView>(R.id.web_view)!!
        agreenLinkButton = contentView.findViewById(R.id.agreen_link_btn)!!
        nextButton = contentView.findViewById(R.id.next_btn)!!
        val emptyView = contentView.findViewById<EmptyView>(R.id.empty_view)!!
        val progressBar = contentView.findViewById<ProgressBar>(R.id.progress_bar)!!
        // The web view takes over the empty view and progress bar, showing them for failed loads
        // and loading progress.
        webView.setEmptyView(emptyView)
        webView.setProgressBar(progressBar)
        webView.setBackgroundColor(Color.TRANSPARENT)
        // A transparent background with alpha 0 lets the fragment's own layout show behind the
        // page.
        webView.background?.alpha = 0
        // With wide viewport and overview mode both off, the page is laid out at the view's width
        // instead of on a wider canvas zoomed out to fit.
        webView.settings.useWideViewPort = false
        webView.settings.loadWithOverviewMode = false
        val url = UrlProvider.getAccountCancellationUrl()
        // The same empty header map goes to loadUrl and to the tracker, so the tracked load
        // matches the request actually made.
        val headers = HashMap<String, String>()
        webView.loadUrl(url, headers)
        ClickTracker.trackWebViewLoad(webView, url, headers)
        nextButton.setOnClickListener(this)
        agreenLinkButton.setOnClickListener(this)
        // Every result, success or failure, hides the loading state that onNextClick showed.
        mViewModel.result.observe(this) {
            hideLoading()
            if (it.isSuccess) {
                actionCallback?.execute()
            } else {
                when (it.code) {
                    // this error is shown in a dialog that closes the page
                    "9002108" -> showNotice(it.errorMsg)
                    else -> ToastUtils.showShortToast(it.errorMsg)
                }
            }
        }
    }

    @TrackClick
    override fun onClick(v: View) {
        // The click is tracked before dispatch; views other than the two listed are tracked but
        // otherwise ignored.
        ClickTracker.trackViewOnClick(v)
        when (v.id) {
            R.id.agreen_link_btn -> {
                val url = UrlProvider.getAgreement15Url()
                PageRouter.openUrl(requireContext(), url)
            }
            R.id.next_btn -> {
                onNextClick()
            }
        }
    }

    private fun onNextClick() {
        // The loading state stays up until the result observer hides it.
        showLoading()
        mViewModel.submit()
    }

    private fun showNotice(text: String) {
        MessageDialog.MessageBuilder(getHostActivity())
            .setTitle(text)
            .setButtonFlags(1)
            .setOkLabelRes(R.string.ok2)
            .setListener(object : SimpleAlertDialog.DialogListener() {
                // The host activity is finished only if the fragment is still attached; the
                // parent's return value is kept so the dialog handles its own dismissal as usual.
                override fun onOkClick(): Boolean {
                    getHostActivity()?.finish()
                    return super.onOkClick()
                }
            })
            .build()
            .show()
    }
}
