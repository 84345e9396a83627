/*
 * Final screen of the certificate flow: it shows CertifiedResultsFragment and then asks the base
 * class to finish the activities tagged "tag_certificate".
 */
package com.evrodor.doctor.module.certificate.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import java.util.List;

@Route(path = "/certificate/activity/result")
public class CertifiedResultsActivity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ql);
        setContentView(R.layout.ac);
        replaceFragment(R.id.gn, CertifiedResultsFragment.class, new Bundle());
        // This runs after the fragment is placed. This class does not override initActivityTag,
        // unlike the home, choice and upload screens, which add that tag.
        finishTaggedActivities("tag_certificate");
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Results are forwarded to every fragment regardless of request code.
     */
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
