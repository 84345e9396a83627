/*
 * Full-screen page that plays the PPTParam passed in the intent extra "data" through a
 * PPTItemPlayerWidget. onCreate finds the widget before reading the extra, because initData needs
 * it. The widget's full-screen button then closes the page.
 */
package com.evrodor.doctor.module.creation.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.param.PPTParam;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.creation.ui.widget.PPTItemPlayerWidget;

import com.alibaba.android.arouter.facade.annotation.Route;
import java.io.Serializable;

/**
 * 全屏的PPT播放页
 */
@Route(path = "/creation/activity/ppt_full_screen")
public class FullScreenPPTPlayerActivity extends BaseActivity implements PPTItemPlayerWidget.OnFullScreenClickListener {

    public PPTItemPlayerWidget playerWidget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ppt_player);
        initViews();
        initData();
    }

    @Override
    public void onFullScreenClick(View v) {
        // Runs the normal back handling, so leaving full screen returns to the previous page.
        super.onBackPressed();
    }

    public final void initData() {
        Serializable param = getIntent().getSerializableExtra("data");
        // The extra must be a PPTParam, or the cast throws ClassCastException. A missing extra
        // passes null to setData.
        playerWidget.setData((PPTParam) param);
    }

    public final void initViews() {
        playerWidget = (PPTItemPlayerWidget) findViewById(R.id.ppt_detail_player);
        playerWidget.setOnFullScreenClickListener(this);
    }
}
