/*
 * Hosts the science library screen: it sets a white title bar and background and places a
 * ScienceContentFragment in the content frame.
 */
package com.evrodor.doctor.module.library.ui;

import android.os.Bundle;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.player.ActivityPlayerManager;

import app.util2.ColorUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/lib/activity/home")
public class LibraryHomeActivity extends ActionBarActivity {

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of going through the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_home);
        setTitle(R.string.popular_science_lib);
        ActivityPlayerManager.create(this);

        getActionBarHost().setTopBarBackgroundColor(ColorUtils.getColor(this, R.color.white));
        setWrapperBackground(ColorUtils.getColor(this, R.color.white));
        getOrCreateFragment(R.id.content_frame, ScienceContentFragment.class, new Bundle());
    }
}
