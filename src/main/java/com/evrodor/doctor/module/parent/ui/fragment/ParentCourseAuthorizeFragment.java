/*
 * Authorization screen: tapping the bottom button shows loading and asks the profile view model to
 * load a flag. The observed result hides loading and then either shows an avatar upload dialog or
 * toasts the error message. Dismissing that dialog notifies the optional dismiss callback. When
 * the "type" argument was 2, it also opens the category route and finishes the host activity.
 * Activity results are forwarded to the dialog, so a flow started from the dialog can receive
 * them.
 */
package com.evrodor.doctor.module.parent.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import ui.AvatarUploadDialog;
import app.router.ParentRouter;
import app.share.StatisticsFragment;
import app.tip.ModifyHeadDialog;
import app.util3.ToastUtils;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import profile.ProfileViewModel;

public class ParentCourseAuthorizeFragment extends StatisticsFragment {

    public TextView bottomButton;
    public ModifyHeadDialog dialog;
    public DismissCallback dismissCallback;
    public int authorizeType;
    public ProfileViewModel viewModel;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_parent_course_authorize;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        BaseBundle bundle = getArguments();
        // Without a "type" argument authorizeType stays 0, so dismissing the dialog does not
        // trigger the category navigation.
        if (bundle != null && bundle.containsKey("type")) {
            authorizeType = bundle.getInt("type");
        }
        bottomButton = contentView.findViewById(R.id.tv_bottom_button);
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        viewModel.getFlagLiveData().observe(this, data -> ParentCourseAuthorizeFragment.this.onAuthorizeResult(data));
        bottomButton.setOnClickListener(v -> ParentCourseAuthorizeFragment.this.onConfirmClick(v));
    }

    private void onAuthorizeResult(DMutableLiveData.Data data) {
        hideLoading();
        if (data.isSuccess()) {
            // The dialog is created once and reused on later successful results; the dismiss
            // listener is set again after each show.
            if (dialog == null) {
                dialog = new AvatarUploadDialog();
            }
            dialog.showDialog(getChildFragmentManager());
            dialog.setOnDismissListener(dialog -> onDialogDismiss(dialog));
        } else {
            ToastUtils.showShortToast(data.getErrorMsg());
        }
    }

    @TrackClick
    private void onConfirmClick(View view) {
        ClickTracker.trackViewOnClick(view);
        showLoading();
        viewModel.loadFlag();
    }

    private void onDialogDismiss(DialogInterface dialog) {
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        if (authorizeType == 2) {
            Activity activity = getHostActivity();
            ParentRouter.openCategory(activity);
            // openCategory is called even when the host activity is null; only finish is guarded.
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public interface DismissCallback {
        void onDismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialog != null) {
            dialog.onActivityResult(requestCode, resultCode, data);
        }
    }

}
