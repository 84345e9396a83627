/*
 * Hosts a tab pager of program lists with a search box whose text filters the tab currently shown.
 * onAttach keeps the context; onContentViewCreated then finds the views and builds the pager
 * adapter with that context and the child fragment manager, linking the tab indicator to the
 * pager. A search from either the button or the input's search action goes through search, which
 * passes the text to the pager's current primary tab fragment.
 */
package com.evrodor.doctor.module.cynelin.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.rey.material.widget.TabIndicatorView;
import com.evrodor.doctor.common.widget.skeleton.MTabIndicatorView;
import com.evrodor.common.widget.EditTextWithDel;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
import app.nextplan.ui.VaccinationProgramTabPagerAdapter;
import app.share.StatisticsFragment;

public class VaccinationProgramCustomizationMainFragment extends StatisticsFragment implements View.OnClickListener {

    public MTabIndicatorView tabIndicator;
    public ViewPager viewPager;
    public VaccinationProgramTabPagerAdapter pagerAdapter;
    public EditTextWithDel searchInput;
    public TextView searchButton;

    public final void initViews() {
        tabIndicator = rootView.findViewById(R.id.tiv_tab);
        viewPager = rootView.findViewById(R.id.vp_content);
        searchButton = rootView.findViewById(R.id.tv_search);
        searchInput = rootView.findViewById(R.id.search_input);
        // searchListener is a field initialised at construction, so it is already set when this
        // runs.
        searchInput.setOnSearchListener(searchListener);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        getHostActivity().setTitle(R.string.vaccination_program_customization);
        initViews();
        // setupTabs needs viewPager and tabIndicator, so it must run after initViews.
        setupTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccination_new_plan;
    }

    /**
     * Set in onAttach, which the fragment lifecycle runs before the content view is created, so
     * setupTabs can rely on it.
     */
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == R.id.tv_search) {
            search(searchInput.getText().toString());
        }
    }

    public final EditTextWithDel.SearchListener searchListener = new EditTextWithDel.SearchListener() {
        @Override
        public void onTextChanged(String value) {

        }

        @Override
        public void onSearch(String value) {
            search(value);
        }
    };

    public final void search(String value) {
        // The pager's primary item must be a VaccinationProgramCustomizationTabFragment. Only that
        // tab receives the text; other tabs keep their earlier name until searched while shown.
        VaccinationProgramCustomizationTabFragment tabFragment = (VaccinationProgramCustomizationTabFragment) pagerAdapter.getCurrentPrimary();
        tabFragment.setDocumentName(value);
    }

    public final void setupTabs() {
        pagerAdapter = new VaccinationProgramTabPagerAdapter(context, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setTabIndicatorFactory(new TabIndicatorView.ViewPagerIndicatorFactory(viewPager));
    }

}
