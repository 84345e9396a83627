/*
 * Runs the phone-binding step of login. The user asks VCodeButton for an SMS code, and the token
 * it reports is kept in phoneToken. Submitting sends the phone, the token and the code to
 * PhoneLoginViewModel.loginByVcode. The login result observer ends in onLoginSuccess and finish.
 * FormValidator ties the two input rules and the focus styling to the submit button. bindEvents
 * dereferences viewModel, which only getLoginViewModel assigns, so that method must run before
 * bindEvents.
 */
package com.evrodor.doctor.module.login.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evrodor.common.util.StringUtils;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.user.model.LoginModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.login.ui.widget.VCodeButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.core.UrlProvider;
import form.FormValidator;
import app.media.PageRouter;
import app.phone.PhoneUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.util3.ToastUtils;
import tracking.ClickTracker;
import tracking.TrackClick;
import app.login.viewmodel.PhoneLoginViewModel;

/**
 * 类描述：绑定手机号
 */
@Route(path = "/login/activity/phone_bind")
public class BindPhoneActivity extends LoginStepActivity implements View.OnClickListener {
    public EditText phoneInput;
    public EditText validateCodeInput;
    public VCodeButton getCodeButton;
    public RoundRectTextView submitButton;
    /**
     * Set by either token callback. It stays null until one fires, and it goes to loginByVcode as
     * it is.
     */
    public String phoneToken;
    public PhoneLoginViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bind);
        trackPage("bind");
        setTitle(R.string.text_bind_phone);
        initViews();
        bindEvents();
    }

    @NonNull
    @Override
    public PhoneLoginViewModel getLoginViewModel() {
        // ViewModelProvider returns the same instance for this activity on every call, so
        // assigning the field again does not lose state.
        viewModel = new ViewModelProvider(this).get(PhoneLoginViewModel.class);
        return viewModel;
    }

    /**
     * Returns true when the phone is not valid, which is the sense the validator rules use. The
     * text is normalized first and then has to be exactly eleven digits.
     */
    public static boolean isPhoneInvalid(TextView view) {
        String phoneNum = view.getText().toString();
        phoneNum = PhoneUtils.normalizePhone(phoneNum);
        if (!StringUtils.isElevenDigits(phoneNum)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the code is not valid: the text is empty or its length is not exactly 6.
     * For example, "12345" gives true and "123456" gives false.
     */
    public static boolean isCodeInvalid(TextView view) {
        String text = view.getText().toString();
        if (TextUtils.isEmpty(text) || view.length() != 6) {
            return true;
        }
        return false;
    }

    public final void bindEvents() {
        FormValidator.with(this)
                .addRule(phoneInput, view -> isPhoneInvalid(view))
                .addRule(validateCodeInput, view -> isCodeInvalid(view))
                .setFocusListener((view, hasFocus) -> onPhoneFocusChanged(view, hasFocus))
                .setSubmitButton(submitButton)
                .build();
        // Success and failure of the bind request both arrive here, after onClick has started the
        // request.
        viewModel.getLoginResult().observe(this, data -> onPhoneBound(data));
    }

    public final void initViews() {
        phoneInput = findViewById(R.id.et_new_phone_number);
        validateCodeInput = findViewById(R.id.et_phone_validate_code);
        submitButton = findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
        getCodeButton = findViewById(R.id.btn_get_verify_code);
        getCodeButton.setOnClickListener(view -> onGetCodeClick(view));
        // Both callbacks only store the token. The cached-token callback ignores its phone
        // argument.
        getCodeButton.setOnVcodeTokenListener(new VCodeButton.VCodeTokenListener() {
            @Override
            public void onTokenObtained(String token) {
                phoneToken = token;
            }

            @Override
            public void onCachedTokenLoaded(String phone, String token) {
                phoneToken = token;
            }
        });
        getCodeButton.setCodeType(2);
        findViewById(R.id.not_receive_code).setOnClickListener(view -> onHelpClick(view));
    }

    private void onPhoneFocusChanged(View view, boolean focused) {
        if (focused) {
            submitButton.applyThemeStyle();
        } else {
            submitButton.clearBorderStyle();
        }
    }

    /**
     * initData runs first for both outcomes. A success passes the login model to onLoginSuccess
     * with a null second argument, then closes this screen.
     */
    private void onPhoneBound(DMutableLiveData.Data data) {
        initData();
        if (data.isSuccess()) {
            onLoginSuccess((LoginModel) data.getData(), null);
            finish();
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    @TrackClick
    private void onGetCodeClick(View view) {
        ClickTracker.trackViewOnClick(view);
        String phone = phoneInput.getText().toString().trim();
        if (!StringUtils.isPhoneNumberLength(phone)) {
            ToastUtils.showShortToastRes(R.string.enter_phone_num_error);
        } else {
            getCodeButton.requestVCode(phone);
        }
    }

    @TrackClick
    private void onHelpClick(View view) {
        ClickTracker.trackViewOnClick(view);
        PageRouter.openUrlWithTitle(this, UrlProvider.getReceiveCodeFailUrl(), getString(R.string.help));
    }

    @SuppressLint("NonConstantResourceId")
    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        String phone = phoneInput.getText().toString().trim();
        if (!StringUtils.isPhoneNumberLength(phone)) {
            ToastUtils.showShortToastRes(R.string.enter_phone_num_error);
            return;
        }
        String code = validateCodeInput.getText().toString();
        if (!StringUtils.isMinLength6(code)) {
            ToastUtils.showShortToastRes(R.string.enter_right_phone_validate_code);
            return;
        }
        showLoading();
        viewModel.loginByVcode(phone, phoneToken, code);
    }
}
