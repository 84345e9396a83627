/*
 * Logs in with an invitation code that is either typed or scanned. For scanning, the scan button
 * asks for permission through InvitationCodePermissionCallback, CaptureActivity returns the
 * "QRCode" extra, and decodeInvitationCode's result is written into the input through
 * onCodeLoaded. To bind, the text watcher enables the bind button, loginByInviteCode runs, and
 * onBindResult calls onLoginSuccess on success. observeViewModel uses viewModel, which
 * getLoginViewModel assigns.
 */
package com.evrodor.doctor.module.login.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.barcode.CaptureActivity;
import com.evrodor.doctor.module.base.service.user.model.LoginModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import permission.dsl.PermissionRequester;
import com.alibaba.android.arouter.facade.annotation.Route;
import auth.InvitationCodePermissionCallback;
import app.util3.ToastUtils;
import tracking.ClickTracker;
import tracking.TrackClick;
import app.login.viewmodel.BaseUserViewModel;
import app.login.viewmodel.InviteViewModel;

/**
 * 类描述：通过邀请码登录
 */
@Route(path = "/login/activity/invitation_code")
public class LoginInvitationCodeActivity extends LoginStepActivity implements View.OnClickListener {
    /**
     * onActivityResult matches this request code to tell the scanner's result apart from others.
     */
    public static final int REQUEST_SCAN_CODE = 6456;

    public EditText codeInput;
    public RoundRectTextView bindButton;
    /**
     * Mirrors whether the input is non-empty. Bind taps are ignored while it is false.
     */
    public boolean bindEnabled;
    public InviteViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_invitation_code);
        setTitle(R.string.invitation_code_title);
        initViews();
        observeViewModel();
    }

    @NonNull
    @Override
    public BaseUserViewModel getLoginViewModel() {
        viewModel = new ViewModelProvider(this).get(InviteViewModel.class);
        return viewModel;
    }

    public final void observeViewModel() {
        // The login and decode replies each reach their own handler. Both run initData before
        // checking the result.
        viewModel.getInviteLoginResult().observe(this, data -> onBindResult(data));
        viewModel.getDecodeResult().observe(this, data -> onCodeLoaded(data));
    }

    private void onCodeLoaded(DMutableLiveData.Data data) {
        initData();
        if (data.isSuccess()) {
            // Writing the decoded text fires afterTextChanged, so a non-empty code also enables
            // the bind button.
            codeInput.setText((CharSequence) data.getData());
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    private void onBindResult(DMutableLiveData.Data data) {
        initData();
        if (data.isSuccess()) {
            onLoginSuccess((LoginModel) data.getData(), null);
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    public final void initViews() {
        codeInput = findViewById(R.id.edit_code);
        bindButton = findViewById(R.id.tv_bind_code);
        View scanButton = findViewById(R.id.scan_btn);
        bindButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "A" (length 1) enables binding and applies the theme style, and clearing
                // the field disables it again.
                if (s.length() > 0) {
                    bindEnabled = true;
                    bindButton.applyThemeStyle();
                } else {
                    bindEnabled = false;
                    bindButton.clearBorderStyle();
                }
            }
        });
    }

    public void openScanner() {
        PermissionRequester.create().with(this).request(new InvitationCodePermissionCallback(this));
    }

    private void startScan() {
        CaptureActivity.startForResult(this, REQUEST_SCAN_CODE, true);
    }

    /**
     * The code can be null when the scanner's result has no "QRCode" extra, because getStringExtra
     * returns null for a missing key.
     */
    public final void onScanResult(String qrCode) {
        showLoading();
        viewModel.decodeInvitationCode(qrCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, another request code or a null intent is ignored, with no loading
        // shown.
        if (requestCode == REQUEST_SCAN_CODE && resultCode == Activity.RESULT_OK && data != null) {
            onScanResult(data.getStringExtra("QRCode"));
        }
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == R.id.tv_bind_code) {
            // A tap while the field is empty does nothing and shows no toast. The code is sent
            // without trimming.
            if (bindEnabled) {
                showLoading();
                viewModel.loginByInviteCode(codeInput.getText().toString());
            }
        } else if (v.getId() == R.id.scan_btn) {
            openScanner();
        }
    }

    /**
     * startScan is private, so this static method lets code outside the class start the scanner
     * for a given activity.
     */
    public static void launchScan(LoginInvitationCodeActivity activity) {
        activity.startScan();
    }
}
