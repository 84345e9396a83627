/*
 * Drives a row of filter tabs above an ongoing reminder list: baby month age, vaccine type and
 * list source, plus a schedule-time tab when the reminder type is OverdueVaccination. Each tab
 * position maps to a bit flag. Clicking a tab opens a dialog built from constantsData. The
 * dialog's result is merged into savedData and emitted on the view model's filterConditionsFlow,
 * tagged with the flag of the changed condition. Every result except the schedule one is also
 * saved through the view model. setupTabs installs the tabs and starts collecting that flow, and
 * each emission relabels the flagged tabs and may show a stock tip bubble.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.filter

import android.util.SparseIntArray
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evrodor.doctor.R
import app.ext.getDimensionPixelSize
import app.ext.showBubbleFixed
import app.cynelin.viewmodel.VaccinationReminderSettingViewModel
import app.reminder3.FilterTracker
import filter.dialog.BabyAgeInMonthsFilterDialog
import filter.dialog.DataSourceFilterDialog
import filter.dialog.ScheduleDataFilterDialog
import filter.dialog.VaccinesFilterDialog
import com.evrodor.doctor.module.base.model.Terms
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsConstantsData
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsSavedData
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.param.ReminderChannelParams
import com.evrodor.doctor.module.base.service.cynelin.param.RemindersMonthAgeParams
import com.evrodor.doctor.module.base.service.cynelin.param.RemindersVaccineParams
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn

/**
 * Keeps the position-to-flag map, the last saved conditions and the option constants; it shares
 * state with other screens only through the view model's flow.
 */
class TopFilter(
    private val activity: BaseActivity,
    private val viewModel: VaccinationReminderSettingViewModel,
    private val topFilterTabView: FilterTabView,
    private val reminderType: RemindersTypes,
) {
    // tab 位置 -> 筛选代码
    private val flagByPosition = SparseIntArray()
    /**
     * List order sets tab positions, and updateTabLabels uses fixed indices 0 to 3 that depend on
     * this order, with the schedule tab appended last.
     */
    private val tabEntries = mutableListOf(
        FILTER_FLAG_MONTH_AGE to FilterTabView.Tab(
            "宝宝月龄",
            "",
            onClick = ::onClickFilterTab
        ),
        FILTER_FLAG_VACCINE to FilterTabView.Tab(
            "疫苗种类",
            "",
            onClick = ::onClickFilterTab
        ),
        FILTER_FLAG_CHANNEL to FilterTabView.Tab(
            "名单来源",
            "",
            onClick = ::onClickFilterTab
        ),
    )

    /**
     * Most recent saved conditions from the flow; each dialog copies it so only its own condition
     * changes, or builds a fresh object while it is null.
     */
    private var savedData: FilterConditionsSavedData? = null

    /**
     * Option sets come from setConstantsData; while this is null, tab clicks do nothing and
     * updateTabLabels returns without relabelling.
     */
    private var constantsData: FilterConditionsConstantsData? = null

    init {
        // The init block runs after the tabEntries initializer, so the schedule tab lands at
        // position 3.
        if (reminderType is OverdueVaccination) {
            //仅 OverdueVaccination 有第四个筛选条件: 应种时间
            tabEntries.add(
                FILTER_FLAG_OVERDUE to
                        FilterTabView.Tab(
                            "应种时间",
                            "",
                            onClick = ::onClickFilterTab
                        )
            )
        }
    }


    /**
     * launchWhenResumed pauses collection while the activity is below resumed. In each emitted
     * pair, first holds the flag bits of the changed conditions and second holds the saved data.
     */
    private fun initData() {
        activity.lifecycleScope.launchWhenResumed {
            viewModel.filterConditionsFlow.collect {
                // savedData is set before updateTabLabels runs, because updateTabLabels reads it.
                savedData = it.second
                updateTabLabels(it.first)
                showBubbleTip(it.second)
            }
        }
    }

    fun setupTabs() {
        // The four-tab overdue row scrolls; the three-tab row spreads across the width.
        topFilterTabView.layoutMode = (
            if (reminderType is OverdueVaccination) FilterTabView.ScrollableMode() else FilterTabView.SpreadInsideMode()
        )

        val array = mutableListOf<FilterTabView.Tab>()
        // For an overdue reminder, positions 0, 1, 2 and 3 map to flags 1, 2, 4 and 8.
        tabEntries.forEachIndexed { position, pairTab ->
            flagByPosition.put(position, pairTab.first)
            array += pairTab.second
        }

        topFilterTabView.setTabs(array)

        // Collection starts only after setTabs, so getTab in updateTabLabels can find the tabs.
        initData()
    }

    private fun onClickFilterTab(position: Int) {
        // SparseIntArray returns 0 for an unmapped position, and 0 matches no flag, so such a
        // click is ignored.
        val flag = flagByPosition[position]

        // A dialog opens and the click is tracked only when the matching option set in
        // constantsData is non-null.
        if (flag.isSet(FILTER_FLAG_MONTH_AGE)) {
            constantsData?.monthAgeSet?.let {
                showBabyAgeMonthsFilterDialog(it)
                FilterTracker.trackFilter(
                    10, reminderType
                )
            }
        } else if (flag.isSet(FILTER_FLAG_VACCINE)) {
            constantsData?.vaccineSet?.let {
                showVaccinesFilterDialog(it)
                FilterTracker.trackFilter(
                    20,
                    reminderType
                )
            }
        } else if (flag.isSet(FILTER_FLAG_CHANNEL)) {
            constantsData?.channelSet?.let {
                showDataSourceFilterDialog(it)
                FilterTracker.trackFilter(
                    30,
                    reminderType
                )
            }
        } else if (flag.isSet(FILTER_FLAG_OVERDUE)) {
            constantsData?.overdueDaySet?.let {
                // The schedule tab also needs a non-empty option list; an empty list makes the
                // click do nothing.
                if (it.isNotEmpty()) {
                    showScheduleDataFilterDialog(it)
                    FilterTracker.trackFilter(
                        40,
                        reminderType
                    )
                }
            }
        }
    }

    /**
     * Only stores the reference; tab labels use it at the next flow emission.
     */
    fun setConstantsData(data: FilterConditionsConstantsData?) {
        constantsData = data
    }

    private fun showBubbleTip(data: FilterConditionsSavedData?) {
        // The bubble appears only when the saved vaccine condition has stockNotUpdateFlag true and
        // also carries a tip.
        if (data?.vaccTypeSet?.stockNotUpdateFlag == true) {
            // Uses the tab view's own lifecycle owner; when none is found, the call chain yields
            // null and no bubble is shown.
            topFilterTabView.findViewTreeLifecycleOwner()?.lifecycleScope?.launchWhenResumed {
                delay(300)
                // Anchors the bubble on tab 1, the vaccine tab in tabEntries order.
                data.vaccTypeSet?.stockNotUpdateTip?.let { tip ->
                    topFilterTabView.getTab(1)?.tabView?.nameView?.showBubbleFixed(
                        activity,
                        tip,
                        getDimensionPixelSize(R.dimen.dp_8)
                    )
                }
            }
        }
    }

    private fun showVaccinesFilterDialog(vaccine: FilterConditionsConstantsData.Vaccine) {
        VaccinesFilterDialog(
            activity,
            viewModel,
            vaccine,
        ) { vaccCodeList, selectAll, stockNotUpdateFlag ->
            val vaccCodes = vaccCodeList?.map { it.code }?.toMutableList()
            // Picked items are reduced to their codes; a null pick list stays null, which
            // updateTabLabels shows as all.
            val data =
                FilterConditionsSavedData.Vaccine(
                    vaccCodes, selectAll, stockNotUpdateFlag
                )
            val newSavedData = savedData?.copy(
                vaccTypeSet = data
            ) ?: FilterConditionsSavedData(
                vaccTypeSet = data
            )

            // The vaccine flag makes the collector relabel only the vaccine tab, and the save call
            // below runs independently.
            viewModel.filterConditionsFlow.tryEmit(FILTER_FLAG_VACCINE to newSavedData)

            // The save flow is collected in the activity's scope, so it is cancelled when the
            // activity is destroyed.
            viewModel.saveRemindersVaccine(
                RemindersVaccineParams(
                    noticeType = reminderType.type,
                    vaccCodeList = vaccCodes,
                    effectiveRange = selectAll,
                    onlyHasStockFlag = stockNotUpdateFlag
                )
            ).launchIn(activity.lifecycleScope)
        }.showDialog()
    }

    private fun showBabyAgeMonthsFilterDialog(age: FilterConditionsConstantsData.MonthAge) {
        BabyAgeInMonthsFilterDialog(
            activity,
            age
        ) { babyAgeInMonths, selectAll ->
            val babyAges = babyAgeInMonths?.map { it.code }?.toMutableList()

            val data = FilterConditionsSavedData.MonthAge(
                babyAges,
                selectAll
            )

            val newSavedData = savedData?.copy(
                monthAgeSet = data
            ) ?: FilterConditionsSavedData(
                monthAgeSet = data
            )

            // Relabels the month-age tab right away, without waiting for the save to finish.
            viewModel.filterConditionsFlow.tryEmit(FILTER_FLAG_MONTH_AGE to newSavedData)

            viewModel.saveRemindersMonthAge(
                RemindersMonthAgeParams(
                    noticeType = reminderType.type,
                    monthAgeList = babyAges,
                    effectiveRange = selectAll,
                )
            ).launchIn(activity.lifecycleScope)
        }.showDialog()
    }

    /**
     * This dialog returns a whole Channel model, and effectiveRange is read from it rather than
     * passed separately.
     */
    private fun showDataSourceFilterDialog(channel: FilterConditionsConstantsData.Channel) {
        DataSourceFilterDialog(
            activity,
            viewModel,
            reminderType,
            channel,
        ) { model: FilterConditionsConstantsData.Channel ->
            val channelCodes = model.channelList?.map { it.channelCode }?.toMutableList()
            val data = FilterConditionsSavedData.Channel(
                channelCodes,
                model.effectiveRange
            )

            val newSavedData = savedData?.copy(
                channelSet = data
            ) ?: FilterConditionsSavedData(
                channelSet = data
            )

            viewModel.filterConditionsFlow.tryEmit(FILTER_FLAG_CHANNEL to newSavedData)

            viewModel.saveReminderChannels(
                ReminderChannelParams(
                    noticeType = reminderType.type,
                    channelList = channelCodes,
                    effectiveRange = model.effectiveRange
                )
            ).launchIn(activity.lifecycleScope)

        }.show()
    }

    /**
     * The schedule choice is only emitted, not saved through the view model. A null Terms gives a
     * null code, which updateTabLabels shows as all.
     */
    private fun showScheduleDataFilterDialog(daySet: List<Terms>) {
        ScheduleDataFilterDialog(
            activity,
            daySet,
        ) { days: Terms? ->
            val data = FilterConditionsSavedData.Overdue(
                code = days?.code, desc = days?.name
            )

            val newSavedData = savedData?.copy(
                overdueDaySet = data
            ) ?: FilterConditionsSavedData(
                overdueDaySet = data
            )

            viewModel.filterConditionsFlow.tryEmit(FILTER_FLAG_OVERDUE to newSavedData)
        }.showFilterPicker()
    }

    /**
     * Relabels each tab whose bit is set in flag, so FILTER_FLAG_ALL relabels all four. The
     * non-null assertions on constants throw if the matching option set or list is missing.
     */
    private fun updateTabLabels(flag: Int) {
        val constants = constantsData ?: return

        if (flag.isSet(FILTER_FLAG_MONTH_AGE)) {
            val monthAgeList = savedData?.monthAgeSet?.monthAgeList
            // With 12 month-age options, 3 saved shows the select_count text for 3, while 0, null
            // or 12 saved shows all.
            val selectedAll =
                monthAgeList.isNullOrEmpty() || monthAgeList.size == constants.monthAgeSet!!.monthAgeList!!.size
            val tab = topFilterTabView.getTab(0)
            tab?.updateResult(
                if (selectedAll) {
                    activity.getString(R.string.all)
                } else {
                    activity.getString(R.string.select_count, monthAgeList!!.size)
                }
            )
        }

        if (flag.isSet(FILTER_FLAG_VACCINE)) {
            val vaccList = savedData?.vaccTypeSet?.vaccList
            val selectedAll =
                vaccList.isNullOrEmpty() || vaccList.size == constants.vaccineSet!!.vaccCodeList!!.size
            val tab = topFilterTabView.getTab(1)
            tab?.updateResult(
                if (selectedAll) {
                    activity.getString(R.string.all)
                } else {
                    activity.getString(R.string.select_count, vaccList!!.size)
                }
            )
        }

        if (flag.isSet(FILTER_FLAG_CHANNEL)) {
            val channelList = savedData?.channelSet?.channelList
            val selectedAll =
                channelList.isNullOrEmpty() || channelList.size == constants.channelSet!!.channelList!!.size
            val tab = topFilterTabView.getTab(2)
            tab?.updateResult(
                when {
                    selectedAll -> activity.getString(R.string.all)
                    // Exactly one channel shows that channel's name when its code is found in the
                    // constants, and otherwise shows a count of 1.
                    channelList!!.size == 1 -> constants.channelSet!!.channelList!!.firstOrNull { it.channelCode == channelList.first() }?.channelName
                        ?: activity.getString(R.string.select_count, channelList.size)
                    else -> activity.getString(R.string.select_count, channelList.size)
                }
            )
        }

        if (flag.isSet(FILTER_FLAG_OVERDUE)) {
            val overdueDaySet = savedData?.overdueDaySet
            val tab = topFilterTabView.getTab(3)
            tab?.updateResult(
                if (overdueDaySet?.code == null) {
                    activity.getString(R.string.all)
                } else {
                    // The label is chosen in order: the saved desc, then the constants name
                    // matching the saved code, then a count of 1.
                    overdueDaySet.desc
                        ?: constants.overdueDaySet!!.firstOrNull { it.code == overdueDaySet.code }?.name
                        ?: activity.getString(R.string.select_count, 1)
                }
            )
        }
    }

    companion object FilterFlags {
        /** 宝宝月龄筛选条件 */
        const val FILTER_FLAG_MONTH_AGE = 1 shl 0

        /** 疫苗种类筛选条件 */
        const val FILTER_FLAG_VACCINE = 1 shl 1

        /** 名单来源筛选条件 */
        const val FILTER_FLAG_CHANNEL = 1 shl 2

        /** 应种时间筛选条件 */
        const val FILTER_FLAG_OVERDUE = 1 shl 3

        /**
         * All four bits combined, giving 15.
         */
        const val FILTER_FLAG_ALL =
            FILTER_FLAG_MONTH_AGE or FILTER_FLAG_VACCINE or FILTER_FLAG_CHANNEL or FILTER_FLAG_OVERDUE

        /**
         * True only when every bit of flag is set in the receiver; for example, 6 includes 2 but
         * does not include 1.
         */
        private fun Int.isSet(flag: Int): Boolean {
            return (this and flag) == flag
        }
    }
}
