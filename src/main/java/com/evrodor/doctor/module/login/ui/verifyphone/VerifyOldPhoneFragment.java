/*
 * Screen that confirms the user's current phone before a change. On start it displays the session
 * user's mobile, shows loading and asks the activity-scoped view model for phone-modify info. If
 * that info carries an alert message, a one-button dialog is shown. The code button sends a code
 * to the decrypted number, stores the returned token and updates the title. Typing styles the
 * submit button, and submit sends the code and token for checking.
 */
package com.evrodor.doctor.module.login.ui.verifyphone;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.core.UrlProvider;
import app.media.PageRouter;
import app.login.viewmodel.PhoneLoginViewModel;
import app.session.UserSession;
import app.share.StatisticsFragment;
import app.util3.ToastUtils;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.StringUtils;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.user.model.PhoneModifyInfo;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.login.ui.widget.VCodeButton;

import com.evrodor.common.util.KeyboardUtils;

/**
 * 填写验证码Fragment
 */

public class VerifyOldPhoneFragment extends StatisticsFragment implements View.OnClickListener, TextWatcher{
    public EditText codeEdit;
    public TextView titleView;
    public TextView oldPhoneView;
    public VCodeButton vCodeButton;
    public RoundRectTextView submitButton;
    /**
     * Null until the code button reports a token, either fresh or cached.
     */
    public String token;
    public PhoneLoginViewModel viewModel;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The label shows the mobile field, while code requests use mobileDecrypt; the two values
        // may differ in form.
        String phone = UserSession.getInstance().getUser().mobile;
        if (getHostActivity() != null) {
            viewModel = new ViewModelProvider(getHostActivity()).get(PhoneLoginViewModel.class);
        }
        oldPhoneView = rootView.findViewById(R.id.old_phone_number);
        oldPhoneView.setText(phone);
        titleView = rootView.findViewById(R.id.tv_old_phone_number_title);
        codeEdit = rootView.findViewById(R.id.old_phone_validate_code);
        codeEdit.addTextChangedListener(this);
        vCodeButton = rootView.findViewById(R.id.count_view_get_verify_code);
        vCodeButton.setOnClickListener(v -> onGetCodeClick(v));
        // Both callbacks do the same thing: store the token and switch the title to the "code
        // sent" text.
        vCodeButton.setOnVcodeTokenListener(new VCodeButton.VCodeTokenListener() {
            @Override
            public void onTokenObtained(String verifyToken) {
                token = verifyToken;
                titleView.setText(getString(R.string.already_send_code));
            }

            @Override
            public void onCachedTokenLoaded(String phone, String verifyToken) {
                token = verifyToken;
                titleView.setText(getString(R.string.already_send_code));
            }
        });
        // The code type is passed as is to the button, which uses it for its request.
        vCodeButton.setCodeType(9);
        submitButton = rootView.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
        rootView.findViewById(R.id.not_receive_code).setOnClickListener(v -> onHelpClick(v));
        // The observer is attached before the request starts, and the request runs at once when
        // the view is set up.
        observePhoneModify();
        sendCode();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_old_phone;
    }

    @TrackClick
    private void onGetCodeClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // The code goes to the decrypted number of the signed-in user, not to the text shown on
        // screen.
        vCodeButton.requestVCode(UserSession.getInstance().getUser().mobileDecrypt);
        codeEdit.requestFocus();
        KeyboardUtils.showSoftInput(codeEdit);
    }

    @TrackClick
    private void onHelpClick(View v) {
        ClickTracker.trackViewOnClick(v);
        PageRouter.openUrlWithTitle(getContext(), UrlProvider.getReceiveCodeFailUrl(), getString(R.string.help));
    }

    private void showAlert(DMutableLiveData.Data<PhoneModifyInfo> data){
        // Loading is hidden for every result, including failures. A dialog appears only when the
        // call succeeded with data and a non-empty alert message.
        hideLoading();
        if(data.isSuccessDataNotNull()){
            PhoneModifyInfo modifyInfo = data.getData();
            if(!TextUtils.isEmpty(modifyInfo.getAlertMsg())){
                MessageDialog dialog = (MessageDialog) new MessageDialog.MessageBuilder(getHostActivity())
                        .setMessage(modifyInfo.getAlertMsg())
                        .setTitle(getResources().getString(R.string.care_hint))
                        .setOkLabel(getResources().getString(R.string.i_know))
                        .setButtonFlags(1)
                        .build();

                        dialog.show();
                }
        }
    }

    /**
     * Despite its name, this sends no SMS code; it only loads the phone-modify info.
     */
    public final void sendCode(){
        showLoading();
        viewModel.loadPhoneModifyInfo(1);
    }

    public final void observePhoneModify(){
        // The fragment itself is the lifecycle owner, so updates stop when the fragment is
        // destroyed.
        viewModel.getPhoneModifyInfo().observe(this,(data)->showAlert(data));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The style is based on the whole field text, read again from codeEdit, after every edit.
        if (StringUtils.isMinLength6(codeEdit.getText().toString())) {
            submitButton.applyThemeStyle();
        } else {
            submitButton.clearBorderStyle();
        }
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        String code = codeEdit.getText().toString();
        // The same length helper that styles the button also gates the submit.
        if (!StringUtils.isMinLength6(code)) {
            ToastUtils.showShortToastRes(R.string.enter_right_phone_validate_code);
            return;
        }
        showLoading();
        // The code and the stored token, possibly null, are sent for checking. The outcome is
        // handled through the view model, not here.
        viewModel.checkVcode(code, token);
    }
}
