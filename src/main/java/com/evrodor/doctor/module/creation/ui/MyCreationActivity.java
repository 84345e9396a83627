/*
 * Shows the popular science list in content_frame for every user, using the creation home layout,
 * with no check on the user's flags. Back leaves through exitPage.
 */
package com.evrodor.doctor.module.creation.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.photopicker.PhotoPickActivity;

import app.shared.doctor.module.creation.science.PopularScienceFragment;

/**
 * “我的创作”，展示科普内容
 */
@Route(path = "/creation/activity/my_creation")
public class MyCreationActivity extends PhotoPickActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_home);
        setTitle(R.string.popular_science);

        Bundle bundle = new Bundle();
        showFragment(R.id.content_frame, PopularScienceFragment.class, bundle);
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }
}
