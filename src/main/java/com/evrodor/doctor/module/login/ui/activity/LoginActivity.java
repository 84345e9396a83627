/*
 * Lets the user choose phone login or WeChat login; both choices are gated by the agreement
 * checkbox. onCreate observes the agreement text and the WeChat login result, then requests the
 * active agreements. A WeChat tap starts the auth with WX_STATE_LOGIN, and the answer arrives as a
 * WxAuthEvent. A matching code is exchanged through weChatLogin, whose result ends in
 * onWxLoginResult and the shared onLoginSuccess path.
 */
package com.evrodor.doctor.module.login.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.user.model.LoginModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.SelectLoginBinding;
import app.chat2.HtmlMessageUtils;
import app.login.viewmodel.LoginViewModel;
import app.router.LoginRouter;
import app.util3.ToastUtils;
import event.WxAuthEvent;
import share.WeChatShare;
import tracking.ClickTracker;
import tracking.TrackClick;

/**
 * 登录方式选择：手机号登录或微信授权登录，须先勾选同意协议
 */
@Route(path = LoginRouter.LOGIN_ROUTE)
public class LoginActivity extends LoginStepActivity implements View.OnClickListener {

    /**
     * State sent with the WeChat auth request, so only an answer to this screen's request logs in.
     */
    public static final String WX_STATE_LOGIN = "wx_login";

    public SelectLoginBinding binding;
    /**
     * Assigned only in getLoginViewModel. onCreate uses it after super.onCreate, so it relies on
     * that method having run by then.
     */
    public LoginViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvPhoneLogin.setOnClickListener(this);
        binding.tvWxAuthLogin.setOnClickListener(this);
        // The agreement text arrives as HTML and is rendered into the privacy line.
        viewModel.getUserAgreementLiveData().observe(this, data -> HtmlMessageUtils.setHtmlText(binding.tvPrivacyAgreement, data.getData()));
        viewModel.getLoginLiveData().observe(this, data -> onWxLoginResult(data));
        viewModel.getActiveAgreements();
    }

    @NonNull
    @Override
    public LoginViewModel getLoginViewModel() {
        // ViewModelProvider returns the same instance for this activity on every call, so
        // reassigning the field keeps the same object.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        return viewModel;
    }

    /**
     * LoginViewModel has already stored the token and login type; the next step decides where to go.
     */
    private void onWxLoginResult(DMutableLiveData.Data<LoginModel> data) {
        // Runs before either branch, for success and failure alike.
        initData();
        if (data.isSuccess()) {
            onLoginSuccess(data.getData(), null);
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthEvent event) {
        // A null code or any other state skips the event, so only an answer to this screen's auth
        // request starts a login.
        if (event.code != null && WX_STATE_LOGIN.equals(event.state)) {
            showLoading();
            viewModel.weChatLogin(event.code);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // The checkbox is checked before the button id, so neither button works until the box is
        // ticked.
        if (!binding.cbAgree.isChecked()) {
            ToastUtils.showShortToast("请先阅读并同意相关协议");
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_phone_login) {
            LoginRouter.openPhoneLogin(this);
        } else if (id == R.id.tv_wx_auth_login) {
            WeChatShare.login(this, WX_STATE_LOGIN);
        }
    }
}
