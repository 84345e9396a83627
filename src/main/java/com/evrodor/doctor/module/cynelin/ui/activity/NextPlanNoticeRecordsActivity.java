/*
 * Shows notice records in tabs backed by a ViewPager, opening on the tab index passed under
 * TAB_EXTRA_KEY. Users who have not passed certification are sent to the certification home, and
 * this screen closes before any layout is set. Callers use getTabIndex to turn a notice type into
 * the tab index to pass.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.TabIndicatorView;
import com.evrodor.doctor.common.widget.skeleton.MTabIndicatorView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination;
import com.evrodor.doctor.module.base.service.cynelin.model.CatchUpImmunization;
import com.evrodor.doctor.module.base.service.cynelin.model.InvalidVaccination;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import app.router.PersonCertificateRouter;
import app.session.UserSession;
import app.nextplan.ui.NoticeTypePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
/**
 * 下一目标预警-提醒记录
 */
@Route(path = "/cynelin/activity/next_plan_overdue_export_list")
public class NextPlanNoticeRecordsActivity extends ActionBarActivity {
    public static final String TAB_EXTRA_KEY = "next_plan_notice_record_tab";
    public static final int DEFAULT_TAB = 0;
    public MTabIndicatorView tabIndicator;
    public ViewPager viewPager;
    public NoticeTypePagerAdapter pagerAdapter;
    public int currentTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.notice_records);
        // The check runs before setContentView. The return skips initViews and setupViewPager,
        // which would otherwise look up views in a layout that was never inflated.
        if (!UserSession.getInstance().getUser().isCertPassed()) {
            // 没有通过认证
            PersonCertificateRouter.openPersonHome(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_next_plan_notice_records);
        initViews();
        // Must follow initViews, because setupViewPager uses the tabIndicator and viewPager fields
        // that initViews fills.
        setupViewPager();
    }

    public final void setupViewPager() {
        // A missing extra opens tab 0.
        currentTab = getIntent().getIntExtra(TAB_EXTRA_KEY, DEFAULT_TAB);
        pagerAdapter = new NoticeTypePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        TabIndicatorView.ViewPagerIndicatorFactory factory = new TabIndicatorView.ViewPagerIndicatorFactory(viewPager);
        tabIndicator.setTabIndicatorFactory(factory);
        // The indicator and the pager are set to the same index; false makes the pager switch
        // without animation.
        tabIndicator.setCurrentTab(currentTab);
        viewPager.setCurrentItem(currentTab, false);
    }

    public final void initViews() {
        tabIndicator = findViewById(R.id.tiv_tab);
        viewPager = findViewById(R.id.vp_content);
    }

    /**
     * Maps invalid vaccination to 1, before vaccination to 2 and catch-up immunization to 3. Any
     * other type falls back to DEFAULT_TAB 0.
     */
    public static int getTabIndex(int type) {
        if (type == InvalidVaccination.INSTANCE.getType()) {
            return 1;
        }
        if (type == BeforeVaccination.INSTANCE.getType()) {
            return 2;
        }
        if (type == CatchUpImmunization.INSTANCE.getType()) {
            return 3;
        }
        return DEFAULT_TAB;
    }
}
