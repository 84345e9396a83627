/*
 * Opens the creation home and picks its list by the current user's flag: users with the parent
 * class opened get the popular science list, others get the parent class list. Either fragment
 * goes into content_frame, and back leaves through exitPage.
 */
package com.evrodor.doctor.module.creation.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.photopicker.PhotoPickActivity;

import app.shared.doctor.module.base.user.AppUserManager;
import app.shared.doctor.module.creation.science.PopularScienceFragment;
import app.shared.doctor.module.parentclass.ui.list.ParentClassFragment;

/**
 * 我的创作首页
 */
@Route(path = "/creation/activity/creation_home")
public class CreationHomeActivity extends PhotoPickActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_home);

        if (AppUserManager.getInstance().getUser().isOpenParentClass()) {
            // 开通家长讲堂，进入创作中心的时候，界面要直接变成科普内容的列表
            setTitle(R.string.popular_science);
            Bundle bundle = new Bundle();
            showFragment(R.id.content_frame, PopularScienceFragment.class, bundle);
        } else {
            setTitle(R.string.parent_class);
            Bundle bundle = new Bundle();
            // The parent class list gets "type" stored as a boxed Integer 1, while the other
            // branch passes an empty bundle.
            bundle.putSerializable("type", 1);
            showFragment(R.id.content_frame, ParentClassFragment.class, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

}
