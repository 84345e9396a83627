/*
 * Screen for entering a new phone number and its SMS code. VCodeButton requests the code and
 * reports the verification token through the listener callbacks, and the token is kept in a field.
 * A form validator turns the submit button's theme style on or off based on the two rules. On
 * submit, the number and code are checked again, then the phone, token and code go to the
 * activity-scoped PhoneLoginViewModel.
 */
package com.evrodor.doctor.module.login.ui.verifyphone;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.login.viewmodel.PhoneLoginViewModel;
import app.media.PageRouter;
import app.core.UrlProvider;
import app.phone.PhoneUtils;
import app.share.StatisticsFragment;
import app.util3.ToastUtils;
import form.FormValidator;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.StringUtils;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.login.ui.widget.VCodeButton;

import com.evrodor.common.util.KeyboardUtils;

/**
 * 输入新手机号码Fragment
 */
public class VerifyNewPhoneFragment extends StatisticsFragment implements View.OnClickListener, VCodeButton.VCodeTokenListener {
    /**
     * Shared with the host activity, so other fragments of the same activity see the same
     * instance; it stays null if there is no host activity.
     */
    public PhoneLoginViewModel viewModel;

    public EditText phoneEditText;
    public EditText validateCodeEdit;
    public RoundRectTextView submitButton;
    public VCodeButton vCodeButton;

    /**
     * Null until a code is requested or a cached token is loaded. Submitting before that sends a
     * null token.
     */
    public String token;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        if (getHostActivity() != null) {
            viewModel = new ViewModelProvider(getHostActivity()).get(PhoneLoginViewModel.class);
        }
        initViews(rootView);
        bindValidators();
    }

    public final void initViews(View rootView) {
        phoneEditText = rootView.findViewById(R.id.et_new_phone_number);
        validateCodeEdit = rootView.findViewById(R.id.et_phone_validate_code);
        submitButton = rootView.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
        vCodeButton = rootView.findViewById(R.id.btn_get_verify_code);
        vCodeButton.setOnClickListener(v -> onGetCodeClick(v));
        vCodeButton.setOnVcodeTokenListener(this);
        // The code type is passed as is to the button, which uses it for its request.
        vCodeButton.setCodeType(2);
        rootView.findViewById(R.id.not_receive_code).setOnClickListener(v -> onHelpClick(v));
    }

    @TrackClick
    private void onGetCodeClick(View v) {
        ClickTracker.trackViewOnClick(v);
        String phoneNumber = phoneEditText.getText().toString().trim();
        // The number is checked for length before a code is requested, so a malformed number never
        // starts the request.
        if (!StringUtils.isPhoneNumberLength(phoneNumber)) {
            ToastUtils.showShortToastRes(R.string.enter_phone_num_error);
        } else {
            // 获取验证码
            vCodeButton.requestVCode(phoneNumber);
            // Focus moves to the code field and the keyboard opens, ready for the incoming SMS
            // code.
            validateCodeEdit.requestFocus();
            KeyboardUtils.showSoftInput(validateCodeEdit);
        }
    }

    public final void bindValidators() {
        // Each rule returns true when its field is invalid. The validator uses the rules and the
        // focus listener to drive the submit button.
        FormValidator.with(getHostActivity())
                .addRule(phoneEditText, (editText) -> isPhoneNotValid(editText))
                .addRule(validateCodeEdit, (editText) -> isCodeIncomplete(editText))
                .setFocusListener((v, hasFocus) -> onValidateFocusChange(v, hasFocus))
                .setSubmitButton(submitButton)
                .build();
    }

    public static boolean isPhoneNotValid(TextView textView) {
        // The number is normalized first, so formatting characters do not affect the check; it
        // must then be exactly eleven digits.
        String phoneNumber = PhoneUtils.normalizePhone(textView.getText().toString());
        if (!StringUtils.isElevenDigits(phoneNumber)) {
            return true;
        }
        return false;
    }

    public static boolean isCodeIncomplete(TextView textView) {
        // Only a code of exactly six characters passes. For example, "12345" (length 5) and
        // "1234567" (length 7) both count as incomplete.
        return TextUtils.isEmpty(textView.getText().toString()) || (textView.length() != 6);
    }

    private void onValidateFocusChange(View v, boolean hasFocus) {
        // Gaining focus applies the theme style to the submit button; losing focus clears its
        // border style.
        if (hasFocus) {
            submitButton.applyThemeStyle();
        } else {
            submitButton.clearBorderStyle();
        }
    }

    @TrackClick
    private void onHelpClick(View v) {
        ClickTracker.trackViewOnClick(v);
        PageRouter.openUrlWithTitle(getContext(), UrlProvider.getReceiveCodeFailUrl(), getString(R.string.help));
    }

    @Override
    public void onTokenObtained(String verifyToken) {
        token = verifyToken;
    }

    @Override
    public void onCachedTokenLoaded(String phone, String verifyToken) {
        token = verifyToken;
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // The submit path rechecks with the StringUtils helpers, which can differ from the
        // validator rules that style the button.
        String phoneNumber = phoneEditText.getText().toString().trim();
        if (!StringUtils.isPhoneNumberLength(phoneNumber)) {
            ToastUtils.showShortToastRes(R.string.enter_phone_num_error);
            return;
        }
        String vCode = validateCodeEdit.getText().toString();
        if (!StringUtils.isMinLength6(vCode)) {
            ToastUtils.showShortToastRes(R.string.enter_right_phone_validate_code);
            return;
        }
        showLoading();
        // Shows loading and hands the login to the view model; this fragment does not hide the
        // loading indicator itself.
        viewModel.loginByVcode(phoneNumber, token, vCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_new_phone;
    }
}
