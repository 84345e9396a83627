/*
 * Hosts ParentCourseMMFragment in content_frame under the parent-class title, opened through the
 * "/parent/activity/category" route.
 */
package com.evrodor.doctor.module.parent.ui.activity;

import android.os.Bundle;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.parent.ui.adapter.ParentCourseMMFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
@Route(path = "/parent/activity/category")
public class ParentCourseCategoryActivity extends ActionBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_course);
        setTitle(R.string.parent_class);

        Bundle bundle = new Bundle();
        // The fragment gets an empty argument bundle.
        getOrCreateFragment(R.id.content_frame, ParentCourseMMFragment.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the activity without calling super.
        finish();
    }
}
