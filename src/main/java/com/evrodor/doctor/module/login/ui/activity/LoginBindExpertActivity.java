/*
 * A login step screen where the user either binds through the Wx auth flow or skips binding. The
 * bind button starts authorization tagged with a state string. The result comes back as a
 * WxAuthEvent on EventBus, and a matching state sends its code to the view model. Skipping calls
 * skipBind on the view model. Results from both the login and the bind LiveData reach one
 * observer, which hides the loading indicator and either passes the LoginModel to onLoginSuccess
 * or shows the error message.
 */
package com.evrodor.doctor.module.login.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import b.v.Observer;
import b.v.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.CommonApp;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.user.model.LoginModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import tracking.ClickTracker;
import app.util3.ToastUtils;
import event.WxAuthEvent;
import d.core.app.module.base.wechat.WxAuthLauncher;
import d.core.app.module.login.viewmodel.BindExpertViewModel;
import d.core.app.module.login.viewmodel.LoginStepViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/activity/bind_expert")
public class LoginBindExpertActivity extends LoginStepActivity implements View.OnClickListener {

    /**
     * Sent with the auth request and compared with the returning event's state, so auth results
     * started elsewhere are ignored here.
     */
    private static final String WX_STATE_LOGIN_BIND = "wx_state_login_bind";

    private BindExpertViewModel viewModel;
    /**
     * A single observer instance is attached to both result streams, so both end in
     * handleLoginResult.
     */
    private final Observer<DMutableLiveData.Data<LoginModel>> dataObserver = data -> handleLoginResult(data);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind);

        setTitle(R.string.text_bind_expert);

        bindClickListeners();
        // observeViewModel dereferences viewModel, which is assigned only in createViewModel, so
        // that must already have run at this point.
        observeViewModel();

        // Registering makes onEventMainThread receive auth events until onDestroy unregisters this
        // activity.
        EventBus.getDefault().register(this);

        setLoginType("sms");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void observeViewModel() {
        viewModel.getLoginResult().observe(this, dataObserver);
        viewModel.getBindResult().observe(this, dataObserver);
    }

    private void bindClickListeners() {
        findViewById(R.id.tv_bind_expert).setOnClickListener(this);
        findViewById(R.id.tv_ignore_bind).setOnClickListener(this);
    }

    private void handleLoginResult(DMutableLiveData.Data data) {
        // Closes the loading indicator opened by ignoreBind or loginWithCode, whether the result
        // succeeded or failed.
        hideLoading();
        if (data.isSuccess()) {
            onLoginSuccess((LoginModel) data.getData());
        } else {
            ToastUtils.show(data.getErrorMsg());
        }
    }

    @Override
    public void onLoginComplete() {
        setTrackModule("login");
    }

    @Override
    public LoginStepViewModel createViewModel() {
        return viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(
                CommonApp.getInstance())).get(BindExpertViewModel.class);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_expert:
                WxAuthLauncher.requestAuth(this, WX_STATE_LOGIN_BIND);
                break;
            case R.id.tv_ignore_bind:
                ignoreBind();
                break;
        }
        // Runs after the switch for every click, including ids the switch does not handle.
        ClickTracker.trackViewOnClick(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthEvent event) {
        // An event without a code starts no login, and the loading indicator is not shown.
        if (event.code == null) {
            return;
        }
        if (WX_STATE_LOGIN_BIND.equals(event.state)) {
            loginWithCode(event.code);
        }
    }

    private void ignoreBind() {
        showLoading();
        viewModel.skipBind(true);
    }

    public void loginWithCode(String codeValue) {
        showLoading();
        viewModel.loginWithWxCode(codeValue);
    }

}
