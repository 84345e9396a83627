/*
 * Picks which outpatient admission guide to show once the current hospital's certification info
 * arrives. onCreate sets up the layout and background, then calls loadHospitalCert. That method
 * puts the empty view into its empty state, requests the cert and, on success, chooses the admin
 * or member guide. Each guide method builds a new OutpatientCertGuideFragment and swaps it into
 * the content frame. On error the empty view gets a retry action that runs the same load again.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.certificate.outpatient.constant.Admin;
import com.evrodor.doctor.module.certificate.outpatient.constant.Member;
import com.evrodor.doctor.module.certificate.outpatient.ui.fragment.OutpatientCertGuideFragment;

import app.certificate.ui.GradientBackgroundDrawable;

import androidx.annotation.Nullable;
import app.session.UserSession;

import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;
/**
 * 门诊主页Activity，主要工作是获取到医院信息后，确定展示“成员入驻”页面还是“发起入驻”页面
 */
@Route(path = "/certificate/outpatient/activity/home")
public class OutpatientAdmissionHomeActivity extends ActionBarActivity {

    public EmptyView emptyView;
    public OutpatientCertGuideFragment guideFragment;

    /**
     * A missing or unpassed cert shows the admin guide. A passed cert shows the admin guide only
     * when the user has joined the current hospital and is either cert-passed or its admin;
     * otherwise it shows the member guide. For example, a passed cert for a user who has joined
     * but is neither cert-passed nor admin gets the member guide.
     */
    public final void loadHospitalCert() {
        emptyView.showEmpty();

        UserSession.getInstance().getUser().getCurrentHospitalCert(new DataCallback<HospitalCertInfoEntity>() {
            @Override
            public void onSuccess(@Nullable HospitalCertInfoEntity data) {
                emptyView.showContent();
                if (data != null && data.isPass()) {
                    if (UserSession.getInstance().getUser().hasJoinCurrentHospital() &&
                            (UserSession.getInstance().getUser().isCertPassed() || UserSession.getInstance().getUser().isCurrentHospitalAdmin())) {
                        showAdminGuide();
                    } else {
                        showMemberGuide();
                    }
                } else {
                    showAdminGuide();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The retry action runs the whole load again through reloadHospitalCert, which
                // records the click first.
                emptyView.setErrorAction(msg, v -> reloadHospitalCert(v));
            }
        });
    }

    @TrackClick
    private void reloadHospitalCert(View view) {
        ClickTracker.trackViewOnClick(view);

        loadHospitalCert();
    }

    public final void showGuideFragment() {
        // The cert callback can arrive after the activity has started closing, so the transaction
        // is skipped then. commitAllowingStateLoss lets it run even after the state has been
        // saved. guideFragment must be assigned before this is called.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, guideFragment).show(guideFragment).commitAllowingStateLoss();
    }

    public void showMemberGuide() {
        setTitle(R.string.member_admission_title);
        guideFragment = OutpatientCertGuideFragment.newInstance(Member.INSTANCE);
        showGuideFragment();
    }

    public void showAdminGuide() {
        setTitle(R.string.admission_title);
        guideFragment = OutpatientCertGuideFragment.newInstance(Admin.INSTANCE);
        showGuideFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to every fragment attached to this manager so the guide fragment
        // receives it too.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outpatient_admission);
        getAppComponent().register(this, "tag_certificate");
        // emptyView must be found before loadHospitalCert runs, because that method uses it at
        // once.
        emptyView = findViewById(R.id.empty_view);
        setWrapperBackground(0);
        getActionBarHost().setTopBarBackgroundColor(Color.TRANSPARENT);
        getRootView().setBackground(new GradientBackgroundDrawable(this));

        loadHospitalCert();
    }
}
