/*
 * Shows the child tab as rows driven by a server-side module list. The module list arrives first;
 * the adapter keeps those modules, and each one starts a load chosen by its moduleType. Five
 * result streams share onEntry, which inserts, updates or removes a row by entry type.
 * Pull-to-refresh re-requests the list remotely, and the spinner closes when the list or
 * refreshLiveData emits.
 */
package com.evrodor.doctor.module.main.module.child.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentChildBinding
import app.share.StatisticsFragment
import child.adapter.ChildAdapter
import childmodule.ChildUIDynamicModule
import childmodule.OrderedEntry
import childviewmodel.ChildViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.common.widget.ptr.PtrFrameLayout
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import ptr.handler.PtrHandler

/**
 * 儿童tab：按服务端配置的动态模块顺序展示各模块，每个模块由 ChildViewModel 按 moduleType 加载。
 */
@Route(path = "/main/fragment/child")
class ChildFragment : StatisticsFragment(), PtrHandler {

    lateinit var binding: FragmentChildBinding
    lateinit var viewModel: ChildViewModel
    lateinit var adapter: ChildAdapter

    override fun getLayoutId(): Int = R.layout.fragment_child

    override fun onContentViewCreated(contentView: View) {
        super.onContentViewCreated(contentView)
        binding = FragmentChildBinding.bind(contentView)
        viewModel = ViewModelProvider(this).get(ChildViewModel::class.java)
        adapter = ChildAdapter(requireContext())
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.setAdapter(adapter)
        binding.rotateHeaderListViewFrame.setPtrHandler(this)

        viewModel.moduleListLiveData.observe(this) { onModules(it) }
        // This closes the spinner without touching the rows.
        viewModel.refreshLiveData.observe(this) { binding.rotateHeaderListViewFrame.refreshComplete() }
        // All five streams emit OrderedEntry, so one handler serves them all.
        listOf(
            viewModel.functionIconLiveData, viewModel.adLiveData, viewModel.outpatientLiveData,
            viewModel.popularScienceLiveData, viewModel.activityLiveData
        ).forEach { liveData -> liveData.observe(this) { onEntry(it) } }

        // The first load uses queryDynamicModuleList; refreshes use queryRemoteDynamicModuleList.
        viewModel.queryDynamicModuleList()
    }

    private fun onModules(data: DMutableLiveData.Data<List<ChildUIDynamicModule>>) {
        // The spinner is closed before the null check, so a failed fetch with no data still ends
        // the pull.
        binding.rotateHeaderListViewFrame.refreshComplete()
        val modules = data.data ?: return
        // The adapter is told which modules remain before any load starts, so the entry results
        // land on that set of modules.
        adapter.retainItems(modules)
        modules.forEach { loadModule(it) }
    }

    /**
     * moduleType 即 ChildViewModel 发布结果时所带的类型。
     */
    private fun loadModule(module: ChildUIDynamicModule) {
        // A type not listed here, such as 20, starts no load, so its row never gets an entry.
        // Types 10 and 40 pass only the module's index; the others pass the whole module.
        when (module.moduleType) {
            10 -> viewModel.loadFunctionIcons(module.index)
            40 -> viewModel.loadAdvertisements(module.index)
            50 -> viewModel.queryOutpatientServiceInfo(module)
            60 -> viewModel.queryPopularScience(module)
            100 -> viewModel.loadRecommendActivity(module)
        }
    }

    /**
     * 模块无数据时移除该行，有数据时插入或更新。
     */
    private fun onEntry(data: DMutableLiveData.Data<OrderedEntry>) {
        val entry = data.data ?: return
        if (entry.data == null) {
            // With no payload, the row is removed by its type.
            adapter.removeItemByType(entry.type)
        } else {
            adapter.updateItem(entry)
        }
    }

    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        // A pull only starts when the scroll view is at the top; scrollY 1 or more blocks it.
        return binding.parallaxScrollView.scrollY == 0
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        viewModel.queryRemoteDynamicModuleList()
    }
}
