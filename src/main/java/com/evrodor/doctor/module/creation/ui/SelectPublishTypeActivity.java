/*
 * Shows a chooser anchored to the bottom at full width, whose picture, video and PPT buttons route
 * to the matching publish screen. Every click it listens to, including the background container
 * and cancel, finishes the chooser, and the finish override turns off the exit animation.
 */
package com.evrodor.doctor.module.creation.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import tracking.ClickTracker;
import app.core.main.module.base.router.Router;

@Route(path = "/creation/activity/select_publish_type")
public class SelectPublishTypeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeEnabled(false);
        setContentView(R.layout.activity_select_publish_type);

        // These window attributes pin the content to the bottom at full screen width, with a
        // height that wraps the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        findViewById(R.id.container).setOnClickListener(this);

        findViewById(R.id.picture).setOnClickListener(this);
        findViewById(R.id.video).setOnClickListener(this);
        findViewById(R.id.ppt).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.picture == id) {
            Router.openPicturePublish(this);
        } else if (R.id.video == id) {
            Router.openVideoPublish(this);

        } else if (R.id.ppt == id) {
            Router.openPptPublish(this);
        }
        // finish runs for every handled click, so choosing a type closes the chooser, and tapping
        // the container or cancel only dismisses it.
        finish();
        ClickTracker.trackViewOnClick(v);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources turns off the closing transition.
        overridePendingTransition(0, 0);
    }
}
