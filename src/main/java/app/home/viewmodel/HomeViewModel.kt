/*
 * Feeds the home screen through a set of LiveData channels: one carries the list of module
 * layouts, and the others each carry one module's data. Module results are wrapped in
 * HomeListItemData with a type code and the module's position in the layout. The layout comes from
 * dynamicModules or remoteDynamicModules. Both record their last list in
 * lastDynamicModuleDataList, and the remote query compares against it. Every loader collects its
 * flow in viewModelScope. Icons flagged needRefresh start a 30-second polling job, which is
 * replaced each time polling starts and cancelled in onCleared.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.advertisement2.BannerRepository
import app.ext.toResultFlow
import app.dalranix.DalraNixRepository
import app.home.api.HomeApiProvider
import app.tool.ToolRepository
import app.session.UserSession
import api2.UserRepository
import com.evrodor.doctor.module.base.database.entity.HomeDynamicModule
import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity
import com.evrodor.doctor.module.base.model.FunctionItem
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.service.growequity.model.GrowthRecentFinishTaskInfo
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import home2.HomeDynamicModuleWrapper
import home2.HomeListItemData
import home2.HomeUIDynamicModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HomeViewModel : ViewModel() {

    /**
     * Written by both layout queries; it is lateinit, so the remote query checks isInitialized
     * before comparing against it.
     */
    private lateinit var lastDynamicModuleDataList: List<HomeDynamicModule>

    val hospitalCertLiveData = DMutableLiveData<HospitalCertInfoEntity>()
    val serviceLiveData = DMutableLiveData<HomeListItemData>()
    val taskLiveData = DMutableLiveData<HomeListItemData>()
    val immunizationLiveData = DMutableLiveData<HomeListItemData>()
    val certStatusLiveData = DMutableLiveData<HomeListItemData>()
    val functionIconsLiveData = DMutableLiveData<HomeListItemData>()
    val advLiveData = DMutableLiveData<HomeListItemData>()
    val dynamicModulesLiveData = DMutableLiveData<List<HomeUIDynamicModule>>()
    val emptyLiveData = DMutableLiveData<Void>()
    val homeMessageLiveData = DMutableLiveData<HomeListItemData>()
    val recentFinishedTaskLiveData = DMutableLiveData<GrowthRecentFinishTaskInfo>()

    fun queryDynamicModuleList() {

        // Drops an emission equal to the one just before it on this flow, so an identical layout
        // is not posted twice in a row.
        HomeApiProvider.service().dynamicModules().distinctUntilChanged { old, new -> old == new }
            .onEach {
                this.lastDynamicModuleDataList = it
                // The list position becomes HomeUIDynamicModule.index, which the loaders pass back
                // as moduleIndex. For example, the third module gets index 2.
                dynamicModulesLiveData.postSuccess(it.mapIndexed { index, item ->
                    HomeUIDynamicModule(
                        index,
                        item.moduleType,
                        item.btnName,
                        item.btnUrl,
                        item.moduleTitle,
                        item.introduce,
                        item.tip
                    )
                })
            }.launchIn(viewModelScope)
    }

    fun queryHomeMessageInfo(module: HomeUIDynamicModule) {
        HomeApiProvider.service().homeMessage().onEach {
            // A failed result still posts, with null data under type code 80.
            homeMessageLiveData.postLoadResult(80, module.index, it.getOrNull())
        }.launchIn(viewModelScope)
    }

    fun queryImmunizationMoments(module: HomeUIDynamicModule) {
        // Users without isBindZjs skip the request and get a wrapper whose content is null. A
        // failed request instead posts null with no wrapper.
        if (UserSession.getInstance().getUser().isBindZjs) {
            HomeApiProvider.service().immunizationMoments().onEach {
                immunizationLiveData.postLoadResult(
                        90, module.index, it.getOrNull()?.let { HomeDynamicModuleWrapper(module, it) })
            }.launchIn(viewModelScope)
        }else{
            immunizationLiveData.postLoadResult(90, module.index, HomeDynamicModuleWrapper(module,null))
        }

    }

    fun queryRemoteDynamicModuleList() {

        HomeApiProvider.service().remoteDynamicModules()
                .onEach {  if (!this@HomeViewModel::lastDynamicModuleDataList.isInitialized || it != lastDynamicModuleDataList){
                    this@HomeViewModel.lastDynamicModuleDataList = it
                    dynamicModulesLiveData.postSuccess(it.mapIndexed { index, item ->
                        HomeUIDynamicModule(
                            index,
                            item.moduleType,
                            item.btnName,
                            item.btnUrl,
                            item.moduleTitle,
                            item.introduce,
                            item.tip
                        )
                    })
                }else{
                    emptyLiveData.postSuccess(null)
                }

                }
            .launchIn(viewModelScope)
    }



    /**
     * 刷新首页功能图标的额外信息
     */
    fun refreshFunctionExtInfo(functionCodes: List<String>) {
        // Reuses the moduleIndex and icon list last posted to functionIconsLiveData. The payload
        // is cast to List<FunctionItem>?, and nothing happens when it is null.
        functionIconsLiveData.value?.data?.let {
            val data = it.data as List<FunctionItem>?
            if (data != null) {
                fetchFunctionExtInfo(functionCodes, it.moduleIndex, data)
            }
        }
    }

    /**
     * 轮询获取首页功能图标extInfo信息
     */
    private var pollingJob: Job? = null

    private fun startPollingGetFunctionsExtInfo(index:Int, iconList: List<FunctionItem>, needRefreshFunctionCodes: List<String>){
        // Cancelling before launching means only one loop started here runs at a time.
        cancelPolling()
        pollingJob = viewModelScope.launch {
            // The loop ends when pollingJob or viewModelScope is cancelled. Each fetch launches
            // its own flow in viewModelScope, so a fetch already under way is not ended by
            // cancelling pollingJob.
            while (isActive) {
                fetchFunctionExtInfo(needRefreshFunctionCodes, index,iconList)
                delay((30 * 1000).toLong()) // 每30秒调一次
            }
        }
    }

    private fun cancelPolling(){
        pollingJob?.cancel()
        pollingJob = null
    }

    fun loadAdvertisements(module: HomeUIDynamicModule) {

        // Requests banners for position 10 and passes the block whatever toResultFlow supplies.
        toResultFlow { BannerRepository.getBannerListByPosition(10, it) }
            .onEach {
                // A null list and an empty list both become null, so failure and "no banners" look
                // the same to the module (type 40).
                advLiveData.postLoadResult(40, module.index, it.getOrNull().takeIf { it.isNullOrEmpty() == false })
            }.launchIn(viewModelScope)
    }

    private fun fetchFunctionExtInfo(needRefreshFunctionCodes: List<String>,index:Int, iconList: List<FunctionItem>) {
        ToolRepository.instance.getFunctionExtInfo(needRefreshFunctionCodes).onEach {
            // Only success is handled; a failed fetch posts nothing.
            it.onSuccess { functionExtInfoMap ->
                var functionExtInfo = false
                for (functionItem in iconList) {
                    // Searches the map's entries one by one for the icon's code, then writes the
                    // value into the FunctionItem itself. This changes the same objects that were
                    // posted earlier.
                    val entry = functionExtInfoMap.entries.find { key -> key.key == functionItem.functionCode }
                    if (entry != null){
                        functionExtInfo = true
                        functionItem.functionExtInfo = entry.value
                    }
                }
                // Re-posts the list only if at least one icon matched. For example, if codes A and
                // B are requested and the map holds only B, B is updated and the list is posted
                // again. An empty map posts nothing.
                if (functionExtInfo){
                    functionIconsLiveData.postLoadResult(10, index, iconList)
                }
            }
        }.launchIn(viewModelScope)


    }

    fun loadFunctionIconList(module: HomeUIDynamicModule) {
        ToolRepository.instance.getHomePageFunctions().onEach {

            // Posts before polling starts, so refreshFunctionExtInfo can read the list back from
            // functionIconsLiveData.value.
            functionIconsLiveData.postLoadResult(10, module.index, it.getOrNull())
            it.getOrNull()?.let {
                // For icons A (needRefresh), B and C (needRefresh), this gives [A, C]. Polling
                // still gets the full list so that matches update the posted items.
                val needRefreshFunCodes = it.filter { it.needRefresh }.map { it.functionCode }.toList()
                if (needRefreshFunCodes.isNotEmpty()){
                    startPollingGetFunctionsExtInfo(module.index,it,needRefreshFunCodes)
                }

            }
        }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        // The explicit cancel ends polling even though clearing also cancels viewModelScope.
        cancelPolling()
    }

    fun loadRecentFinishedTaskList() {
        toResultFlow { DalraNixRepository.getInstance().loadRecentFinishTask(it) }
            .onEach {
                // Failures are ignored; a successful null value is still posted.
                if (it.isSuccess){
                    recentFinishedTaskLiveData.postSuccess(it.getOrNull())
                }

            }.launchIn(viewModelScope)
    }

    fun loadTaskList(module: HomeUIDynamicModule) {

        // Only certified users fetch tasks; others get a wrapper with null content. A fetched list
        // that is null or empty posts null without a wrapper (type 20).
        if (UserSession.getInstance().getUser().isCertPassed){
            toResultFlow { DalraNixRepository.getInstance().loadHomeTaskList(it) }
                .onEach {
                    taskLiveData.postLoadResult(
                        20, module.index,it.getOrNull().takeIf { it.isNullOrEmpty() == false }?.let { HomeDynamicModuleWrapper(module,it) } )

                }.launchIn(viewModelScope)
        }else{
            taskLiveData.postLoadResult(
                20, module.index,HomeDynamicModuleWrapper(module,null) )
        }

    }

    fun loadCurrentHospitalCert(module: HomeUIDynamicModule) {
        // On success, the raw cert always goes to hospitalCertLiveData, and then the status module
        // is decided. A failure posts to neither channel.
        toResultFlow { UserSession.getInstance().getUser().getCurrentHospitalCert(it) }.onEach { result ->
            result.onSuccess { value ->
                hospitalCertLiveData.postSuccess(value)
                    UserSession.getInstance().getUser().let {
                        // All four flags must be true to hide the module. For example, if
                        // everything holds but isPass is null, the module is shown with the cert.
                        val isHide = it.isCertPassed && value?.isPass == true && it.isHospitalJoinPass && it.isBindZjs
                        certStatusLiveData.postLoadResult(70, module.index, if (isHide) {
                            null
                        } else {
                            value
                        })
                    }


            }

        }.launchIn(viewModelScope)
    }

    fun loadUserServiceData(module: HomeUIDynamicModule) {
        toResultFlow { UserRepository.getInstance().getServiceStatData(it) }.onEach { result ->

            result.onSuccess {
                serviceLiveData.postLoadResult(30,module.index, HomeDynamicModuleWrapper(module,it ))
            }

            // Any failure, whether a ResponseThrowable or not, ends with null posted for the
            // service module (type 30).
            result.onFailure { error ->
                if (error is ResponseThrowable) {
                    error.code
                }
                serviceLiveData.postLoadResult(30,module.index, null)
            }

        }.launchIn(viewModelScope)
    }

    /**
     * 发送首页模块的加载结果，moduleType 为模块类型
     */
    fun DMutableLiveData<HomeListItemData>.postLoadResult(
        moduleType: Int,
        moduleIndex: Int,
        value: Any?
    ) {
        // Declared as a member extension, so it can be called only inside this class. Type codes
        // used here are 10 icons, 20 tasks, 30 service, 40 adverts, 70 cert status, 80 message and
        // 90 immunization.
        postSuccess(HomeListItemData(moduleType, moduleIndex, value))
    }

}
