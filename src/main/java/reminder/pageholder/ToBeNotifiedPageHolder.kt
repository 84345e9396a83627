/*
 * Shows one pager page of reminder documents with a bottom action bar, for one reminder type and
 * status. inflateView must run before bindData, because it creates the lateinit list adapter and
 * bottom holder that bindData fills from a ToBeNotifiedResult. Item callbacks keep the bottom
 * bar's selected count in step with checkbox changes and forward events to view-model flows.
 * remindersTypes decides which bottom bar is built. The documents list is shared between bindData
 * and the vaccine-removal callback, which edits it in place.
 */
package reminder.pageholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ViewPagerAdapter
import app.binding.VaccinationReminderSettingContentLayoutBinding
import app.cynelin.viewmodel.VaccinationReminderSettingViewModel
import app.reminder.AutoNotifyBottomData
import app.reminder.AutoNotifyBottomHolder
import app.reminder.BindingViewHolder
import app.reminder.OverdueNotifyBottomData
import app.reminder.OverdueNotifyBottomHolder
import app.reminder.ReminderStatus
import app.reminder.ReminderViewData
import app.reminder.SendReminderScheduleParams
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult
import com.evrodor.doctor.module.base.service.cynelin.param.CheckChildVaccineParams
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.viewpager.indicator.ToBeNotifiedTabIndicatorView
import cynelin.reminder.ReminderItemAdapter
import kotlinx.coroutines.flow.launchIn

/**
 * 待通知和过期疫苗
 */
abstract class ToBeNotifiedPageHolder(
    val context: BaseActivity,
    val viewModel: VaccinationReminderSettingViewModel,
    val remindersTypes: RemindersTypes,
    val reminderStatus: ReminderStatus,
    val tabView: ToBeNotifiedTabIndicatorView,
    val viewBinding: VaccinationReminderSettingContentLayoutBinding
) : ViewPagerAdapter.PagerHolder<ToBeNotifiedResult>(viewBinding.root) {

    lateinit var itemAdapter: ReminderItemAdapter
    lateinit var bottomViewAdapter: BindingViewHolder<*, ReminderViewData>
    /**
     * Set only by bindData; the removal callback in createItemAdapter needs it to be non-null.
     */
    var documents: MutableList<ToBeNotifiedResult.Document>? = null

    override fun inflateView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) {
        viewBinding.childToBeVaccinatedRv.layoutManager =
            LinearLayoutManager(viewBinding.root.context, LinearLayoutManager.VERTICAL, false)
        itemAdapter = createItemAdapter()
        viewBinding.childToBeVaccinatedRv.adapter = itemAdapter
        itemAdapter.setEmptyView(viewBinding.emptyView)
        // The bottom holder binds into bottomContainer itself; its data object is later mutated by
        // bindData and the item callbacks.
        bottomViewAdapter = createBottomViewAdapter(inflater, viewBinding.bottomContainer)
    }

    override fun bindData(
        result: ToBeNotifiedResult?,
        position: Int
    ) {
        documents = result?.documentInfoList
        // The selection is cleared before the new list is set, so no document from a previous bind
        // stays selected.
        itemAdapter.setSelectedDocument(null)
        itemAdapter.replaceItems(documents)
        // The count comes from the checked flags already in the data; a null result gives 0.
        val selectedCount = documents?.count { it.checked } ?: 0
        // The existing data object is mutated and passed back, rather than replaced.
        val nowData = bottomViewAdapter.data
        nowData.selectedCount = selectedCount
        nowData.documents = documents
        if (nowData is AutoNotifyBottomData) {
            // Only the auto-notify bar has a send date; a missing result or time becomes an empty
            // string.
            nowData.sendDate = result?.noticeTime ?: ""
        }
        bottomViewAdapter.updateData(nowData)
    }

    @Suppress("UNCHECKED_CAST")
    open fun createBottomViewAdapter(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<*, ReminderViewData> {
        // Overdue reminders get a bar with a scheduling callback; every other type gets the
        // auto-notify bar.
        return if (remindersTypes is OverdueVaccination) {
            val holder = OverdueNotifyBottomHolder(context) { scheduleTime, checked, remindVaccIds, count ->
                // 未选中时发送数量为0
                val sendCount = if (checked) {
                    // Sending with checked true requires non-null remindVaccIds; the check request
                    // runs in the activity's lifecycleScope.
                    viewModel.checkChildVaccineIfNeeded(
                        CheckChildVaccineParams(
                            remindersTypes.type,
                            remindVaccIds!!,
                            false
                        )
                    ).launchIn(context.lifecycleScope)
                    count
                } else {
                    0
                }
                // The selected count is read from the bottom data at emit time, not from count.
                viewModel.statusFlow.tryEmit(
                    SendReminderScheduleParams(
                        reminderStatus,
                        scheduleTime,
                        bottomViewAdapter.data.selectedCount,
                        sendCount
                    )
                )
            }
            // Starts with a count of 0; bindData supplies the real documents and count.
            holder.bind(holder.createViewBinding(inflater, parent), OverdueNotifyBottomData(reminderStatus, 0))
            holder as BindingViewHolder<*, ReminderViewData>
        } else {
            val holder = AutoNotifyBottomHolder()
            holder.bind(
                holder.createViewBinding(inflater, viewBinding.bottomContainer),
                AutoNotifyBottomData(
                    reminderStatus,
                    remindersTypes,
                    if (remindersTypes is BeforeVaccination) {
                        R.drawable.icon_before_vaccination_alarm
                    } else {
                        R.drawable.icon_invalid_vaccination_alarm
                    },
                    "",
                    0
                )
            )
            holder as BindingViewHolder<*, ReminderViewData>
        }
    }

    /**
     * The callbacks are, in order: a document checked or unchecked, a vaccine list checked, a
     * document selected, and a vaccine removed from a document.
     */
    open fun createItemAdapter(): ReminderItemAdapter =
        ReminderItemAdapter(
            remindersTypes,
            reminderStatus,
            { _, doc ->
                //选中和取消选中监听
                if (doc.checked) {
                    // The counter moves by one per toggle, so it stays right only if each toggle
                    // reports exactly once.
                    bottomViewAdapter.data.incrementSelectedCount()
                } else {
                    bottomViewAdapter.data.decrementSelectedCount()
                }
                bottomViewAdapter.refresh()
                viewModel.documentFlow.tryEmit(doc)
            },
            { _, checked, vaccines ->
                viewModel.vaccineListFlow.tryEmit(checked to vaccines)
            },
            { data ->
                viewModel.selectedDocumentFlow.tryEmit(data)
            },
            { position, data, vacc ->
                if (data.vaccList.isEmpty() && data.checked) {
                    documents!!.remove(data)
                    itemAdapter.refreshItems(documents)
                    bottomViewAdapter.data.decrementSelectedCount()
                    bottomViewAdapter.refresh()
                    viewModel.countFlow.tryEmit(reminderStatus to position)
                }
                // Runs for every removal, including the one that dropped the document, with just
                // that vaccine's id.
                viewModel.checkChildVaccineIfNeeded(
                    CheckChildVaccineParams(
                        remindersTypes.type,
                        listOf(vacc.remindVaccId),
                        false
                    )
                ).launchIn(context.lifecycleScope)
            }
        )
}
