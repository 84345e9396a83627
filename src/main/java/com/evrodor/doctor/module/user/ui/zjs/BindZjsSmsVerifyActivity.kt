/*
 * Lets the user request an SMS code and confirm moving the binding. sendCode stores the token
 * returned with the code; confirmChangeBind sends phone, typed code and that token in a
 * ConfirmChangeBindParam, and on success announces the change over EventBus and closes with
 * RESULT_OK. Both requests go through ChangeBindViewModel with a loading indicator, so a code
 * should be sent before confirming.
 */
package com.evrodor.doctor.module.user.ui.zjs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.BindZjsSmsVerifyBinding
import app.ext.toastError
import app.ext.withLoading
import app.session.UserSession
import app.util3.ToastUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.user.param.ConfirmChangeBindParam
import com.evrodor.doctor.module.base.ui.BaseActivity
import event.UserEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import melvenia.ChangeBindViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Confirms moving the expert (ZJS) account binding to this user with an SMS code sent to the
 * user's phone; the result goes back to the page that started it.
 */
class BindZjsSmsVerifyActivity : BaseActivity() {

    private lateinit var binding: BindZjsSmsVerifyBinding
    private lateinit var viewModel: ChangeBindViewModel
    /**
     * Token of the last successful sendCode; null until then, and each later send overwrites it.
     */
    private var vcodeToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindZjsSmsVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(ChangeBindViewModel::class.java)
        // Prefilled from the session but editable; phone() reads whatever the field holds at each
        // call.
        binding.editPhoneNumber.setText(UserSession.getInstance().getPhoneNumber())
        binding.tvSendCode.setOnClickListener { sendCode() }
        binding.tvChangeBind.setOnClickListener { confirmChangeBind() }
    }

    /**
     * Null when the field has no text.
     */
    private fun phone() = binding.editPhoneNumber.text?.toString()

    private fun sendCode() {
        viewModel.fetchBindCode(phone(), 2).withLoading(this).onEach { outcome ->
            outcome.onSuccess {
                vcodeToken = it
                // The send view is started only after success, so a failed request leaves it
                // untouched.
                binding.tvSendCode.start()
            }
            outcome.toastError()
        }.launchIn(lifecycleScope)
    }

    private fun confirmChangeBind() {
        // vcodeToken is still null here if no code was sent.
        val param = ConfirmChangeBindParam(phone(), binding.editSmsCode.text.toString(), vcodeToken)
        viewModel.confirmChangeBind(param).withLoading(this).onEach { outcome ->
            if (outcome.isSuccess) {
                ToastUtils.showShortToastRes(R.string.bind_ok)
                // Posted before finishing so that EventBus subscribers learn of the new binding.
                EventBus.getDefault().post(UserEvent(2))
                // The result is set before finish so that the starting page's onActivityResult
                // sees RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
            outcome.toastError()
        }.launchIn(lifecycleScope)
    }

    companion object {
        /**
         * Lets Java callers use BindZjsSmsVerifyActivity.start directly.
         */
        @JvmStatic
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, BindZjsSmsVerifyActivity::class.java), requestCode)
        }
    }
}
