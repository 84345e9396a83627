/*
 * Plays a message video full screen. The video and cover URLs come from intent extras and go to a
 * FullscreenVideoController bound to the layout's player view. System back presses and
 * configuration changes are forwarded to that controller.
 */
package com.evrodor.doctor.module.message.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.player.DVideoPlayer;

import app.player.FullscreenVideoController;
import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/chat/activity/video")
public class MessageVideoActivity extends BaseActivity implements View.OnClickListener {

    FullscreenVideoController playerController;

    @Override
    public void onBackPressed() {
        // Fullscreen is left before the default back handling finishes the activity.
        playerController.exitFullscreen();
        super.onBackPressed();
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // The toolbar back button calls the default back handling directly, without calling
        // exitFullscreen.
        if(v.getId() == R.id.iv_back){
            super.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on so the controller can adjust the player.
        playerController.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setUseWrapper(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_video);
        DVideoPlayer player = findViewById(R.id.gsy_player);
        findViewById(R.id.iv_back).setOnClickListener(this);
        String video = getIntent().getStringExtra("messageVideoPlay");
        String cover = getIntent().getStringExtra("messageVideoCover");
        // Created in onCreate; onBackPressed and onConfigurationChanged depend on it being
        // non-null.
        playerController = new FullscreenVideoController(this);
        playerController.setUpPlayWithCache(player, video, cover);

    }
}
