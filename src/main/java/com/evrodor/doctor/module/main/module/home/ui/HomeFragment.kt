/*
 * Builds the home tab from an ordered module list supplied by HomeViewModel. When the list arrives
 * it is set on the adapter and each module's moduleType picks the load call. Seven result streams
 * then feed onItem, which updates a row or drops it when its data is null. The header view follows
 * the parallax scroll and refreshes user info on every resume once the view exists.
 * Pull-to-refresh re-requests the list remotely and closes when the list or emptyLiveData emits.
 */
package com.evrodor.doctor.module.main.module.home.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentHomeBinding
import app.home.viewmodel.HomeViewModel
import app.share.StatisticsFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.common.widget.ptr.PtrFrameLayout
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import home.HomeAdapter
import home2.HomeListItemData
import home2.HomeUIDynamicModule
import ptr.handler.PtrHandler

/**
 * 首页：按服务端配置的动态模块顺序展示各模块，每个模块由 HomeViewModel 按 moduleType 加载。
 */
@Route(path = "/main/fragment/home")
class HomeFragment : StatisticsFragment(), PtrHandler {

    lateinit var binding: FragmentHomeBinding
    lateinit var viewModel: HomeViewModel
    lateinit var adapter: HomeAdapter

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onContentViewCreated(contentView: View) {
        super.onContentViewCreated(contentView)
        binding = FragmentHomeBinding.bind(contentView)
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        adapter = HomeAdapter(requireContext())
        binding.listView.setAdapter(adapter)
        // The header is a scroll listener, so it reacts as the content scrolls.
        binding.parallaxScrollView.addOnScrollListener(binding.hvHeader)
        binding.rotateHeaderListViewFrame.setPtrHandler(this)

        viewModel.dynamicModulesLiveData.observe(this) { onModules(it) }
        // emptyLiveData only closes the spinner.
        viewModel.emptyLiveData.observe(this) { binding.rotateHeaderListViewFrame.refreshComplete() }
        // Each of these seven streams carries HomeListItemData, so one handler covers them.
        listOf(
            viewModel.functionIconsLiveData, viewModel.taskLiveData, viewModel.serviceLiveData,
            viewModel.advLiveData, viewModel.certStatusLiveData, viewModel.homeMessageLiveData,
            viewModel.immunizationLiveData
        ).forEach { liveData -> liveData.observe(this) { onItem(it) } }

        viewModel.queryDynamicModuleList()
    }

    private fun onModules(data: DMutableLiveData.Data<List<HomeUIDynamicModule>>) {
        // Closed before the null check, so a failed or empty response still ends the pull.
        binding.rotateHeaderListViewFrame.refreshComplete()
        val modules = data.data ?: return
        // The list is set before the per-module loads, so each load result has a row to update.
        adapter.setItemList(modules)
        modules.forEach { loadModule(it) }
    }

    /**
     * moduleType 即 HomeAdapter 的 viewType，每种模块交给对应的加载方法。
     */
    private fun loadModule(module: HomeUIDynamicModule) {
        // A moduleType matching none of these constants starts no load.
        when (module.moduleType) {
            HomeAdapter.VIEW_TYPE_FUNCTIONS -> viewModel.loadFunctionIconList(module)
            HomeAdapter.VIEW_TYPE_TITLE -> viewModel.loadTaskList(module)
            HomeAdapter.VIEW_TYPE_SECTION -> viewModel.loadUserServiceData(module)
            HomeAdapter.VIEW_TYPE_ADVERTISEMENT -> viewModel.loadAdvertisements(module)
            HomeAdapter.VIEW_TYPE_NOTICE -> viewModel.loadCurrentHospitalCert(module)
            HomeAdapter.VIEW_TYPE_BANNER -> viewModel.queryHomeMessageInfo(module)
            HomeAdapter.VIEW_TYPE_ITEM -> viewModel.queryImmunizationMoments(module)
        }
    }

    /**
     * 模块无数据时移除该行，有数据时插入或更新。
     */
    private fun onItem(data: DMutableLiveData.Data<HomeListItemData>) {
        // A response with no item is ignored; a null item payload is handled separately below.
        val item = data.data ?: return
        if (item.data == null) {
            adapter.handleItemType(item.moduleType)
        } else {
            adapter.updateItem(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume can run before onContentViewCreated has assigned the lateinit binding. Reading
        // it then would throw UninitializedPropertyAccessException, so the guard skips the header
        // update until the view exists.
        if (::binding.isInitialized) {
            binding.hvHeader.updateUserInfo()
        }
    }

    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        // A pull only starts at the top of the scroll view.
        return binding.parallaxScrollView.scrollY == 0
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        viewModel.queryRemoteDynamicModuleList()
    }
}
