/*
 * Verification-code step of phone binding. It reads the phone number and code token from the
 * intent extras, starts a 60-second resend countdown, and submits the code once the input view
 * reports a full-length entry. Two LiveData observers on BindVerifyCodeViewModel handle the
 * outcomes: resend results replace the stored token, and verify results either call the inherited
 * onLoginSuccess or show a toast. initTimerAndObservers relies on viewModel already being set
 * through createViewModel.
 */
package com.evrodor.doctor.module.login.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import app.util3.ToastUtils;
import com.evrodor.doctor.common.singleClick.SingleClick;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.web.WebPageLauncher;
import com.evrodor.doctor.module.base.service.user.model.LoginModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.login.viewmodel.BindVerifyCodeViewModel;
import com.evrodor.doctor.module.login.viewmodel.LoginStepViewModel;
import com.evrodor.doctor.module.login.ui.verifycodeview.InputVerifyCodeView;

/**
 * 绑定手机号的验证码页面
 */
@Route(path = "/login/activity/verify_code_bind")
public class LoginBindPhoneVerifyCodeActivity extends LoginStepActivity implements View.OnClickListener {

    private TextView resendButton;
    private TextView phoneHintView;
    private InputVerifyCodeView codeInput;

    /**
     * Shared by the resend flow: started on creation, restarted on every accepted resend tap, and
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    private String phoneNumber;
    /**
     * Starts as the intent extra and is replaced by each successful resend, so verifyCode always
     * sends the most recent token.
     */
    private String codeToken;

    private BindVerifyCodeViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aq);
        setTitle(R.string.o9);
        initViews();
        initTimerAndObservers();
    }

    @Override
    LoginStepViewModel createViewModel() {
        // Stored in the typed field as well as returned, so this class can make its own calls on
        // it.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(DoctorApp.getInstance())).get(BindVerifyCodeViewModel.class);
        return viewModel;
    }

    @Override
    protected void useSmsLogin() {
        setLoginType("sms");
    }

    private void initViews() {
        phoneHintView = findViewById(R.id.a50);
        resendButton = findViewById(R.id.a4h);
        resendButton.setOnClickListener(this);
        codeInput = findViewById(R.id.a68);
        codeInput.setInputCompleteListener(new InputVerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                String inputContent = codeInput.getInputContent();
                // Submits only when the entered length equals the view's box count, for example 6
                // characters for 6 boxes.
                if (inputContent.length() == codeInput.getEtNumber()) {
                    submitCode(inputContent);
                }
            }

            @Override
            public void onInputIncomplete() {

            }
        });
        codeInput.showSoftInput();
        findViewById(R.id.a2t).setOnClickListener(this);
        findViewById(R.id.a4h).setOnClickListener(this);
    }

    private void initTimerAndObservers() {
        phoneNumber = getIntent().getStringExtra("key_phone_number");
        codeToken = getIntent().getStringExtra("key_code_token");
        phoneHintView.setText(String.format(getResources().getString(R.string.pq), phoneNumber));
        // 重新发送验证码的倒计时
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendButton.setText(String.format(getResources().getString(R.string.p4), "" + (millisUntilFinished / 1000)));
                resendButton.setBackgroundResource(R.drawable.af);
            }

            @Override
            public void onFinish() {
                // onClick compares against this exact text to decide whether a resend is allowed.
                resendButton.setText(R.string.p3);
                resendButton.setBackgroundResource(R.drawable.ae);
            }
        };
        countDownTimer.start();

        // Must come after viewModel is assigned. Each emission is routed by its type: token
        // results go one way, login results the other.
        viewModel.getSendCodeResult().observe(this, dataData -> LoginBindPhoneVerifyCodeActivity.this.onTokenResult(dataData));
        viewModel.getLoginResult().observe(this, dataData -> LoginBindPhoneVerifyCodeActivity.this.onVerifyResult(dataData));
    }

    private void onTokenResult(DMutableLiveData.Data<String> dataData) {
        hideLoading();
        if (dataData.isSuccess()) {
            codeToken = dataData.getData();
        } else {
            ToastUtils.show(dataData.getErrorMsg());
        }
    }

    private void onVerifyResult(DMutableLiveData.Data<LoginModel> data) {
        hideLoading();
        // Clears the entry on success and on failure alike, so the user can type a fresh code.
        codeInput.clearInput();
        if (data.isSuccess()) {
            onLoginSuccess(data.getData());
        } else {
            ToastUtils.show(data.getErrorMsg());
        }
    }

    private void submitCode(String code) {
        showLoading();
        viewModel.verifyCode(phoneNumber, codeToken, code);
    }

    @Override
    @SingleClick(1000)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.a2t) {
            WebPageLauncher.open(this, viewModel.getHelpUrl(), "帮助", getPath(), false);
        } else if (id == R.id.a4h) {
            // 倒计时结束后才允许重新发送
            if (resendButton.getText().toString().equals(getResources().getString(R.string.p3))) {
                showLoading();
                viewModel.sendVerifyCode(phoneNumber);
                // The timer restarts as soon as the request is sent, before its result arrives,
                // and it restarts whether the send later succeeds or fails.
                countDownTimer.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Cancelled before super.onDestroy so no further ticks update the button after the
            // screen is gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
