/*
 * Submits a six-character invitation code, optionally prefilled from an integer intent extra, and
 * reacts to the server's answer. The TextWatcher keeps codeValid in step with the text length, the
 * bind button submits through submitInvitation, and onInviteResult picks between a reward toast, a
 * plain toast or an alert that leads to a verification page. Each outcome is reported as an
 * analytics event named after its branch, and an accepted code opens the main activity.
 */
package com.evrodor.doctor.module.user.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.user.model.SubmitInviteResult;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.dialog2.ImageTextToast;
import app.media.PageRouter;
import app.router.MainRouter;
import app.util3.ToastUtils;

import analytics.event.EventPacket;

import melvenia.InvitationCodeViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.annotation.Nullable;
/**
 * 邀请码绑定
 */
@Route(path = "/user/activity/bind_invitation_code_new")
public class BindInvitationCodeNewActivity extends ActionBarActivity implements View.OnClickListener {

    public EditText codeEdit;

    public RoundRectTextView bindButton;
    public boolean codeValid;
    public InvitationCodeViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_invitation_code_new);
        setTitle(R.string.invitation_code);

        viewModel = new ViewModelProvider(this).get(InvitationCodeViewModel.class);
        bindViews();
        loadIntentCode();
    }

    public final void loadIntentCode() {
        // -1 when the extra is missing; only positive numbers are written into the box, so 0 or a
        // negative value leaves it empty.
        int code = getIntent().getIntExtra("code", -1);
        if (code > 0) {
            codeEdit.setText(String.valueOf(code));
        }
        // Registered after bindViews, because the result handler reads codeEdit for tracking.
        viewModel.getSubmitResult().observe(this, this::onInviteResult);

        // A view event is sent each time the screen is created.
        EventPacket.obtainWithAppContext("invite_code_v", this).send();

    }

    public final void bindViews() {
        codeEdit = findViewById(R.id.edit_code);
        codeEdit.requestFocus();
        bindButton = findViewById(R.id.tv_bind_code);
        bindButton.setOnClickListener(this);

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters enables submission; five or seven, for example, leave the
                // button unstyled and the click ignored.
                if (s.length() == 6) {
                    codeValid = true;
                    bindButton.applyThemeStyle();
                } else {
                    codeValid = false;
                    bindButton.clearBorderStyle();
                }
            }
        });

    }

    private void onInviteResult(DMutableLiveData.Data<SubmitInviteResult> resultData) {
        // initData runs before any branch, even when nothing else follows.
        initData();
        if (resultData.isSuccess()) {
            SubmitInviteResult inviteResult = resultData.getData();
            // A successful response with no body does nothing more: no toast, no navigation and no
            // tracking.
            if (inviteResult != null) {
                if (inviteResult.getInviteSuccess()) {
                    // A bean count above zero gets the image toast with the count formatted in;
                    // zero or less falls back to the plain toast.
                    if (inviteResult.getBeanNum() > 0) {
                        new ImageTextToast(this, String.format("输入成功，恭喜获得%s豆豆", inviteResult.getBeanNum())).show();
                        trackInviteResult("输入成功获得豆豆");
                    } else {
                        ToastUtils.showShortToast("输入成功");
                        trackInviteResult("输入成功");
                    }
                    // Both accepted branches continue to the main activity.
                    MainRouter.openMainActivity(this);
                } else {
                    // A rejected code shows the alert only when the server sent a message; the
                    // tracking event below is sent either way.
                    if (!TextUtils.isEmpty(inviteResult.getAlertMsg())) {
                        new MessageDialog.MessageBuilder(this)
                                .setMessage(inviteResult.getAlertMsg())
                                .setOkLabel(getString(R.string.go_done))
                                .setCancelLabel("暂不认证")
                                .setListener(new SimpleAlertDialog.DialogListener() {

                                    @Override
                                    public boolean onCancelClick() {
                                        // Declining verification still goes on to the main
                                        // activity, so both buttons lead away from this screen.
                                        MainRouter.openMainActivity(BindInvitationCodeNewActivity.this);
                                        return super.onCancelClick();
                                    }

                                    @Override
                                    public boolean onOkClick() {
                                        // Confirming opens the server's jump URL instead of the
                                        // main activity.
                                        PageRouter.openUrl(BindInvitationCodeNewActivity.this, inviteResult.getJumpUrl());
                                        return super.onOkClick();
                                    }
                                }).build().show();
                    }
                    trackInviteResult("输入成功还需认证");
                }
            }
        } else {
            // A failed request shows the server's error text and leaves the screen open for
            // another try.
            ToastUtils.showShortToast(resultData.getErrorMsg());
            trackInviteResult("输入不正确");
        }
    }

    /**
     * Sends the text in codeEdit at the moment the result arrives, together with the outcome
     * label.
     */
    public final void trackInviteResult(String inviteType) {
        EventPacket.obtainPlain("invite_code_inoput_c")
                .putInputText(codeEdit.getText().toString())
                .setInviteType(inviteType)
                .send();
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == R.id.tv_bind_code) {
            if (codeValid) {
                showLoading();
                viewModel.submitInvitation(codeEdit.getText().toString());
            }
        }
    }
}
