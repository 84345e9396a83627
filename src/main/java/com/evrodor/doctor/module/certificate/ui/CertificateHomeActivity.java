/*
 * Entry screen of the certificate flow. It shows a loading state and asks
 * CertificateCategoryViewModel to load. When the view model publishes data, it hides the loading
 * view and places either CertificateChoiceFragment or CertifiedResultsFragment in the container.
 * That choice depends only on the session user's isNeedUploadCert flag, not on the content or
 * success of the loaded data. Like the other certificate screens, it carries the "tag_certificate"
 * tag and forwards every activity result to all of its fragments.
 */
package com.evrodor.doctor.module.certificate.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.common.widget.EmptyView;
import com.evrodor.doctor.module.DoctorApp;
import app.session.UserSession;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.certificate.viewmodel.CertificateCategoryViewModel;

import java.util.List;

@Route(path = "/certificate/activity/home")
public class CertificateHomeActivity extends ActionBarActivity {
    private EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);
        setTitle(R.string.ql);
        emptyView = findViewById(R.id.jl);
        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes, but load() is still called again each time onCreate runs.
        CertificateCategoryViewModel certificateCategoryViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(DoctorApp.getInstance())).get(CertificateCategoryViewModel.class);
        emptyView.showLoading();
        // The observer is attached before load(), so the result of this load reaches
        // onDataChanged; each later emission replaces the fragment again.
        certificateCategoryViewModel.getData().observe(this, data -> onDataChanged(data));
        certificateCategoryViewModel.load();
    }

    private void onDataChanged(DMutableLiveData.Data data) {
        emptyView.hide();
        if (UserSession.getInstance().getUser().isNeedUploadCert()) {
            replaceFragment(R.id.gn, CertificateChoiceFragment.class, new Bundle());
        } else {
            replaceFragment(R.id.gn, CertifiedResultsFragment.class, new Bundle());
        }
    }

    @Override
    protected void initActivityTag() {
        addActivityTag("tag_certificate");
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if(fragments!=null){
            for(Fragment fragment:fragments){
                fragment.onActivityResult(requestCode,resultCode,data);
            }
        }
    }
}
