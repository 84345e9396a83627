package com.evrodor.doctor.module.user.ui.zjs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.BindZjsSmsVerifyBinding
import app.ext.toastError
import app.ext.withLoading
import app.session.UserSession
import app.util3.ToastUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.user.param.ConfirmChangeBindParam
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import event.UserEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import melvenia.ChangeBindViewModel
import org.greenrobot.eventbus.EventBus

/**
 * SMS check before the ZJS account is bound to this doctor instead of another: send a code to the
 * phone, then confirm the change with the code and its token.
 */
class BindZjsSmsVerifyActivity : ActionBarActivity() {

    private lateinit var binding: BindZjsSmsVerifyBinding

    private lateinit var viewModel: ChangeBindViewModel

    private var vcodeToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindZjsSmsVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.zjs_change_bind_hint)
        viewModel = ViewModelProvider(this)[ChangeBindViewModel::class.java]
        binding.editPhoneNumber.setText(UserSession.getInstance().user.mobile)
        binding.tvSendCode.setOnClickListener { sendCode() }
        binding.tvChangeBind.setOnClickListener { confirmChangeBind() }
    }

    private fun sendCode() {
        viewModel.fetchBindCode(binding.editPhoneNumber.text.toString(), SEND_CODE_TYPE)
            .withLoading(this)
            .onEach { outcome ->
                outcome.getOrNull()?.let {
                    vcodeToken = it
                    binding.tvSendCode.start()
                    binding.smsSendHint.visibility = View.VISIBLE
                }
                outcome.toastError()
            }
            .launchIn(lifecycleScope)
    }

    private fun confirmChangeBind() {
        val code = binding.editSmsCode.text.toString()
        if (vcodeToken == null || code.isEmpty()) {
            ToastUtils.showShortToast("请输入验证码")
            return
        }
        viewModel.confirmChangeBind(ConfirmChangeBindParam(binding.editPhoneNumber.text.toString(), code, vcodeToken))
            .withLoading(this)
            .onEach { outcome ->
                if (outcome.isSuccess) {
                    ToastUtils.showShortToastRes(R.string.bind_ok)
                    EventBus.getDefault().post(UserEvent(2))
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                outcome.toastError()
            }
            .launchIn(lifecycleScope)
    }

    companion object {
        /** Code type of the phone-owner check, as the change-phone screen sends it for the old phone. */
        private const val SEND_CODE_TYPE = 9

        @JvmStatic
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, BindZjsSmsVerifyActivity::class.java), requestCode)
        }
    }
}
