/*
 * Changes the account phone in two fragment steps. After verifying the old phone, a successful
 * code check switches to VerifyNewPhoneFragment and loads the modify info, whose alert text is
 * saved. A successful login result then adds the success fragment, which shows that text under the
 * "des" key. Once phoneChanged is set, leaving through the back button or the success fragment's
 * back listener logs out and opens login.
 */
package com.evrodor.doctor.module.login.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.user.model.PhoneModifyInfo;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.login.ui.verifyphone.VerifyChangePhoneSuccessFragment;
import com.evrodor.doctor.module.login.ui.verifyphone.VerifyNewPhoneFragment;
import com.evrodor.doctor.module.login.ui.verifyphone.VerifyOldPhoneFragment;
import com.evrodor.doctor.module.login.ui.widget.VCodeManager;

import androidx.annotation.Nullable;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.router.LoginRouter;
import app.session.UserSession;
import app.util3.ToastUtils;
import app.login.viewmodel.PhoneLoginViewModel;

/**
 * 类描述：更改手机号
 */
@Route(path = "/login/activity/phone_change")
public class ChangePhoneActivity extends ActionBarActivity {
    public PhoneLoginViewModel viewModel;
    /**
     * This becomes true only when the new phone's login result succeeds, and onBackPressed reads
     * it.
     */
    public boolean phoneChanged = false;
    /**
     * This stays null if the modify info has not come back successfully by the time the new phone
     * is verified, and then "des" carries null.
     */
    public String alertMessage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change);
        trackPage("change");
        viewModel = new ViewModelProvider(this).get(PhoneLoginViewModel.class);
        setTitle(R.string.change_phone_number);
        showOldPhoneFragment();
        observeViewModel();
    }

    public final void observeViewModel() {
        viewModel.getVcodeCheckResult().observe(this, data -> onOldPhoneVerified(data));
        viewModel.getLoginResult().observe(this, data -> onNewPhoneVerified(data));
        viewModel.getPhoneModifyInfo().observe(this, data -> onAlertLoaded(data));
    }

    public final void showOldPhoneFragment() {
        // Clears the VCodeManager cache entry for key 9. The same entry is cleared again once the
        // old phone passes, so each step starts without it.
        VCodeManager.getInstance().removeCache(9);
        getOrCreateFragment(R.id.content_frame, VerifyOldPhoneFragment.class, new Bundle());
    }

    private void onOldPhoneVerified(DMutableLiveData.Data data) {
        initData();
        if (data.isSuccess()) {
            VCodeManager.getInstance().removeCache(9);
            getOrCreateFragment(R.id.content_frame, VerifyNewPhoneFragment.class, new Bundle());
            // Requested only after the old phone passes. The reply reaches onAlertLoaded.
            viewModel.loadPhoneModifyInfo(2);
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    private void onAlertLoaded(DMutableLiveData.Data data) {
        initData();
        // The alert is kept only from a success with non-null data, so a failure leaves any
        // earlier message in place.
        if (data.isSuccessDataNotNull()) {
            PhoneModifyInfo modifyInfo = (PhoneModifyInfo) data.getData();
            if (modifyInfo != null) {
                this.alertMessage = modifyInfo.getAlertMsg();
            }
        }
    }

    private void onNewPhoneVerified(DMutableLiveData.Data data) {
        initData();
        if (data.isSuccess()) {
            phoneChanged = true;
            VerifyChangePhoneSuccessFragment fragment = new VerifyChangePhoneSuccessFragment();
            fragment.setBackListener(() -> finishPhoneChange());
            Bundle bundle = new Bundle();
            bundle.putString("des", alertMessage);
            addFragmentWithBundle(R.id.content_frame, fragment, "", bundle, false);
        } else {
            phoneChanged = false;
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    public final void finishPhoneChange() {
        UserSession.getInstance().logout();
        LoginRouter.openLogin(this);
    }

    @Override
    public void onBackPressed() {
        if (phoneChanged) {
            finishPhoneChange();
        }
        finish();
    }
}
