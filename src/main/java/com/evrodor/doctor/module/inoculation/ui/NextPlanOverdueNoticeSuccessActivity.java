/*
 * Confirmation screen shown after an overdue next-dose notice; its only action, the records
 * button, opens the notice records screen through NoticeNavigator and records the click.
 */
package com.evrodor.doctor.module.inoculation.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import tracking.ClickTracker;
import lib.app.doctor.module.base.helper.NoticeNavigator;

/**
 * 下一针逾期提醒成功页面
 *
 */
public class NextPlanOverdueNoticeSuccessActivity extends ActionBarActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_plan_overdue_notice_success);
        setTitle(R.string.next_plan_overdue_remind);
        findViewById(R.id.records_btn).setOnClickListener(v -> openNoticeRecords(v));
    }

    /**
     * Tracked after navigating, so the click is recorded once per tap.
     */
    @SensorsDataInstrumented
    private void openNoticeRecords(View v){
        NoticeNavigator.open(this);
        ClickTracker.trackViewOnClick(v);
    }
}
