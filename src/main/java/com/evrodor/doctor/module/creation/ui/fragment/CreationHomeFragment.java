/*
 * Home page for creations: a TabLayout bound to a ViewPager whose MyCreationPagerAdapter supplies
 * both the pages and each tab's custom view. The bottom create-course bar appears only when the
 * user holds one permission code, and its button then opens the course editor. initView must bind
 * the pager before calling setupTabs, because the tabs exist only after setupWithViewPager.
 */
package com.evrodor.doctor.module.creation.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.google.android.material.tabs.TabLayout;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.creation.ui.activity.CreateEditCourseActivity;
import com.evrodor.widget.MViewPager;

import app.resource.PermissionResManager;

import app.share.StatisticsFragment;

import app.creation.MyCreationPagerAdapter;

public class CreationHomeFragment extends StatisticsFragment implements View.OnClickListener {

    public TabLayout tabLayout;

    public MyCreationPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_creation_my_science_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        tabLayout = parentView.findViewById(R.id.tpi);
        View bottomView = rootView.findViewById(R.id.bottom_view);

        // The button gets its click listener only in the visible case, so when the bar is gone,
        // onClick is never reached from it.
        if (PermissionResManager.INSTANCE.hasPermission("0110030201")) {
            bottomView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.btn_creation_course).setOnClickListener(this);
        } else {
            bottomView.setVisibility(View.GONE);
        }

        ViewPager viewPager = (MViewPager) parentView.findViewById(R.id.view_pager);
        pagerAdapter = new MyCreationPagerAdapter(getHostActivity(), getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views must be applied
        // after it, as setupTabs does next.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.btn_creation_course) {
            // Passes null as the course id, whereas the edit action in CreationMyScienceFragment
            // passes an existing creation's id.
            CreateEditCourseActivity.launch(getContext(), null);
        }
    }

    public final void setupTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt can return null. Such positions keep the default tab view.
            if (tab != null) {
                View tabView = pagerAdapter.createTabView(getContext(), i);
                tab.setCustomView(tabView);
            }
        }
    }

}
