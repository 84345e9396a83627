/*
 * Shows a completion page whose records button logs the click with the tracker and then opens the
 * overdue-export screen through the router.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import android.os.Bundle;
import android.view.View;

import tracking.ClickTracker;
import tracking.TrackClick;
import app.router.CynelinRouter;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

/**
 * 提醒完成页
 */
public class NextPlanOverdueNoticeSuccessActivity extends ActionBarActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_plan_overdue_notice_success);
        setTitle(R.string.next_plan_overdue_remind);
        findViewById(R.id.records_btn).setOnClickListener(v -> onRecordsClick(v));
    }

    /**
     * The click lambda in onCreate forwards the clicked view here, so the tracker receives the
     * real button view.
     */
    @TrackClick
    private void onRecordsClick(View v) {
        ClickTracker.trackViewOnClick(v);
        CynelinRouter.openNextPlanOverdueExport(this);
    }

}
