/*
 * Offers three actions: binding an account through Wx auth, opening an applet, and a
 * register-and-bind flow behind a confirm dialog. If the current user is already Wx-bound, binding
 * calls the view model directly with no auth code. Otherwise WxAuthLauncher starts auth with a
 * state key, and the WxAuthEvent that comes back over EventBus on the main thread carries the code
 * into bindWx. Bind and applet results return through LiveData to handleBindResult and
 * handleAppletResult. EventBus registration spans onCreate to onDestroy.
 */
package com.evrodor.doctor.module.user.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.user.model.ZJSAppletLink;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import tracking.ClickTracker;
import com.platform.common.dialog.ConfirmDialog;
import app.util3.ToastUtils;
import event.WxLoginEvent;
import event.WxAuthEvent;
import com.platform.client.module.base.user.UserManager;
import com.platform.client.module.base.applet.AppletLauncher;
import com.platform.client.module.base.wechat.WxAuthLauncher;
import com.platform.client.module.user.viewmodel.BindExpertViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/activity/bind_expert")
public class UserBindExpertActivity extends ActionBarActivity implements View.OnClickListener {
    /**
     * State keys are passed to WxAuthLauncher and matched against WxAuthEvent.state to tell which
     * flow started the auth; events with any other state are ignored.
     */
    private static final String wxBindStateKey = "wx_state_user_bind";
    private static final String wxRegisterBindStateKey = "wx_state_user_register_bind";
    private BindExpertViewModel viewModel;
    /**
     * Read once in initViewModel from the current user; it decides whether binding needs a fresh
     * auth code.
     */
    private boolean bindWx;
    /**
     * Taken from the "data" intent extra, false when absent; when true, a successful bind closes
     * the screen without the success toast.
     */
    private boolean suppressToast;

    @Override
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    public void onClick(View v) {
        // After the switch, every click, including ids not matched here, is passed to
        // ClickTracker.
        switch (v.getId()) {
            case R.id.tv_bind_expert: {
                if (bindWx) {
                    P2();
                    // A null code with the register flag false binds on the strength of the
                    // existing binding instead of a new auth.
                    viewModel.bindWx(null, false);
                } else {
                    WxAuthLauncher.launch(this, wxBindStateKey);
                }
                break;
            }
            case R.id.tv_open_applet: {
                P2();
                viewModel.openApplet();
                break;
            }
            case R.id.tv_register_bind_expert: {
                showRegisterDialog();
                break;
            }
        }
        ClickTracker.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_bind_expert);
        setTitle(R.string.text_bind_expert);
        bindClickListeners();
        initViewModel();
        // Registered after initViewModel, so viewModel is set before any WxAuthEvent handler can
        // run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthEvent event) {
        // Events without a code are ignored.
        if (event.code != null) {
            // A state equal to wxRegisterBindStateKey calls bindWx(code, true), one equal to
            // wxBindStateKey calls bindWx(code, false), and any other state does nothing.
            boolean registerBind = wxRegisterBindStateKey.equals(event.state);
            if (wxBindStateKey.equals(event.state) || registerBind) {
                //调起微信绑定成功后的回调，进行绑定
                P2();
                viewModel.bindWx(event.code, registerBind);
            }

        }
    }

    private void initViewModel() {
        suppressToast = getIntent().getBooleanExtra("data", false);
        bindWx = UserManager.getInstance().getUser().isBindWX();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(BindExpertViewModel.class);
        viewModel.getBindResult().observe(this, this::handleBindResult);
        viewModel.getAppletResult().observe(this, this::handleAppletResult);
    }

    private void bindClickListeners() {

        findViewById(R.id.tv_bind_expert).setOnClickListener(this);
        findViewById(R.id.tv_open_applet).setOnClickListener(this);
        findViewById(R.id.tv_register_bind_expert).setOnClickListener(this);
    }

    private void handleBindResult(DMutableLiveData.Data result) {
        l2();
        if (result.isSuccess()) {
            if (!suppressToast) {
                ToastUtils.showRes(R.string.bind_ok);
            }
            // Posts WxLoginEvent(2) for other subscribers before closing this screen.
            EventBus.getDefault().post(new WxLoginEvent(2));
            finish();
        } else {
            // One specific result code opens the register-and-bind dialog in place of the error
            // toast.
            if ("9002106".equals(result.getCode())) {
                showRegisterDialog();
            } else {
                ToastUtils.show(result.getErrorMsg());
            }
        }
    }

    private void handleAppletResult(DMutableLiveData.Data<ZJSAppletLink> result) {
        l2();
        if (result.isSuccess()) {
            // The home field of the returned link is handed to AppletLauncher.
            AppletLauncher.launch(this, result.getData().home);
        } else {
            ToastUtils.show(result.getErrorMsg());
        }
    }

    /**
     * 显示注册弹框
     */
    private void showRegisterDialog() {
        // The dialog's listener is oneClickRegisterBind, which receives the clicked view for
        // tracking.
        new ConfirmDialog.Builder(this)
                .setListener(this::oneClickRegisterBind)
                .create()
                .show();
    }

    /**
     * 一键注册并绑定
     *
     */
    @SensorsDataInstrumented
    public void oneClickRegisterBind(View view) {
        // Mirrors the bind branch of onClick with the register flag set: a bound user calls
        // bindWx(null, true), others start auth with the register state key; both paths record the
        // click.
        if (bindWx) {
            P2();
            viewModel.bindWx(null, true);
            ClickTracker.trackViewOnClick(view);
            return;
        }
        WxAuthLauncher.launch(this, wxRegisterBindStateKey);
        ClickTracker.trackViewOnClick(view);
    }
}
