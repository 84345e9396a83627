/*
 * Collects the phone number to bind: the submit button is enabled only when the input holds
 * exactly 11 characters, and a tap runs PhoneValidator before asking BindPhoneViewModel to send a
 * verification code. onCreate must build the view model before initViews and initData, because
 * initData observes the view model's send-code result and pre-fills the field from UserSession. A
 * successful send opens the verify-code screen with the typed number and the string the view model
 * returned. A failed send shows its error message as a toast.
 */
package com.evrodor.doctor.module.login.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.common.util.KeyboardUtils;
import com.evrodor.doctor.common.util.PhoneValidator;
import app.util3.ToastUtils;
import com.evrodor.doctor.common.singleClick.SingleClick;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.navigation.ActivityNavigator;
import app.session.UserSession;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.base.widget.Tip;
import com.evrodor.doctor.module.login.viewmodel.BindPhoneViewModel;

@Route(path = "/login/activity/bind_phone")
public class LoginBindPhoneActivity extends ActionBarActivity implements View.OnClickListener {

    private EditText phoneInput;
    private TextView submitButton;
    private BindPhoneViewModel viewModel;

    private Tip tip;
    /**
     * Set only by the text watcher: true exactly when the input length is 11. onClick returns
     * early while it is false.
     */
    private boolean phoneValid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b7);
        setTitle(R.string.bd);
        // Assigned before initViews and initData, because initData subscribes to this view model's
        // LiveData.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(DoctorApp.getInstance())).get(BindPhoneViewModel.class);
        initViews();
        initData();
    }

    @Override
    protected void useSmsLogin() {
        setLoginType("sms");
    }

    private void initViews() {
        submitButton = findViewById(R.id.a4n);
        submitButton.setOnClickListener(this);
        phoneInput = findViewById(R.id.jf);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入满 11 位才允许提交
                if (s.length() == 11) {
                    phoneValid = true;
                    submitButton.setBackgroundResource(R.drawable.f4);
                } else {
                    phoneValid = false;
                    submitButton.setBackgroundResource(R.drawable.af);
                }
            }
        });
        KeyboardUtils.showKeyboard(this, phoneInput);
        tip = findViewById(R.id.a1f);
        // Shown here, then hidden again by initData when UserSession has no stored phone number.
        tip.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Every send-code result, success or failure, goes to onBindResult for as long as this
        // activity's lifecycle is active.
        viewModel.getSendCodeResult().observe(this, dataData -> LoginBindPhoneActivity.this.onBindResult(dataData));

        String originPhone = UserSession.getInstance().getPhoneNumber();
        if (!TextUtils.isEmpty(originPhone)) {
            phoneInput.setText(originPhone);
            // Moves the cursor to the end of the pre-filled number so the user can edit from
            // there.
            phoneInput.setSelection(originPhone.length());
            tip.showTip(String.format(getResources().getString(R.string.be), originPhone));
        } else {
            tip.setVisibility(View.GONE);
        }
    }

    /**
     * hideLoading pairs with the showLoading in onClick. On success the number is read from the
     * field again and passed with the returned string to the next screen.
     */
    private void onBindResult(DMutableLiveData.Data<String> data) {
        hideLoading();
        if (data.isSuccess()) {
            ActivityNavigator.openBindPhoneVerifyCode(LoginBindPhoneActivity.this, phoneInput.getText().toString(), data.getData());
        } else {
            ToastUtils.show(data.getErrorMsg());
        }
    }

    @Override
    @SingleClick(1000)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.a4n) {
            // There are two checks. The length gate comes first, then PhoneValidator. An
            // 11-character input that fails validation shows a toast instead of sending.
            if (!phoneValid)
                return;
            String phone = phoneInput.getText().toString();
            if (PhoneValidator.isValidPhone(phone)) {
                showLoading();
                viewModel.sendVerifyCode(phone);
            } else {
                ToastUtils.show(R.string.q0);
            }
        }
    }
}
