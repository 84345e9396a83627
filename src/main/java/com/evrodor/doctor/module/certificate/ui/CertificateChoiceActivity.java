/*
 * Screen that hosts CertificateChoiceFragment in its container, tags itself with "tag_certificate"
 * so it can be finished along with that group, and sends back presses to the base class handler.
 */
package com.evrodor.doctor.module.certificate.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import java.util.List;

@Route(path = "/certificate/activity/choice")
public class CertificateChoiceActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_);
        setTitle(R.string.ql);
        replaceFragment(R.id.gn, CertificateChoiceFragment.class, new Bundle());
    }

    @Override
    protected void initActivityTag() {
        addActivityTag("tag_certificate");
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * Every result, whatever its request code, is passed to each fragment in the support fragment
     * manager, so each fragment has to check requestCode itself.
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
