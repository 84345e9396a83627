/*
 * Chooser page for publishing either a video or a PPT. Each tracked click, whether on the backdrop
 * container, one of the two options or cancel, ends by closing the page. Only the two options
 * first route to their publish page. Closing skips the exit animation. setVideoLabel and
 * setPptLabel let a caller replace each option's text and top icon once onCreate has found the
 * text views.
 */
package com.evrodor.doctor.module.creation.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.router.CreationRouter;

@Route(path = "/creation/activity/select_publish_type")
public class SelectPublishTypeActivity extends BaseActivity implements View.OnClickListener {

    public TextView videoText;

    public TextView pptText;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the close transition. It is called right after
        // finish, as the platform expects.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_publish_type);
        findViewById(R.id.container).setOnClickListener(this);
        findViewById(R.id.video).setOnClickListener(this);
        findViewById(R.id.ppt).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        videoText = findViewById(R.id.tv_video);
        pptText = findViewById(R.id.tv_ppt);
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        int id = v.getId();
        if (R.id.video == id) {
            CreationRouter.openPublishVideo(this);
        } else if (R.id.ppt == id) {
            CreationRouter.openPublishPpt(this);
        }
        // Runs for every click, so tapping the container or cancel just closes the page, and
        // choosing an option closes it behind the newly opened one.
        finish();
    }

    public void setVideoLabel(int textRes,Drawable drawable) {
        // -1 keeps the current text; any other value is used as a string resource id.
        if (textRes != -1) {
            videoText.setText(textRes);
        }
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so these are first set to
            // its intrinsic size. The icon is placed above the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            videoText.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public void setPptLabel(int textRes,Drawable drawable) {
        if (textRes != -1) {
            pptText.setText(textRes);
        }
        if (drawable != null) {
            // Same bounds rule as in setVideoLabel.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            pptText.setCompoundDrawables(null, drawable, null, null);
        }
    }
}
