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
import com.evrodor.doctor.databinding.ActivityVaccinationReminderSettingBinding
import com.evrodor.doctor.kotlin.ext.viewBinding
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
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.filter.ReminderFilterPresenter
import app.tip.ButtonConfig
import app.ext.fastLazy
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
import tracking.onFirstTabSelected
import tracking.onFirstTabShown
import tracking.onSecondTabSelected
import tracking.onSecondTabShown
import app.cynelin.viewmodel.VaccinationReminderSettingViewModel

/**
 * Each route name here maps to the same activity; the intent is resolved to a RemindersTypes by
 * getExtractor.
 */
@StrategyNames(
    names = [
        VaccinationReminderSettingActivity.BEFORE_VACCINATION_ACTIVITY_NAME,
        VaccinationReminderSettingActivity.INVALID_VACCINATION_ACTIVITY_NAME,
        VaccinationReminderSettingActivity.OVERDUE_VACCINATION_ACTIVITY_NAME
    ]
)
/**
 * Required by flatMapLatest in initEvent.
 */
@ExperimentalCoroutinesApi
@Route(path = "/cynelin/activity/vaccination_reminder_settings")
class VaccinationReminderSettingActivity : FullUpActionBarActivity(),
    ArgumentProvider<RemindersTypes> {

    /**
     * A new resolver is created on each call.
     */
    override fun getExtractor(): IntentMatcher<RemindersTypes> = ReminderTypeResolver()

    private var constantsData: FilterConditionsConstantsData? = null

    private var savedData: FilterConditionsSavedData? = null

    private val viewBinding by viewBinding(
        R.layout.activity_vaccination_reminder_setting,
        ActivityVaccinationReminderSettingBinding::bind
    )
    private val viewModel by viewModels<VaccinationReminderSettingViewModel>()

    /**
     * Resolved from the launching intent on first use and kept for the activity's lifetime.
     */
    private val reminderType: RemindersTypes by fastLazy {
        getExtractor().matches(intent)
    }

    private lateinit var filterPresenter: ReminderFilterPresenter
    private lateinit var pageAdapter: ToBeNotifiedPagerAdapter

    private fun initData() {
        lifecycleScope.launchWhenCreated {
            // 初始化筛选器常量
            launch {
                viewModel.queryConstants(reminderType.type).collect {
                    it.onSuccess { data -> constantsData = data }
                }
            }
            // 监听已保存的筛选条件
            launch {
                viewModel.queryCurrentSavedData().collect {
                    it.onSuccess { data -> savedData = data }
                }
            }
            // 页面每次进入Resume状态时，重新从服务端获取数据
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loadToBeNotifiedList()
            }
        }
    }


    private fun initNoPermissionView() {
        getActionBarHost().setTheme(FullUpActionBarHost.Theme.DARK)
        viewBinding.emptyView.setIcon(R.drawable.icon_empty_no_reminder, R.string.contact_admin_to_enable)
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
        // flatMapLatest cancels a reload still running from the previous emission, so only the
        // newest document change finishes.
        viewModel.documentFlow.flatMapLatest {
            flow { emit(loadToBeNotifiedList()) }
        }.launchIn(lifecycleScope)
        // Same rule for vaccine list changes: a new emission cancels the reload started by the
        // last one.
        viewModel.vaccineListFlow.flatMapLatest {
            flow { emit(loadToBeNotifiedList()) }
        }.launchIn(lifecycleScope)
        viewModel.selectedDocumentFlow.onEach {
            resetTitle()
            // The result is only used to dismiss the loading indicator and toast on error.
            viewModel.checkChildDocument(QueryChildDocumentParams(reminderType.type, it.documentCode))
                .collect { result ->
                    dismissLoading()
                    result.toastError()
                }
        }.launchIn(lifecycleScope)
    }

    /**
     * 初始化上方区域的过滤器
     */
    private fun initView() {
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
                    // Types other than the three listed get no gradient colors.
                    intArrayOf()
                }
            }
        )
        // Created only in the permitted branch, so it is never initialised when permission is
        // missing.
        filterPresenter = ReminderFilterPresenter(this, viewModel, viewBinding.topFilterTabView, reminderType).also { it.init() }
        // 设置右上角的按钮，为忽略名单
        addRightButton(
            ButtonConfig(
                "忽略名单", ext.getColor(R.color.white), false
            ) { CynelinRouter.openIgnoreList(this) })
    }

    /**
     * 请求当前过滤器条件下的ToBeNotified数据
     */
    private suspend fun loadToBeNotifiedList() {
        resetTitle()
        // Any savedData field that is missing is passed as null.
        viewModel.queryToBeNotified(
            ToBeNotifiedParams(
                reminderType.type,
                savedData?.monthAgeSet?.monthAgeList,
                savedData?.vaccTypeSet?.vaccList,
                savedData?.channelSet?.channelList,
                savedData?.overdueDaySet?.code
            )
        ).collect {
            // Dismissed on every emission, success or failure; failures are toasted.
            dismissLoading()
            it.onSuccess { result ->
                bindResult(result)
            }
            it.toastError()
        }
    }


    /**
     * 绑定服务器请求到的数据
     */
    private fun bindResult(toBeNotifiedResult: ToBeNotifiedResult) {
        // The tab listener, pager adapter and indicator are set up only on the first result; later
        // results just resubmit into the same adapter.
        if (viewBinding.contentVp.adapter == null) {
            viewBinding.tabLayout.setOnTabSelected { position ->
                if (position == 0) {
                    onFirstTabSelected(viewBinding.contentVp, reminderType)
                    // Posted so the shown callback runs after the current tab selection has been
                    // handled.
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
        pageAdapter.submitResult(toBeNotifiedResult)
    }

    /**
     * 发送提醒
     */
    private suspend fun sendReminders(scheduleParams: SendReminderScheduleParams) {
        val reminderStatus = scheduleParams.reminderStatus
        resetTitle()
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
                OverdueReminderSuccessActivity.start(
                    this@VaccinationReminderSettingActivity,
                    scheduleParams.ignoreCount,
                    reminderStatus,
                    pageAdapter.items?.get(0)?.documentInfoList?.size  ?: 0,
                    pageAdapter.items?.get(1)?.documentInfoList?.size  ?: 0,
                    scheduleParams.reminderCount
                )
                postRunnableDelayed({
                    // Switch tabs one second after the success screen starts: page 1 for
                    // NormalStatus, otherwise page 0.
                    viewBinding.contentVp.currentItem = if (reminderStatus == NormalStatus) 1 else 0
                }, 1000)
                // Reload after a successful send so both pages show the server's updated lists.
                loadToBeNotifiedList()
            } else {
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
        title = reminderType.name
        // Without this permission no view, data or event setup runs; only the dark no-permission
        // empty view is shown.
        if (PermissionResManager.hasPermission("0110070101")) {
            initView()
            initData()
            initEvent()
        } else {
            initNoPermissionView()
        }
    }

    companion object {
        const val BEFORE_VACCINATION_ACTIVITY_NAME = "ReminderBeforeVaccinationSettingActivity"
        const val INVALID_VACCINATION_ACTIVITY_NAME = "ReminderInvalidVaccinationSettingActivity"
        const val OVERDUE_VACCINATION_ACTIVITY_NAME = "ReminderOverdueVaccinationSettingActivity"
    }
}
