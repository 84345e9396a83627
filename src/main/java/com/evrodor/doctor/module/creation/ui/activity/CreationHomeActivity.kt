/*
 * Shows the popular-science works as pager tabs whose set depends on a flag from
 * CourseFlagViewModel. onCreate reads the optional "tab" index and "uri" extras first, because
 * setupViews hands the uri to the adapter. It then builds the views, subscribes to the flag, and
 * only then starts loading behind a loading view. The tabs are set and the starting page is chosen
 * inside the observer, each time a flag result arrives.
 */
package com.evrodor.doctor.module.creation.ui.activity

import android.os.Bundle
import android.view.View
import com.rey.material.widget.TabIndicatorView
import com.evrodor.doctor.common.widget.skeleton.MTabIndicatorView
import com.evrodor.common.util.ViewModelUtil
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.evrodor.widget.MViewPager
import app.creation2.CourseFlagViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import tab.CreationTab
import tab.CreationTabAdapter

/**
 * 类描述: 科普作品 Tab 页容器
 */
@Route(path = "/creation/activity/creation_home")
class CreationHomeActivity : ActionBarActivity() {
    private lateinit var mIndicator: MTabIndicatorView
    private lateinit var mVpContent: MViewPager
    private lateinit var mCreationTabAdapter: CreationTabAdapter
    private var initialTab = 0
    private var initialUri = ""
    private lateinit var viewModel: CourseFlagViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_works)
        viewModel = ViewModelUtil.getViewModel(this, CourseFlagViewModel::class.java)
        title = getString(R.string.popular_science)
        intentExtras?.let {
            if (it.containsKey("tab")) {
                initialTab = it.getInt("tab")
            }
            if (it.containsKey("uri")) {
                initialUri = it.getString("uri", "")
            }
        }
        setupViews()
        observeFlag()
        loadData()
    }

    private fun loadData() {
        getOrCreateEmptyView().showLoading()
        viewModel.loadFlag()
    }

    private fun observeFlag() {
        viewModel.flag.observe(this) {
            removeEmptyView()
            val tabs = mutableListOf(
                CreationTab("科普作品", 1)
            )
            // A failed load or a true flag puts the 秒懂妈妈班 tab first and shows the indicator; for
            // example, success with false leaves the single 科普作品 tab.
            if (!(it.isSuccess) || it.data == true) {
                tabs.add(0, CreationTab("秒懂妈妈班", 0))
                mIndicator.visibility = View.VISIBLE
            }
            mCreationTabAdapter.setTabs(tabs)
            // initialTab indexes the list just built, so 1 means 科普作品 only when both tabs are
            // present.
            mIndicator.setCurrentTab(initialTab)
            mVpContent.setCurrentItem(initialTab, false)
            initData()
        }
    }

    /**
     * Binds the indicator to mVpContent through the library's pager factory.
     */
    private class TabIndicatorFactory(pager: MViewPager) : TabIndicatorView.ViewPagerIndicatorFactory(pager)

    private fun setupViews() {
        mIndicator = findViewById<MTabIndicatorView>(R.id.works_indicator)!!
        mVpContent = findViewById<MViewPager>(R.id.vp_content)!!
        mCreationTabAdapter = CreationTabAdapter(this, supportFragmentManager)
        mCreationTabAdapter.setUri(initialUri)
        mVpContent.adapter = mCreationTabAdapter

        mIndicator.setTabIndicatorFactory(TabIndicatorFactory(mVpContent))
    }
}
