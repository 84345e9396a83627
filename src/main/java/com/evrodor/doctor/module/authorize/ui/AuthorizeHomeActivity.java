/*
 * Shows the platform and user behind a scanned authorization request and lets the user agree to it
 * or reject it. onCreate takes the request string from the "data" intent extra, reports the scan,
 * wires two LiveData observers on AuthorizeViewModel and then fetches platform info; every later
 * view-model call gets that same requestData. The platform-info observer either fills the client
 * and user views or turns the empty view into a retry control. The result observer toasts the
 * outcome and closes the screen on success. Agree and reject both show loading before calling the
 * view model.
 */
package com.evrodor.doctor.module.authorize.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.authorize.model.PlatformInfoModel;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.util3.ToastUtils;

import authviewmodel.AuthorizeViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/authorize/activity/authorize_home")
public class AuthorizeHomeActivity extends ActionBarActivity implements View.OnClickListener {

    /**
     * Raw request string from the "data" extra, null if the extra is absent, passed unchanged to
     * reportScanned, fetchPlatformInfo, authorize and revoke.
     */
    public String requestData;
    public AuthorizeViewModel viewModel;
    public RemoteImageView clientIcon;
    public TextView platformName;
    public TextView platformTip;
    public RemoteImageView userIcon;
    public TextView userName;
    public TextView userTip;
    public EmptyView emptyView;

    /**
     * Static forwarders reach instance members from code that holds only an activity reference;
     * the anonymous observer and retry listener in onCreate use getEmptyView and reload.
     */
    public static EmptyView getEmptyView(AuthorizeHomeActivity activity) {
        return activity.emptyView;
    }

    public static void bindPlatformInfo(AuthorizeHomeActivity activity, PlatformInfoModel model) {
        activity.showPlatformInfo(model);
    }

    public static void reload(AuthorizeHomeActivity activity) {
        activity.loadAuthorizeInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize_home);
        setTitle(R.string.authorize_title);

        clientIcon = findViewById(R.id.platform_icon);
        platformName = findViewById(R.id.platform_name);
        platformTip = findViewById(R.id.platform_tip);
        userIcon = findViewById(R.id.user_icon);
        userName = findViewById(R.id.user_name);
        userTip = findViewById(R.id.user_tip);
        emptyView = findViewById(R.id.empty_view);
        // The empty view stays visible until a successful platform-info result hides it.
        emptyView.showEmpty();

        findViewById(R.id.agree).setOnClickListener(this);
        findViewById(R.id.reject).setOnClickListener(this);

        requestData = getIntent().getStringExtra("data");
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AuthorizeViewModel.class);
        viewModel.reportScanned(requestData);
        viewModel.getPlatformInfoLiveData().observe(this, new Observer<DMutableLiveData.Data<PlatformInfoModel>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<PlatformInfoModel> platformInfoModelData) {
                if (platformInfoModelData.isSuccess()) {
                    getEmptyView(AuthorizeHomeActivity.this).setVisibility(View.GONE);
                    showPlatformInfo(platformInfoModelData.getData());
                } else {
                    // On failure the empty view shows the error message, and its action re-runs
                    // fetchPlatformInfo through reload, so a failed load can be retried without
                    // reopening the screen.
                    getEmptyView(AuthorizeHomeActivity.this).setErrorAction(platformInfoModelData.getErrorMsg(), new View.OnClickListener() {
                        @Override
                        @TrackClick
                        public void onClick(View v) {
                            ClickTracker.trackViewOnClick(v);
                            reload(AuthorizeHomeActivity.this);
                        }
                    });
                }
            }
        });
        viewModel.getResultLiveData().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Boolean> booleanData) {
                // Called for both outcomes, after the showLoading issued by onClick.
                initData();
                if (booleanData.isSuccess()) {
                    ToastUtils.showShortToast(ResUtils.getString(R.string.authorize_success));
                    // Only a successful result closes the screen; on failure the user stays and
                    // can press agree or reject again.
                    finish();
                } else {
                    ToastUtils.showShortToast(booleanData.getErrorMsg());
                }
            }
        });

        // Must run after viewModel and requestData are assigned, because loadAuthorizeInfo reads
        // both.
        loadAuthorizeInfo();
    }

    public final void loadAuthorizeInfo() {
        viewModel.fetchPlatformInfo(requestData);
    }


    /**
     * A null client or user skips that half and leaves its views as the layout set them; the
     * platform name is formatted into R.string.platform_name, while the user name is shown as is.
     */
    public final void showPlatformInfo(PlatformInfoModel platformInfoModel) {
        if (platformInfoModel.client != null) {
            clientIcon.loadUrlRounded(platformInfoModel.client.headUrl, R.drawable.u_icon);
            platformName.setText(ResUtils.getFormattedString(R.string.platform_name, platformInfoModel.client.name));
            platformTip.setText(platformInfoModel.client.tips);
        }
        if (platformInfoModel.user != null) {
            userIcon.loadUrlRounded(platformInfoModel.user.headUrl, R.drawable.u_icon);
            userName.setText(platformInfoModel.user.name);
            userTip.setText(platformInfoModel.user.tips);
        }
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        int id = v.getId();
        if (R.id.agree == id) {
            showLoading();
            viewModel.authorize(requestData);
        } else if (R.id.reject == id) {
            showLoading();
            viewModel.revoke(requestData);
        }
    }
}
