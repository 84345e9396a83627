/*
 * Binds an invitation code to the user, either typed in the edit box or taken from a scanned QR
 * code. The scan path asks for permission through InvitationPermissionCallback, starts
 * CaptureActivity via launchCapture, and hands the scanned text to decodeInvitation; the
 * decode-result observer then puts the decoded code into the edit box. Tapping bind submits the
 * box's text through bindInvitation, and a successful bind finishes the activity with RESULT_OK.
 */
package com.evrodor.doctor.module.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import app.user.InvitationPermissionCallback;
import app.util3.ToastUtils;

import melvenia.InvitationCodeViewModel;

import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.barcode.CaptureActivity;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.annotation.Nullable;
import permission.dsl.PermissionRequester;

/**
 * 邀请码绑定
 */
@Route(path = "/user/activity/bind_invitation_code")
public class BindInvitationCodeActivity extends ActionBarActivity implements View.OnClickListener {

    public EditText codeEdit;

    public RoundRectTextView bindButton;
    /**
     * True whenever the box holds at least one character; the TextWatcher keeps it in step and the
     * bind click checks it.
     */
    public boolean codeValid;
    public InvitationCodeViewModel viewModel;

    /**
     * Request code for the scanner, matched in onActivityResult.
     */
    public static final int scanRequestCode = 6456;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_invitation_code);
        setTitle(R.string.invitation_code_title);

        viewModel = new ViewModelProvider(this).get(InvitationCodeViewModel.class);
        bindViews();
        // Observers are attached after bindViews, because both handlers write to views bound
        // there.
        observeViewModel();
    }

    public final void observeViewModel() {
        viewModel.getBindResult()
                .observe(this, this::onBindResult);

        viewModel.getDecodeResult()
                .observe(this, this::onCodeFetched);
    }

    public final void bindViews() {
        codeEdit = findViewById(R.id.edit_code);
        bindButton = findViewById(R.id.tv_bind_code);
        View scanButton = findViewById(R.id.scan_btn);
        bindButton.setOnClickListener(this);
        scanButton.setOnClickListener(this);

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts as valid; no length or format check is done here.
                if (s.length() > 0) {
                    codeValid = true;
                    bindButton.applyThemeStyle();
                } else {
                    codeValid = false;
                    bindButton.clearBorderStyle();
                }
            }
        });
    }

    public void requestCameraScan() {
        PermissionRequester.getInstance()
                .with(this)
                .request(new InvitationPermissionCallback(this));
    }

    private void onBindResult(DMutableLiveData.Data<Void> data) {
        // initData runs before either outcome is shown.
        initData();
        if (data.isSuccess()) {
            ToastUtils.showShortToastRes(R.string.bind_invitation_code_success);
            // RESULT_OK tells the caller the code was bound before this screen closes.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            // The scanner returns raw QR text under the QRCode extra; it goes to the ViewModel for
            // decoding rather than straight into the box.
            final String qrString = data.getStringExtra("QRCode");
            onQrScanned(qrString);
        }
    }

    private void onCodeFetched(DMutableLiveData.Data<String> data) {
        initData();
        if (data.isSuccess()) {
            // Setting the text fires the TextWatcher, which marks the code valid and styles the
            // bind button when the decoded text is non-empty.
            codeEdit.setText(data.getData());
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    public final void onQrScanned(String qrString) {
        showLoading();
        viewModel.decodeInvitation(qrString);
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == R.id.tv_bind_code) {
            // A tap with an empty box does nothing, not even a toast.
            if (codeValid) {
                showLoading();
                viewModel.bindInvitation(codeEdit.getText().toString());
            }
        } else if (v.getId() == R.id.scan_btn) {
            requestCameraScan();
        }
    }

    private void startCapture() {
        CaptureActivity.startForResult(this, scanRequestCode, true);
    }

    // Entry point for the permission callback once the camera may be used
    public static void launchCapture(BindInvitationCodeActivity activity) {
        // Static entry that starts the scanner on the given activity, through its private
        // startCapture.
        activity.startCapture();
    }
}
