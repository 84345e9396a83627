/*
 * Runs the SMS step of account cancellation: the user requests a code for the bound phone number,
 * then submits it for checking through VerifyCodeViewModel. tv_send_code calls fetchCode, and a
 * successful codeData result stores verifyId and starts the countdown. The next button validates
 * locally and then calls requestVerifyCode with that id. A successful result clears the input,
 * resets the countdown and runs actionHandler, while the previous button clears the same state and
 * runs actionTask. A code must be fetched before verification, since verifyId comes only from
 * codeData.
 */
package com.evrodor.doctor.module.login.ui.activity

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import tracking.ClickTracker
import tracking.TrackClick
import com.evrodor.common.CommonApp
import com.evrodor.common.util.StringUtils
import com.evrodor.common.util.KeyboardUtils
import com.evrodor.common.widget.CountdownView
import com.evrodor.doctor.R
import app.session.UserSession
import app.share.StatisticsFragment
import app.core.UrlProvider
import app.media.PageRouter
import auth.ActionHandler
import auth.ActionTask
import app.login.viewmodel.VerifyCodeViewModel
import app.util3.ToastUtils

class CancelAccountSMSVerifyFragment : StatisticsFragment(), View.OnClickListener {

    private lateinit var mTvSendCode: CountdownView
    private lateinit var mEditSmsCode: EditText
    private lateinit var mTvPreviousBtn: TextView
    private lateinit var mTvNextBtn: TextView
    private lateinit var mViewModel: VerifyCodeViewModel

    /**
     * Set by the last successful code request and null until then; nothing in this class clears
     * it, and verifyCode refuses to send while it is empty.
     */
    private var verifyId: String? = null

    /**
     * actionTask runs on the previous button and actionHandler after a successful verification;
     * both are assigned by the owner and may be null.
     */
    var actionTask: ActionTask? = null
    var actionHandler: ActionHandler? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_cancel_account_sms_verify_view
    }

    @SuppressLint("SetTextI18n")
    override fun initView(contentView: View) {
        super.initView(contentView)
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(VerifyCodeViewModel::class.java)
        (contentView.findViewById<View>(R.id.phone)!! as TextView).text = "已绑定手机号：" + StringUtils.getStratPhoneContentNew(UserSession.getInstance().user.mobile)
        mTvSendCode = contentView.findViewById(R.id.tv_send_code)!!
        mEditSmsCode = contentView.findViewById(R.id.edit_sms_code)!!
        // LengthFilter caps input at 6 characters; longer typed or pasted text is truncated.
        mEditSmsCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        mTvSendCode.setOnClickListener(this)
        mTvPreviousBtn = contentView.findViewById(R.id.previous_btn)!!
        mTvNextBtn = contentView.findViewById(R.id.next_btn)!!
        mTvPreviousBtn.setOnClickListener(this)
        mTvNextBtn.setOnClickListener(this)
        contentView.findViewById<View>(R.id.sms_unreceived_hint)!!.setOnClickListener(this)
        // The countdown starts only after a successful send, so a failed request leaves the send
        // button usable at once.
        mViewModel.codeData.observe(this) {
            hideLoading()
            if (it.isSuccess) {
                ToastUtils.showShortToastRes(R.string.sms_send_ok)
                verifyId = it.data as String?
                mTvSendCode.start()
            } else {
                ToastUtils.showShortToast(it.errorMsg)
            }
        }

        mViewModel.result.observe(this) {
            hideLoading()
            if (it.isSuccess) {
                // Clearing the input and resetting the countdown means a later return to this step
                // starts without the old code or timer.
                mEditSmsCode.setText("")
                mTvSendCode.reset()
                actionHandler?.execute()
            } else {
                ToastUtils.showShortToast(it.errorMsg)
            }
        }
    }

    /**
     * The checks run in order. With no code fetched and "123456" typed, the send button shakes and
     * a toast asks for a code. With a code fetched but the field empty, only a toast appears.
     * Neither case sends a request.
     */
    private fun verifyCode() {
        if (TextUtils.isEmpty(verifyId)) {
            mTvSendCode.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.shake_anim))
            ToastUtils.showShortToastRes(R.string.text_please_get_verify_code)
            return
        }
        val verifyCode = mEditSmsCode.text.toString()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShortToastRes(R.string.text_please_input_verify_code)
            return
        }
        // The keyboard is hidden before the loading state is shown, so it does not cover it.
        KeyboardUtils.hideSoftInput(getHostActivity())
        showLoading()
        mViewModel.requestVerifyCode(verifyCode, verifyId)
    }

    private fun onPreviousClick() {
        mEditSmsCode.setText("")
        // Resetting the countdown here leaves the send button ready for another request when this
        // step is shown again.
        mTvSendCode.reset()
        actionTask?.execute()
    }

    private fun requestSmsCode() {
        showLoading()
        mViewModel.fetchCode()
    }

    @SuppressLint("NonConstantResourceId")
    @TrackClick
    override fun onClick(view: View) {
        ClickTracker.trackViewOnClick(view)
        when (view.id) {
            R.id.next_btn -> verifyCode()
            R.id.previous_btn -> onPreviousClick()
            R.id.sms_unreceived_hint -> {
                // Opens the help page for users who did not receive the code, using a fixed title.
                PageRouter.openUrlWithTitle(getHostActivity(), UrlProvider.getReceiveCodeModifyUrl(), "帮助")
            }
            R.id.tv_send_code -> {
                requestSmsCode()
            }
        }
    }
}
