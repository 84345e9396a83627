/*
 * Course entry screen. It shows ParentCourseMMFragment when the session user has the parent class
 * opened, and ParentCourseAuthorizeFragment otherwise. Both use the same layout and title, and
 * back simply finishes the activity.
 */
package com.evrodor.doctor.module.parent.ui.activity;

import android.os.Bundle;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.photopicker.PhotoPickActivity;
import com.evrodor.doctor.module.parent.ui.adapter.ParentCourseMMFragment;
import com.evrodor.doctor.module.parent.ui.fragment.ParentCourseAuthorizeFragment;

import app.session.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
/**
 * DESC：课程
 */
@Route(path = "/parent/activity/home")
public class ParentCourseHomeActivity extends PhotoPickActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_course);
        setTitle(R.string.parent_class);
        // The session user is read once at creation, so opening the class while this screen is
        // shown does not switch its fragment.
        if (UserSession.getInstance().getUser().isOpenParentClass()) { //已开通
            Bundle bundle = new Bundle();
            getOrCreateFragment(R.id.content_frame, ParentCourseMMFragment.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            // Only the authorize fragment gets arguments, here type 2; the opened branch passes an
            // empty bundle.
            bundle.putInt("type", 2);
            getOrCreateFragment(R.id.content_frame, ParentCourseAuthorizeFragment.class, bundle); //开通页面
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the activity without calling super.
        finish();
    }
}
