/*
 * Shown while the account is being cancelled. The user can withdraw the cancellation and go on to
 * the main screen, or log out and start a new login. The withdraw button shows loading and calls
 * the view model, whose result is observed in onWithdrawn. The login button ends the session,
 * opens the login screen and closes this one.
 */
package com.evrodor.doctor.module.login.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.binding.ActivityCancelAccountSuccessBinding;
import app.login.viewmodel.AccountCancellationViewModel;
import app.router.LoginRouter;
import app.router.MainRouter;
import app.session.UserSession;
import app.util3.ToastUtils;
import tracking.ClickTracker;
import tracking.TrackClick;

/**
 * 类描述：账号注销中的提示页。The server answers 9000106 (or login step 6) while the account is
 * being cancelled: the user may withdraw the cancellation and go on, or log in with another account.
 */
@Route(path = "/login/activity/cancel_account_success")
public class CancelAccountSuccessActivity extends ActionBarActivity {
    public AccountCancellationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCancelAccountSuccessBinding binding = ActivityCancelAccountSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.cancel_account_title);
        // Obtained after setContentView and before any listener can use it. The observer follows
        // this activity's lifecycle.
        viewModel = new ViewModelProvider(this).get(AccountCancellationViewModel.class);
        viewModel.getCancelResult().observe(this, this::onWithdrawn);
        binding.withdrawBtn.setOnClickListener(new View.OnClickListener() {
            @TrackClick
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewOnClick(view);
                showLoading();
                // The outcome is not returned here; it comes back through getCancelResult to
                // onWithdrawn.
                viewModel.cancelAccount();
            }
        });
        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @TrackClick
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewOnClick(view);
                // The session is logged out before the login screen opens, and finish keeps back
                // navigation from returning here.
                UserSession.getInstance().logout();
                LoginRouter.openLogin(CancelAccountSuccessActivity.this);
                finish();
            }
        });
    }

    /** The cancellation is withdrawn: the account goes on to the main screen. */
    private void onWithdrawn(DMutableLiveData.Data<Void> data) {
        // Runs before either branch, for success and failure alike.
        initData();
        if (data.isSuccess()) {
            MainRouter.openMainActivity(this);
            finish();
        } else {
            // The message comes from the result itself, and the user stays on this screen to try
            // again.
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }
}
