/*
 * Logs in with a phone number and an SMS code. A PhoneTextWatcher keeps phone and phoneValid up to
 * date as the number is typed. Sending a code needs a valid number and stores the returned token;
 * submitting needs that token and a non-empty code before loginByVcode runs. Both requests answer
 * through LiveData observed in onCreate, in onCodeSent and onLoginResult. The latter saves the
 * number to the session and hands the login to the shared onLoginSuccess path.
 */
package com.evrodor.doctor.module.login.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.user.model.LoginModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.binding.PhoneLoginBinding;
import app.core.UrlProvider;
import app.login.viewmodel.PhoneLoginViewModel;
import app.media.PageRouter;
import app.phone.PhoneCallback;
import app.phone.PhoneTextWatcher;
import app.router.LoginRouter;
import app.session.UserSession;
import app.util3.ToastUtils;
import tracking.ClickTracker;
import tracking.TrackClick;

/**
 * 手机号验证码登录：获取验证码（类型1：登录注册），提交后按服务端返回的下一步继续
 */
@Route(path = LoginRouter.PHONE_LOGIN_ROUTE)
public class PhoneLoginActivity extends LoginStepActivity implements View.OnClickListener {

    /**
     * SendVCodeParam type 1: login or register.
     */
    public static final int CODE_TYPE_LOGIN = 1;

    public PhoneLoginBinding binding;
    /**
     * Assigned in getLoginViewModel. onCreate observes it after super.onCreate, so that method
     * must have run by then.
     */
    public PhoneLoginViewModel viewModel;
    /**
     * Digits of the phone input without separators, and whether they form a mobile number.
     */
    public String phone;
    public boolean phoneValid;
    /**
     * Token of the last code sent, submitted with the code.
     */
    public String phoneToken;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhoneLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PhoneTextWatcher watcher = new PhoneTextWatcher();
        watcher.setCallback(new PhoneCallback() {
            @Override
            public void onResult(String mobile, boolean valid) {
                // Runs on every text change, so phone always holds the current input, not
                // necessarily the number a code was sent to.
                phone = mobile;
                phoneValid = valid;
            }
        });
        binding.phoneNumberInput.addTextChangedListener(watcher);
        binding.sendCodeButton.setOnClickListener(this);
        binding.loginPhoneButton.setOnClickListener(this);
        binding.smsUnreceivedHint.setOnClickListener(this);
        // Both observers follow this activity's lifecycle. Results come back here, not from the
        // calls in onClick and submit.
        viewModel.getSendVcodeResult().observe(this, data -> onCodeSent(data));
        viewModel.getLoginResult().observe(this, data -> onLoginResult(data));
    }

    @NonNull
    @Override
    public PhoneLoginViewModel getLoginViewModel() {
        // ViewModelProvider returns the same instance for this activity on every call.
        viewModel = new ViewModelProvider(this).get(PhoneLoginViewModel.class);
        return viewModel;
    }

    private void onCodeSent(DMutableLiveData.Data<String> data) {
        initData();
        if (data.isSuccess()) {
            // The token is kept until a later successful send replaces it.
            phoneToken = data.getData();
            binding.sendCodeButton.start();
            ToastUtils.showShortToastRes(R.string.sms_send_ok);
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    /**
     * The session keeps the number that logged in; the shared login path stores the token and
     * follows the next step.
     */
    private void onLoginResult(DMutableLiveData.Data<LoginModel> data) {
        initData();
        if (data.isSuccess()) {
            // phone is read when the result arrives, so the session saves the input as it is at
            // that moment.
            UserSession.getInstance().savePhone(phone);
            onLoginSuccess(data.getData(), null);
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    private void submit() {
        String code = binding.smsCodeInput.getText().toString().trim();
        // The token is checked before the code, so without a sent code the user is told to get one
        // even if a code was typed.
        if (TextUtils.isEmpty(phoneToken)) {
            ToastUtils.showShortToastRes(R.string.text_please_get_verify_code);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToastRes(R.string.text_please_input_verify_code);
            return;
        }
        // Loading is shown only after both checks pass.
        showLoading();
        viewModel.loginByVcode(phone, phoneToken, code);
    }

    @SuppressLint("NonConstantResourceId")
    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.sms_unreceived_hint) {
            // Handled before the validity check, so the help page opens whatever the input holds.
            PageRouter.openUrlWithTitle(this, UrlProvider.getReceiveCodeFailUrl(), getString(R.string.help));
            return;
        }
        // Sending and logging in both need a valid number; an invalid one stops here with a single
        // message.
        if (!phoneValid) {
            ToastUtils.showShortToastRes(R.string.enter_phone_num_error);
            return;
        }
        if (id == R.id.tv_send_code) {
            showLoading();
            viewModel.sendVcode(phone, CODE_TYPE_LOGIN);
        } else if (id == R.id.tv_login_phone) {
            submit();
        }
    }
}
