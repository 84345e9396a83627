/*
 * Shows the screen reached after a successful publish; its single confirm button routes to home
 * with -1 and then records the click.
 */
package com.evrodor.doctor.module.creation.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import tracking.ClickTracker;
import app.core.main.module.base.router.Router;

@Route(path = "/creation/activity/publish_result")
public class PublishResultActivity extends ActionBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_result);
        setTitle(R.string.creation_result_title);
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Navigation happens before the click is passed to the tracker.
                Router.openHome(PublishResultActivity.this, -1);
                ClickTracker.trackViewOnClick(v);
            }
        });
    }

}
