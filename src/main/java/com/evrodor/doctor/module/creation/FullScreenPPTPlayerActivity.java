/*
 * Shows a PPT in a player widget on its own page: the widget is found and given this activity as
 * its full-screen listener, then filled with the PPTParam from the "data" extra.
 */
package com.evrodor.doctor.module.creation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.param.PPTParam;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.creation.ui.widget.PPTItemPlayerWidget;

/**
 * 全屏显示ppt
 */
@Route(
        path = "/creation/activity/ppt_full_screen"
)
public class FullScreenPPTPlayerActivity extends BaseActivity
        implements PPTItemPlayerWidget.OnFullScreenClickListener {

    private PPTItemPlayerWidget playerWidget;

    /**
     * Must run after initPlayer, which assigns playerWidget; a missing extra passes null to
     * setData.
     */
    private void loadPptData(){
        Intent intent = getIntent();
        PPTParam data = (PPTParam) intent.getSerializableExtra("data");
        playerWidget.setData(data);
    }

    private void initPlayer() {
        playerWidget = findViewById(R.id.ppt_detail_player);
        playerWidget.setOnFullScreenClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_ppt_player);
        initPlayer();
        loadPptData();
    }

    @Override
    public void onFullScreenClick(View view) {
        // The full-screen control acts as the way out here, ending the page through the inherited
        // back handling.
        super.onBackPressed();
    }
}
