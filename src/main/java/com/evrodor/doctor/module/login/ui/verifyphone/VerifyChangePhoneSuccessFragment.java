/*
 * Success page shown after the phone number is changed. The title comes from the "des" argument,
 * or the default success text if that argument is missing or empty. The back button closes the
 * host activity, unless a back listener was set before initView ran, in which case it calls that
 * listener instead.
 */
package com.evrodor.doctor.module.login.ui.verifyphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.share.StatisticsFragment;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;

import androidx.annotation.Nullable;
/**
 * 手机号码修改成功
 */
public class VerifyChangePhoneSuccessFragment extends StatisticsFragment {

    public String message;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The default action finishes the whole host activity.
        rootView.findViewById(R.id.back_page).setOnClickListener((v) -> onCloseClick(v));
        TextView textView = rootView.findViewById(R.id.tv_change_title);
        // This replaces the close handler, so setBackListener must be called before initView;
        // setting it later leaves the close behaviour in place.
        if (backListener != null) {
            rootView.findViewById(R.id.back_page).setOnClickListener((v) -> onBackClick(v));
        }
        if(!TextUtils.isEmpty(message)){
            textView.setText(message);
        }else {
            textView.setText(getString(R.string.change_phone_success));
        }
    }

    @TrackClick
    private void onBackClick(View src) {
        ClickTracker.trackViewOnClick(src);
        backListener.onBack();
    }

    @TrackClick
    private void onCloseClick(View src) {
        ClickTracker.trackViewOnClick(src);
        requireActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, message stays null and the default text is shown.
        Bundle bundle = getArguments();
        if(bundle != null){
            message = bundle.getString("des");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_phone_success;
    }

    public OnBackListener backListener;

    public void setBackListener(OnBackListener backListener) {
        this.backListener = backListener;
    }

    public interface OnBackListener {
        void onBack();
    }
}
