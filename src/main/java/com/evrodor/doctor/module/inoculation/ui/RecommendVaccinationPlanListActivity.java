/*
 * Hosts RecommendPlanFragment in a plain frame layout; when the fragment reports a result, this
 * activity shows a success toast, returns RESULT_OK to its caller and closes.
 */
package com.evrodor.doctor.module.inoculation.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import app.util3.ToastUtils;
import lib.app.doctor.module.inoculation.ui.RecommendPlanFragment;

/**
 * 推荐计划，这里只是简单包装了一下，推荐计划列表在Fragment中
 *
 */
@Route(path = "/cynelin/activity/recommend_plan_list")
public class RecommendVaccinationPlanListActivity extends ActionBarActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_content);

        // Starts the fragment with an empty Bundle; the callback is the only way this screen
        // returns RESULT_OK.
        replaceFragment(R.id.content_frame, RecommendPlanFragment.class, new Bundle())
                .setOnResultCallback(() -> onPlanAdded());
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishActivity, so it sets no result here.
        finishActivity();
    }

    /**
     * Runs from the fragment's result callback: it shows the toast, then sets RESULT_OK before
     * finishing.
     */
    private void onPlanAdded() {
        ToastUtils.showToast(R.string.add_vaccination_plan_success);
        setResult(RESULT_OK);
        finish();
    }
}
