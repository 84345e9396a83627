/*
 * Drives the vaccination reminder settings screen for one reminder type, which is read from the
 * launching Intent. On create it checks a permission; if granted it builds the header and filter
 * tabs, loads filter constants, and replays saved filter conditions to query the to-be-notified
 * list, which is bound into a two-page pager. View-model flows for sending reminders, checking
 * documents or vaccines, and opening a document are collected in lifecycleScope; each check
 * re-queries the list afterwards. Nested collector classes hold the activity and write its shared
 * savedData and constantsData, so the list query always uses the latest saved filter.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.rey.material.widget.TabIndicatorView
import com.evrodor.doctor.R
import app.binding.VaccinationReminderSettingBinding as ActivityVaccinationReminderSettingBinding
import app.ext.viewInflator
import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsConstantsData
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsSavedData
import com.evrodor.doctor.module.base.service.cynelin.model.InvalidVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult
import com.evrodor.doctor.module.base.service.cynelin.param.QueryChildDocumentParams
import com.evrodor.doctor.module.base.service.cynelin.param.SendOverdueRiminderParams
import com.evrodor.doctor.module.base.service.cynelin.param.ToBeNotifiedParams
import com.evrodor.doctor.module.base.ui.FullUpActionBarActivity
import com.evrodor.doctor.module.base.widget.FullUpActionBarHost
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.filter.TopFilter
import app.tip.ButtonConfig
import app.ext.lazy
import app.ext.releaseBinding
import app.ext.toastError
import app.ext.toastShort
import app.guidance.ArgumentProvider
import app.guidance.IntentMatcher
import app.guidance.StrategyNames
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reminder.viewpager.ToBeNotifiedPagerAdapter
import app.resource.PermissionResManager
import app.reminder.NormalStatus
import app.reminder.SendReminderScheduleParams
import app.router.CynelinRouter
import app.reminder3.ReminderTracker.clickNormalItem as onFirstTabSelected
import app.reminder3.ReminderTracker.exposeNormalItem as onFirstTabShown
import app.reminder3.ReminderTracker.clickDoubtItem as onSecondTabSelected
import app.reminder3.ReminderTracker.exposeDoubtItem as onSecondTabShown
import app.cynelin.viewmodel.VaccinationReminderSettingViewModel
import android.content.Intent
import app.ext.showLoadingAt
import app.media.PageRouter
import com.evrodor.doctor.module.base.service.cynelin.model.ChildDocumentInfo
import com.evrodor.doctor.module.base.service.cynelin.param.CheckChildDocumentParams
import com.evrodor.doctor.module.base.service.cynelin.param.CheckChildVaccineParams
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The three names listed here are the same strings that ReminderTypeResolver.matches compares
 * against, one per reminder type.
 */
@StrategyNames(
    names = [
        VaccinationReminderSettingActivity.BEFORE_VACCINATION_ACTIVITY_NAME,
        VaccinationReminderSettingActivity.INVALID_VACCINATION_ACTIVITY_NAME,
        VaccinationReminderSettingActivity.OVERDUE_VACCINATION_ACTIVITY_NAME
    ]
)
@ExperimentalCoroutinesApi
@Route(path = "/cynelin/activity/vaccination_reminder_settings")
class VaccinationReminderSettingActivity : FullUpActionBarActivity(),
    ArgumentProvider<RemindersTypes> {

    /**
     * The getter builds a new ReminderTypeResolver on every access; the resolver holds no state,
     * so each instance behaves the same.
     */
    override val extractor: IntentMatcher<RemindersTypes> get() = ReminderTypeResolver()

    /**
     * Set by InitDataFilterCollector once the filter conditions load, then passed to the filter
     * presenter.
     */
    private var constantsData: FilterConditionsConstantsData? = null

    /**
     * Latest saved filter from filterConditionsFlow; while null, every list and send request
     * carries null filter fields, and resume reloads are skipped.
     */
    private var savedData: FilterConditionsSavedData? = null

    private val viewBinding by viewInflator(
        R.layout.activity_vaccination_reminder_setting,
        ActivityVaccinationReminderSettingBinding::bind
    )
    private val viewModel by viewModels<VaccinationReminderSettingViewModel>()

    /**
     * Resolved on first use from the Intent's "type" extra, then cached for every request and
     * header choice.
     */
    private val reminderType: RemindersTypes by lazy {
        extractor.extract(intent)
    }

    private fun dismissLoading() = releaseResources()

    private lateinit var filterPresenter: TopFilter
    private lateinit var pageAdapter: ToBeNotifiedPagerAdapter

    private fun initFilterData() {
        // Both launched children run concurrently with the resume loop below; repeatOnLifecycle
        // suspends this coroutine until the lifecycle is destroyed.
        lifecycleScope.launchWhenCreated {
            // 初始化筛选器常量
            launch {
                // Loads filter constants and pushes the saved filter into filterConditionsFlow,
                // which the loader below consumes.
                InitDataFilterCoroutine(this@VaccinationReminderSettingActivity).run()
            }
            // 监听已保存的筛选条件
            launch {
                // Collects filterConditionsFlow for the screen's lifetime, so each new filter
                // triggers a list reload.
                SavedFilterLoader(this@VaccinationReminderSettingActivity).run()
            }
            // 页面每次进入Resume状态时，重新从服务端获取数据
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // On the first resume savedData is usually still null, so no request is made; the
                // initial load comes from the saved-filter collector instead.
                ReloadIfFilterSetCoroutine(this@VaccinationReminderSettingActivity).run()
            }
        }
    }


    private fun initNoPermissionView() {
        // Without permission the action bar uses the dark theme, unlike the light theme used by
        // initView.
        getActionBarHost().setTheme(FullUpActionBarHost.Theme.DARK)
        viewBinding.emptyView.setEmptyIconAndStatus(R.drawable.icon_empty_no_reminder, R.string.contact_admin_to_enable)
        viewBinding.emptyView.setTitle(R.string.no_permission)
    }

    /**
     * 配置交互事件
     */
    private fun initEvent() {
        // 发送提醒
        viewModel.statusFlow.onEach { statusBO ->
            sendReminders(statusBO)
        }.launchIn(lifecycleScope)
        // flatMapLatest cancels an in-flight check and reload when a newer document toggle
        // arrives, so only the latest toggle's reload finishes.
        viewModel.documentFlow.flatMapLatest {
            flow<Any?> {
                DocumentCheckFlatMap(this@VaccinationReminderSettingActivity).invokeFlow(this, it)
                // The emitted value is the Unit returned by the reload; nothing downstream reads
                // it, so the emit only sequences the reload after the check flow completes.
                emit(loadToBeNotifiedList())
            }
        }.launchIn(lifecycleScope)
        viewModel.vaccineListFlow.flatMapLatest {
            flow<Any?> {
                // Same pattern as the document check: run the vaccine check flow to completion,
                // then reload the list.
                VaccineCheckFlatMap(this@VaccinationReminderSettingActivity).invokeFlow(this, it)
                emit(loadToBeNotifiedList())
            }
        }.launchIn(lifecycleScope)
        // onEach suspends until the document query finishes collecting, so a newer selection waits
        // rather than cancelling the current one.
        viewModel.selectedDocumentFlow.onEach {
            showLoading()
            viewModel.queryChildDocument(QueryChildDocumentParams(reminderType.type, it.documentCode))
                .collect(ChildDocumentCollector(this@VaccinationReminderSettingActivity))
        }.launchIn(lifecycleScope)
    }

    /**
     * 初始化上方区域的过滤器
     */
    private fun initView() {
        // The header uses a light action bar over a gradient whose colours depend on the reminder
        // type.
        getActionBarHost().setTheme(FullUpActionBarHost.Theme.LIGHT)
        viewBinding.topBg.background = GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            when (reminderType) {
                is BeforeVaccination -> {
                    intArrayOf("#5F93F4".toColorInt(), "#8DB5FF".toColorInt())
                }

                is OverdueVaccination -> {
                    intArrayOf("#FFA871".toColorInt(), "#FF8383".toColorInt())
                }

                is InvalidVaccination -> {
                    intArrayOf("#FFA94E".toColorInt(), "#FFCB75".toColorInt())
                }

                else -> {
                    // Other reminder types get a drawable with no colours.
                    intArrayOf()
                }
            }
        )
        // Created here before initFilterData runs, because InitDataFilterCollector calls
        // filterPresenter and a lateinit access before this would throw.
        filterPresenter = TopFilter(this, viewModel, viewBinding.topFilterTabView, reminderType).also { it.setupTabs() }
        // 设置右上角的按钮，为忽略名单
        addRightButton(
            ButtonConfig(
                "忽略名单", app.ext.getColor(R.color.white), false
            ) { CynelinRouter.openRemindIgnoreList(this) })
    }

    /**
     * 请求当前过滤器条件下的ToBeNotified数据
     */
    private suspend fun loadToBeNotifiedList() {
        // Filter fields are taken from savedData at call time; each is null when no saved filter
        // or sub-set exists.
        showLoading()
        viewModel.queryToBeNotified(
            ToBeNotifiedParams(
                reminderType.type,
                savedData?.monthAgeSet?.monthAgeList,
                savedData?.vaccTypeSet?.vaccList,
                savedData?.channelSet?.channelList,
                savedData?.overdueDaySet?.code
            )
        ).collect {
            // Loading is dismissed for every emitted result, success or failure, before binding.
            dismissLoading()
            it.onSuccess { result ->
                bindResult(result)
            }
            // Called for every result; the success case was already bound above.
            it.toastError()
        }
    }


    /**
     * 绑定服务器请求到的数据
     */
    private fun bindResult(toBeNotifiedResult: ToBeNotifiedResult) {
        // The pager, adapter and tab listener are created only on the first result; later results
        // reuse the adapter and only re-split the data.
        if (viewBinding.contentVp.adapter == null) {
            viewBinding.tabLayout.onTabSelected = { position ->
                if (position == 0) {
                    onFirstTabSelected(viewBinding.contentVp, reminderType)
                    // The exposure event is posted so it runs after the tab selection is handled.
                    postRunnable { onFirstTabShown(viewBinding.contentVp, reminderType) }
                } else {
                    onSecondTabSelected(viewBinding.contentVp, reminderType)
                    postRunnable { onSecondTabShown(viewBinding.contentVp, reminderType) }
                }
            }
            pageAdapter =
                ToBeNotifiedPagerAdapter(this, viewModel, reminderType, viewBinding.tabLayout)
            viewBinding.contentVp.adapter = pageAdapter
            viewBinding.tabLayout.setTabIndicatorFactory(
                TabIndicatorView.ViewPagerIndicatorFactory(
                    viewBinding.contentVp
                )
            )
        }
        // Each result, including the first, is distributed across the adapter's pages here.
        pageAdapter.splitDocuments(toBeNotifiedResult)
    }

    /**
     * 发送提醒
     */
    private suspend fun sendReminders(scheduleParams: SendReminderScheduleParams) {
        val reminderStatus = scheduleParams.reminderStatus
        showLoading()
        // The second argument is true for any status other than NormalStatus.
        viewModel.sendOverdueReminder(
            SendOverdueRiminderParams(
                reminderType.type,
                reminderStatus != NormalStatus,
                savedData?.monthAgeSet?.monthAgeList,
                savedData?.vaccTypeSet?.vaccList,
                savedData?.channelSet?.channelList,
                savedData?.overdueDaySet?.code,
                scheduleParams.recommendTime
            )
        ).collect {
            dismissLoading()
            if (it.isSuccess) {
                // The counts come from the first and second adapter pages' document lists, each
                // defaulting to 0 when the page or its list is absent.
                OverdueReminderSuccessActivity.start(
                    this@VaccinationReminderSettingActivity,
                    scheduleParams.ignoreCount,
                    reminderStatus,
                    pageAdapter.getItems()?.get(0)?.documentInfoList?.size  ?: 0,
                    pageAdapter.getItems()?.get(1)?.documentInfoList?.size  ?: 0,
                    scheduleParams.reminderCount
                )
                // After one second the pager switches page: NormalStatus moves to index 1, any
                // other status to index 0.
                postRunnableDelayed({
                    viewBinding.contentVp.currentItem = if (reminderStatus == NormalStatus) 1 else 0
                }, 1000)
                // Reloads with the same saved filter so the pages reflect the reminders just sent.
                loadToBeNotifiedList()
            } else {
                // On failure only the exception message is shown, and no reload happens.
                it.exceptionOrNull()?.message?.toastShort()
            }
        }
    }

    /**
     * 初始化，设置标题，并且绑定数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.releaseBinding()
        // The title is the reminder type's name, set before the permission check so both branches
        // show it.
        title = reminderType.name
        if (PermissionResManager.hasPermission("0110070101")) {
            // Order matters: initView creates filterPresenter, which the filter-data collectors
            // use, before any flow is collected.
            initView()
            initFilterData()
            initEvent()
        } else {
            initNoPermissionView()
        }
    }

    /**
     * Reads the reminder type from the Intent and tells which activity name belongs to each type.
     */
    class ReminderTypeResolver: IntentMatcher<RemindersTypes> {
        override fun extract(intent: Intent): RemindersTypes {
            // The "type" extra is read as a Serializable and cast to RemindersTypes.
            return intent.getSerializableExtra("type") as RemindersTypes
        }

        // Each reminder type maps to the activity name it is shown in
        override fun matches(name: String, strategy: RemindersTypes): Boolean {
            return when (strategy) {
                is OverdueVaccination -> "ReminderOverdueVaccinationSettingActivity"
                is BeforeVaccination -> "ReminderBeforeVaccinationSettingActivity"
                is InvalidVaccination -> "ReminderInvalidVaccinationSettingActivity"
                else -> ""
            } == name
        }

    }

    /**
     * Receives the filter-conditions query result, caching constants and forwarding the saved
     * filter so SavedFilterCollector triggers the first list load.
     */
    class InitDataFilterCollector(private val activity: VaccinationReminderSettingActivity): FlowCollector<Result<Pair<FilterConditionsSavedData?, FilterConditionsConstantsData>>> {
        override suspend fun emit(value: Result<Pair<FilterConditionsSavedData?, FilterConditionsConstantsData>>) {
            activity.dismissLoading()
            if (value.isSuccess) {
                // getOrThrow only runs after the isSuccess check, so it does not throw here.
                val (filter, constantsData) = value.getOrThrow()
                activity.constantsData = constantsData
                activity.filterPresenter.setConstantsData(activity.constantsData)
                // Emitting into the shared flow hands the saved filter, which may be null, to
                // SavedFilterLoader's collector.
                activity.viewModel.filterConditionsFlow.emit(Pair(15, filter))
            }
            // Runs on every result; success values were already handled above.
            value.toastError()
        }

    }

    /**
     * Shows loading before querying; InitDataFilterCollector dismisses it on each result.
     */
    class InitDataFilterCoroutine(private val activity: VaccinationReminderSettingActivity) {
        suspend fun run() {
            activity.showLoading()
            activity.viewModel.queryFilterConditions(activity.reminderType).collect(InitDataFilterCollector(activity))
        }
    }

    /**
     * Each emission replaces savedData and then reloads, so the query always uses the newest
     * filter, including a null one.
     */
    class SavedFilterCollector(private val activity: VaccinationReminderSettingActivity): FlowCollector<Pair<Int, FilterConditionsSavedData?>> {
        override suspend fun emit(value: Pair<Int, FilterConditionsSavedData?>) {
            activity.savedData = value.second
            activity.loadToBeNotifiedList()
        }
    }

    /**
     * Collecting the shared flow does not end by itself, so this call suspends until its coroutine
     * is cancelled.
     */
    class SavedFilterLoader(private val activity: VaccinationReminderSettingActivity) {
        suspend fun run() {
            activity.viewModel.filterConditionsFlow.collect(SavedFilterCollector(activity))
        }
    }

    /**
     * Runs on every resume; it reloads only after a saved filter has been stored.
     */
    class ReloadIfFilterSetCoroutine(private val activity: VaccinationReminderSettingActivity) {
        suspend fun run() {
            if (activity.savedData != null) {
                activity.loadToBeNotifiedList()
            }
        }
    }

    /**
     * Builds a document check request from the toggled document and passes its results through to
     * the outer flow with a loading indicator.
     */
    class DocumentCheckFlatMap(private val activity: VaccinationReminderSettingActivity) {
        /**
         * The params carry the reminder type, the document code and the document's current checked
         * flag.
         */
        suspend fun invokeFlow(collector: FlowCollector<Any?>, it: ToBeNotifiedResult.Document) {
            val params = CheckChildDocumentParams(
                activity.reminderType.type,
                it.documentCode,
                it.checked
            )
            collector.emitAll(activity.viewModel.checkChildDocument(params).showLoadingAt(activity))
        }

    }

    /**
     * Bulk vaccine check: the pair's Boolean is the checked flag and its list supplies the
     * vaccines.
     */
    class VaccineCheckFlatMap(private val activity: VaccinationReminderSettingActivity) {
        suspend fun invokeFlow(collector: FlowCollector<Any?>, pair: Pair<Boolean, List<ToBeNotifiedResult.Document.Vaccine>>) {
            val params = CheckChildVaccineParams(
                activity.reminderType.type,
                pair.second.map {
                    it.remindVaccId
                },
                pair.first
            )
            collector.emitAll(activity.viewModel.checkChildVaccine(params).showLoadingAt(activity))
        }

    }

    /**
     * Handles a child-document query: a failure or null result opens nothing, and toastError still
     * receives the result.
     */
    class ChildDocumentCollector(private val activity: VaccinationReminderSettingActivity): FlowCollector<Result<ChildDocumentInfo?>> {
        override suspend fun emit(value: Result<ChildDocumentInfo?>) {
            activity.dismissLoading()
            val res = value.getOrNull()
            res?.let {
                // A document linked to another hospital shows a short toast instead of opening the
                // page.
                if (it.relativeOtherHospital) {
                    "该档案已不在本门诊".toastShort()
                } else {
                    // Otherwise the document's detail URL is opened in the app's page router.
                    PageRouter.openUrl(activity, it.documentInfoUrl)
                }
            }
            value.toastError()
        }

    }

    companion object {
        const val BEFORE_VACCINATION_ACTIVITY_NAME = "ReminderBeforeVaccinationSettingActivity"
        const val INVALID_VACCINATION_ACTIVITY_NAME = "ReminderInvalidVaccinationSettingActivity"
        const val OVERDUE_VACCINATION_ACTIVITY_NAME = "ReminderOverdueVaccinationSettingActivity"
    }
}
