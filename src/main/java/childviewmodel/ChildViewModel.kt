/*
 * Gathers the content shown in a list of child dynamic modules and publishes it through LiveData.
 * queryDynamicModuleList and queryRemoteDynamicModuleList share lastDynamicModuleDataList, which
 * decides whether a new list is posted to moduleListLiveData or only a refresh signal is sent.
 * Each ChildUIDynamicModule carries its position in that list. The per-section loaders post that
 * index, together with a fixed type number, inside an OrderedEntry, so observers can place each
 * result in its slot. Flow-based loaders are collected in viewModelScope, and the others report
 * through DataCallback.
 */
package childviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.advertisement2.BannerRepository
import app.dalranix.DalraNixRepository
import app.guidance.api.RecommendRepository
import app.home.api.HomeApi
import app.tool.ToolRepository
import bean.square.BeanSquareRepository
import childmodule.ChildDynamicModuleWrapper
import childmodule.ChildUIDynamicModule
import childmodule.OrderedEntry
import com.evrodor.doctor.module.base.database.entity.ChildDynamicModule
import com.evrodor.doctor.module.base.model.Advertisement
import com.evrodor.doctor.module.base.model.RecommendActivity
import com.evrodor.doctor.module.base.net.DataCallback
import com.evrodor.doctor.module.base.service.bean.model.PointsEntry
import com.evrodor.doctor.module.base.service.growequity.model.GrowthRecentFinishTaskInfo
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each call to a flow-based loader starts a new collection in viewModelScope, so calling one twice
 * collects in parallel; all such collections end when the ViewModel is cleared.
 */
class ChildViewModel:ViewModel() {
    /**
     * 数据是否有更新
     */
    val refreshLiveData = DMutableLiveData<Void>()

    /**
     * 动态列表信息更新
     */
    val moduleListLiveData = DMutableLiveData<List<ChildUIDynamicModule>>()

    /**
     * 门诊呼叫
     */
    val outpatientLiveData = DMutableLiveData<OrderedEntry>()

    /**
     * 推荐活动状态更新
     */
    val activityLiveData = DMutableLiveData<OrderedEntry>()

    /**
     * 热门科普更新
     */
    val popularScienceLiveData = DMutableLiveData<OrderedEntry>()

    /**
     * 广告位
     */
    val adLiveData = DMutableLiveData<OrderedEntry>()

    /**
     * 上次的列表情况
     */
    private lateinit var lastDynamicModuleDataList: List<ChildDynamicModule>

    /**
     * Last points value posted, compared in loadPointsEntry to skip unchanged results; it starts
     * as null.
     */
    private var points: List<PointsEntry>? = null

    /**
     * 成长任务
     */
    val growthTaskLiveData = DMutableLiveData<GrowthRecentFinishTaskInfo>()

    /**
     * 积分信息更新
     */
    val pointsLiveData = DMutableLiveData<List<PointsEntry>>()

    /**
     * 功能入口
     */
    val functionIconLiveData = DMutableLiveData<OrderedEntry>()

    /**
     * 广告位
     */
    fun loadAdvertisements(index: Int) {
        BannerRepository.getBannerListByPosition(14,object :
            DataCallback<List<Advertisement>>() {
            override fun onError(code: String, errorMsg: String) {
                // Errors post a null entry, so the slot at index still receives a result.
                adLiveData.postResult(40, index, null);
            }

            override fun onSuccess(data: List<Advertisement>?) {
                // An empty list is posted as null, so observers see null for both an empty and a
                // missing list.
                if (data.isNullOrEmpty()) {
                    adLiveData.postResult(40, index, null)
                } else {
                    adLiveData.postResult(40, index, data)
                }
            }
        })
    }

    /**
     * 更新功能入口
     */
    fun loadFunctionIcons(index: Int) {
        ToolRepository.instance.getChildAllFunctions().onEach {
            // getOrNull turns a failed result into a null entry, which is still posted.
            functionIconLiveData.postResult(10, index, it.getOrNull())
        }.launchIn(viewModelScope)
    }


    /**
     * 加载积分信息
     */
    fun loadPointsEntry() {
        BeanSquareRepository.instance.getChildPointsEntry().onEach { result ->
            val newPoints = result.getOrNull()
            // List equality compares elements, so an equal but new list posts nothing; a failure
            // while points is still null also posts nothing.
            if (newPoints != points) {
                points = newPoints
                pointsLiveData.postSuccess(newPoints)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * 加载成长任务
     */
    fun loadGrowthRecentFinishTask() {
        DalraNixRepository.getInstance().loadRecentFinishTask(object : DataCallback<GrowthRecentFinishTaskInfo?>() {

            override fun onError(code: String, errorMsg: String) {
                // Unlike the entry-based sections, this one reports failure through postError with
                // the original code and message.
                growthTaskLiveData.postError(code, errorMsg);
            }

            override fun onSuccess(data: GrowthRecentFinishTaskInfo?) {
                growthTaskLiveData.postSuccess(data)
            }
        })
    }

    fun loadRecommendActivity(module: ChildUIDynamicModule) {
        RecommendRepository.getInstance().fetchRecommendActivity(object : DataCallback<RecommendActivity?>() {
            override fun onError(code: String, errorMsg: String) {
                // Errors post the module with a null payload.
                activityLiveData.postResult(100, module.index, ChildDynamicModuleWrapper(module, null))
            }

            override fun onSuccess(data: RecommendActivity?) {
                // When data is null or hasActivity is false, nothing is posted at all.
                if (data != null && data.hasActivity) {
                    activityLiveData.postResult(100, module.index, ChildDynamicModuleWrapper(module, data.activitys))
                }
            }
        })
    }

    /**
     * 发布消息更新
     */
    fun <T> DMutableLiveData<OrderedEntry>.postResult(type: Int, index: Int, entry: T?) {
        // Wraps type, index and entry into an OrderedEntry, e.g. postResult(40, 3, null) posts
        // OrderedEntry(40, 3, null).
        postSuccess(OrderedEntry(type, index, entry))
    }

    /**
     * 查询门诊状态
     */
    fun queryOutpatientServiceInfo(module: ChildUIDynamicModule) {
        HomeApi.getInstance().outpatientState.onEach {
            // Every emission of outpatientState is posted, including repeated equal values.
            outpatientLiveData.postResult(50, module.index, ChildDynamicModuleWrapper(module, it))
        }.launchIn(viewModelScope)
    }

    /**
     * 查询热门科普
     */
    fun queryPopularScience(module: ChildUIDynamicModule) {
        HomeApi.getInstance().popularScience.onEach { result ->
            val science = result.getOrNull()
            // Reporting happens only for a non-null result, even if isNullData is true for it.
            science?.let {
                HomeApi.getInstance().reportPopularScience(it)
            }
            // The payload becomes null when the result failed or isNullData reports it empty.
            popularScienceLiveData.postResult(60, module.index, ChildDynamicModuleWrapper(module, if (science == null || science.isNullData()) null else science))
        }.launchIn(viewModelScope)
    }

    /**
     * 查询动态列表数据
     */
    fun queryDynamicModuleList() {
        // Consecutive equal lists are dropped, so only changed lists reach onEach.
        HomeApi.getInstance().dynamicModules.distinctUntilChanged({ old, new ->
            old == new
        }).onEach { list ->
            lastDynamicModuleDataList = list
            // The index is the module's list position, which later comes back as module.index in
            // the section loaders.
            val uiModules = list.mapIndexed { index, dynamicModule ->
                ChildUIDynamicModule(index, dynamicModule.moduleType, dynamicModule.btnName, dynamicModule.btnUrl, dynamicModule.moduleTitle, dynamicModule.introduce, dynamicModule.tip)
            }
            moduleListLiveData.postSuccess(uiModules)
        }.launchIn(viewModelScope)
    }

    /**
     * 查询并监听远端动态列表
     */
    fun queryRemoteDynamicModuleList() {
        // A list that queryDynamicModuleList has not yet set counts as changed.
        HomeApi.getInstance().remoteDynamicModules.onEach { list ->
            if (!this::lastDynamicModuleDataList.isInitialized || list != lastDynamicModuleDataList) {
                // Storing the list here lets the local query and the remote query each compare
                // against whichever list was posted last.
                lastDynamicModuleDataList = list
                val uiModules = list.mapIndexed { index, dynamicModule ->
                    ChildUIDynamicModule(index, dynamicModule.moduleType, dynamicModule.btnName, dynamicModule.btnUrl, dynamicModule.moduleTitle, dynamicModule.introduce, dynamicModule.tip)
                }
                // Posting a new module list makes observers rebuild, and section data is then
                // reloaded per module index.
                moduleListLiveData.postSuccess(uiModules)
            }else {
                //数据一致，刷新列表
               refreshLiveData.postSuccess(null)
            }
        }.launchIn(viewModelScope)
    }

}
