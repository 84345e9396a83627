/*
 * Picks the certificate upload screen: it puts the upload fragment into the content frame over a
 * certificate background and clears the default wrapper and top bar backgrounds. Activity results
 * go on to the attached fragments, and the back key closes the screen.
 */
package com.evrodor.doctor.module.certificate.person.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import app.certificate.ui.CertificateBackgroundDrawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.List;

/**
 * 上传资格认证
 */

@Route(path = "/certificate/person/activity/choice")
public class CertificatePersonChoiceActivity extends ActionBarActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each attached fragment gets the result, so a fragment that started another activity sees
        // its outcome here; the list is null-checked before the loop.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back ends the activity at once and never pops any fragment back stack entry.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_choice);
        getAppComponent().register(this, "tag_certificate");

        setTitle(R.string.upload_practicing_certificate_title);
        // 取消默认背景
        setWrapperBackground(0);
        // 取消默认的topBar背景
        getActionBarHost().setTopBarBackgroundColor(0);

        getRootView().setBackground(new CertificateBackgroundDrawable(this));

        getOrCreateFragment(R.id.content_frame, UploadCertificatePersonFragment.class, new Bundle());
    }
}
