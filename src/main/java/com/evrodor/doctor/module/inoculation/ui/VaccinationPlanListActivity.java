/*
 * Hosts the vaccination plan list fragment in a plain frame layout. It passes activity results on
 * to all of its fragments and closes on back.
 */
package com.evrodor.doctor.module.inoculation.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.module.cynelin.ui.fragment.VaccinationPlanListFragment;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

@Route(path = "/cynelin/activity/plan_list")
public class VaccinationPlanListActivity extends ActionBarActivity {

    /**
     * Fragments started activities through this host, so each result is passed to all of them.
     * Each fragment must filter by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without setting a result, as the plan home does.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_content);
        // Places the list fragment in content_frame with an empty argument bundle.
        getOrCreateFragment(R.id.content_frame, VaccinationPlanListFragment.class, new Bundle());
    }

}
