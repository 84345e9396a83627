/*
 * Hosts the recommended-plan list fragment in a plain frame layout. When the fragment reports an
 * added plan, this screen shows a success toast, returns RESULT_OK and closes. Back closes it
 * without setting a result.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import android.os.Bundle;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.cynelin.ui.fragment.RecommendVaccinationPlanLisFragment;

import app.util3.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
/**
 * 推荐的疫苗接种计划列表
 */
@Route(path = "/cynelin/activity/recommend_plan_list")
public class RecommendVaccinationPlanListActivity extends ActionBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_content);

        // The listener is attached on every onCreate, so a fragment returned after recreation also
        // reports back here.
        RecommendVaccinationPlanLisFragment fragment = getOrCreateFragment(R.id.content_frame, RecommendVaccinationPlanLisFragment.class, new Bundle());
        fragment.setOnAddFinishListener(this::onPlanAdded);
    }

    private void onPlanAdded() {
        ToastUtils.showShortToastRes(R.string.add_vaccination_plan_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
