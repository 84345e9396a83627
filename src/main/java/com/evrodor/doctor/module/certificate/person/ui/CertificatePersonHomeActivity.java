/*
 * Chooses which certificate page to show from the signed-in user's certification state. onCreate
 * shows a loading view, observes the user live data and starts a load. When data arrives,
 * handleCertData shows the content and calls updateCertPage(false), which reads the state from
 * UserSession, not from the delivered data. updateCertPage puts a result, upload or guide fragment
 * in the content frame by tag, and reuses a fragment that already exists. onNewIntent calls it
 * with true, which sends users who are neither passed nor verifying to the upload page.
 */
package com.evrodor.doctor.module.certificate.person.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.certificate.ui.CertificateBackgroundDrawable;
import app.certificate.ui.GradientBackgroundDrawable;

import app.session.UserSession;

import certificate.UserViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.List;

/**
 * 资格认证首页
 */

@Route(path = "/certificate/person/activity/home")
public class CertificatePersonHomeActivity extends ActionBarActivity {

    /**
     * Assigned in onCreate; it stays in loading state until the first user data arrives.
     */
    public EmptyView layoutEmptyView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Unlike the choice screen, this list is not null-checked before the loop.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Pops only while more than one entry is stacked; with zero or one entry the activity
        // finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_home);
        getAppComponent().register(this, "tag_certificate");

        setTitle(R.string.upload_practicing_certificate_title);
        // 取消默认背景
        setWrapperBackground(0);
        // 取消默认的topBar背景
        getActionBarHost().setTopBarBackgroundColor(0);

        getRootView().setBackground(new ColorDrawable(Color.WHITE));

        layoutEmptyView = findViewById(R.id.empty_view);

        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        layoutEmptyView.showLoading();
        // The handler ignores the delivered data's contents, so a failed load still switches to
        // content and picks a page from whatever UserSession holds.
        userViewModel.getUserLiveData().observe(this, this::handleCertData);
        userViewModel.loadUser();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // true here skips the guide page: a user who is not passed, verifying or failed still
        // lands on the upload page.
        updateCertPage(true);
    }

    public static final String TAG_CERT_RESULT = "tag_cert_result";
    public static final String TAG_UPLOAD_CERT = "tag_upload_cert";
    public static final String TAG_CERT_GUIDE = "tag_cert_guide";

    /**
     * Also runs when the load fails; it never checks data for success.
     */
    private void handleCertData(DMutableLiveData.Data data) {
        layoutEmptyView.showContent();
        updateCertPage(false);
    }

    // 根据认证状态切换显示的页面
    public final void updateCertPage(boolean isNewIntent) {
        // Order of checks: passed, then verifying, then failed or new intent, then the guide as
        // the fallback. Example: a verifying user whose certificate failed earlier still gets the
        // result page.
        if (UserSession.getInstance().getUser().isCertPassed()) {
            // A false return means no fragment with that tag could be shown, so a new one is
            // added. The background is set only on that path, so switching back to an existing
            // fragment keeps the last background set.
            if (!switchFragmentWithArgs(R.id.content_frame, TAG_CERT_RESULT, null)) {
                getRootView().setBackground(new ColorDrawable(Color.WHITE));
                addFragment(R.id.content_frame, new CertifiedPersonResultFragment(), TAG_CERT_RESULT);
            }
            setTitle(R.string.upload_practicing_certificate_title);
        } else {
            if (UserSession.getInstance().getUser().isCertVerifying()) {
                if (!switchFragmentWithArgs(R.id.content_frame, TAG_CERT_RESULT, null)) {
                    getRootView().setBackground(new ColorDrawable(Color.WHITE));
                    addFragment(R.id.content_frame, new CertifiedPersonResultFragment(), TAG_CERT_RESULT);
                }
                setTitle(R.string.upload_practicing_certificate_title);
            } else {
                if (UserSession.getInstance().getUser().isCertFail() || isNewIntent) {
                    if (!switchFragmentWithArgs(R.id.content_frame, TAG_UPLOAD_CERT, null)) {
                        getRootView().setBackground(new CertificateBackgroundDrawable(this));
                        addFragment(R.id.content_frame, new UploadCertificatePersonFragment(), TAG_UPLOAD_CERT);
                    }
                    setTitle(R.string.upload_practicing_certificate_title);
                } else {
                    // Reached only on the first load, when the user is not passed, verifying or
                    // failed.
                    if (!switchFragmentWithArgs(R.id.content_frame, TAG_CERT_GUIDE, null)) {
                        getRootView().setBackground(new GradientBackgroundDrawable(this));
                        addFragment(R.id.content_frame, new CertificateGuideFragment(), TAG_CERT_GUIDE);
                    }
                    // Only the guide page uses the doctor title; the other three branches use the
                    // upload title.
                    setTitle(R.string.doctor_certificate_title);
                }
            }
        }
    }
}
