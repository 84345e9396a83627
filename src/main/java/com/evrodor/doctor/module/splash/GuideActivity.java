/*
 * Shows a swipeable guide of three fragment pages with a dot indicator. The static class-name
 * array sets both the page count and which fragment each page builds. The indicator follows page
 * selection through the page-change listener. Opening the activity also initializes PushManager.
 * Only the third page has a button, and it navigates to home. Each page fragment reports lifecycle
 * and visibility changes to FragmentTracker after calling super.
 */
package com.evrodor.doctor.module.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.widget.ColorIndicator;

import tracking.ClickTracker;
import lib.core.analytics.sdk.fragment.tracker.FragmentTracker;
import lib.core.common.util.ResUtils;
import lib.core.doctor.module.base.router.AppNavigator;
import lib.core.doctor.module.base.push.PushManager;

@Route(path = "/app/activity/guide")
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Array order is page order. Adding a name adds both a page and a dot, because the adapter and
     * the indicator read this length.
     */
    private static final String[] fragmentClassNames = {
            FirstGuideFragment.class.getName(),
            SecondGuideFragment.class.getName(),
            ThirdGuideFragment.class.getName()
    };

    /**
     * Returns the same array instance, so writes through it change the pages.
     */
    public static String[] getFragmentClassNames() {
        return fragmentClassNames;
    }

    private ViewPager viewPager;
    private ColorIndicator indicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);
        setContentView(R.layout.activity_guide);
        initViews();
        getStatusBarHelper().setTransparent(this);
        PushManager.getInstance().init();
    }

    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.indicator);
        GuidePagerAdapter adapter = new GuidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // One dot per page, with spacing and size taken from dimension resources.
        indicator.setIndicatorNum(fragmentClassNames.length);
        indicator.setNormalColor(ContextCompat.getColor(this, R.color.gray_ededed));
        indicator.setSelectedColor(ContextCompat.getColor(this, R.color.theme_color));
        indicator.setIndicatorPadding(ResUtils.getDimension(R.dimen.dp_30));
        indicator.setIndicatorSize(ResUtils.getDimension(R.dimen.dp_10));

        viewPager.addOnPageChangeListener(this);
    }

    /**
     * An inner class, so getItem can use the enclosing activity as the context for instantiation.
     */
    public class GuidePagerAdapter extends FragmentPagerAdapter {

        @Override
        public int getCount() {
            return GuideActivity.getFragmentClassNames().length;
        }

        @Override
        public Fragment getItem(int position) {
            // Fragment.instantiate creates the fragment by class name through its public
            // no-argument constructor. That is why the page fragments are public static nested
            // classes.
            return Fragment.instantiate(GuideActivity.this, GuideActivity.getFragmentClassNames()[position]);
        }

        private GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

    public static class FirstGuideFragment extends Fragment {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is inflated without a parent, so the root's layout parameters are not
            // resolved against the container.
            return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_guide_first, null);
        }

        @Override
        @SensorsDataInstrumented
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            FragmentTracker.trackOnHiddenChanged(this, hidden);
        }

        @Override
        @SensorsDataInstrumented
        public void onPause() {
            super.onPause();
            FragmentTracker.trackOnPause(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onResume() {
            super.onResume();
            FragmentTracker.trackOnResume(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onViewCreated(View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
            FragmentTracker.trackOnViewCreated(this, view, bundle);
        }

        @Override
        @SensorsDataInstrumented
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            FragmentTracker.trackSetUserVisibleHint(this, isVisibleToUser);
        }
    }

    public static class SecondGuideFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_guide_second, null);
        }

        @Override
        @SensorsDataInstrumented
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            FragmentTracker.trackOnHiddenChanged(this, hidden);
        }

        @Override
        @SensorsDataInstrumented
        public void onPause() {
            super.onPause();
            FragmentTracker.trackOnPause(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onResume() {
            super.onResume();
            FragmentTracker.trackOnResume(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onViewCreated(View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
            FragmentTracker.trackOnViewCreated(this, view, bundle);
        }

        @Override
        @SensorsDataInstrumented
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            FragmentTracker.trackSetUserVisibleHint(this, isVisibleToUser);
        }
    }

    public static class ThirdGuideFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_guide_third, null);
            // The click is tracked after navigation starts; it leaves the guide for home.
            view.findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    AppNavigator.toHome(getActivity());
                    ClickTracker.trackViewOnClick(v);
                }
            });
            return view;
        }

        @Override
        @SensorsDataInstrumented
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            FragmentTracker.trackOnHiddenChanged(this, hidden);
        }

        @Override
        @SensorsDataInstrumented
        public void onPause() {
            super.onPause();
            FragmentTracker.trackOnPause(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onResume() {
            super.onResume();
            FragmentTracker.trackOnResume(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onViewCreated(View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
            FragmentTracker.trackOnViewCreated(this, view, bundle);
        }

        @Override
        @SensorsDataInstrumented
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            FragmentTracker.trackSetUserVisibleHint(this, isVisibleToUser);
        }
    }

    /**
     * Required by the listener interface; scroll progress does not affect the indicator.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 to 2 mark their dot and keep the indicator visible. A position at or past
        // the array length hides the indicator instead.
        if (position >= fragmentClassNames.length) {
            indicator.setVisibility(View.INVISIBLE);
        } else {
            indicator.setSelectedIndex(position);
            indicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
