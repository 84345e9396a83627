/*
 * Logs the doctor in with the code carried by the opening intent and hands the outcome to the
 * login-step flow. The view model comes from getLoginViewModel, which is the only place that
 * assigns it. onCreate therefore needs that call to have happened inside super.onCreate before it
 * observes the result and starts the request. A success goes on to onLoginSuccess. A failure shows
 * the server's message, opens the login screen and closes this one.
 */
package com.evrodor.doctor.module.login.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.module.base.service.user.model.LoginModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.login.viewmodel.BaseUserViewModel;
import app.router.LoginRouter;
import app.util3.ToastUtils;
import auth.AuthType;

/**
 * 第三方授权码登录：用打开本页时带来的授权码（"code"）换取登录，再按服务端返回的下一步继续
 */
@Route(path = LoginRouter.THIRD_PARTY_LOGIN_ROUTE)
public class ThirdPartyLoginActivity extends LoginStepActivity {

    public BaseUserViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is attached before the request starts, so it receives that request's
        // result.
        viewModel.authLoginResult.observe(this, data -> onAuthLoginResult(data));
        showLoading();
        // getStringExtra returns null when the intent has no "code" extra, and that null is passed
        // on unchanged.
        viewModel.loginWithSource(AuthType.YM_AUTH.getCode(), getIntent().getStringExtra("code"));
    }

    @NonNull
    @Override
    public BaseUserViewModel getLoginViewModel() {
        viewModel = new ViewModelProvider(this).get(BaseUserViewModel.class);
        return viewModel;
    }

    /**
     * A refused code leaves this screen for the login choice.
     */
    private void onAuthLoginResult(DMutableLiveData.Data<LoginModel> data) {
        // initData runs on both outcomes, before the branch.
        initData();
        if (data.isSuccess()) {
            onLoginSuccess(data.getData(), null);
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
            LoginRouter.openLogin(this);
            // finish removes this screen, so Back from the login screen does not return to a
            // finished code exchange.
            finish();
        }
    }
}
