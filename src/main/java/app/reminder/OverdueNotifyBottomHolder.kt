/*
 * Drives the overdue send bar, which has a date chooser and a one-tap send button and depends on
 * the SEND_OVERDUE_FEATURE permission. A date picked in the DatePickerDialog is kept as yyyy-MM-dd
 * text in selectedDate. Pressing send checks the selection and may ask whether to ignore unchecked
 * plans. It then passes the date, the ignore flag, the ignored ids and the ignored count to
 * onSendReminderSchedule. The count and documents are read from OverdueNotifyBottomData at click
 * time.
 */
package app.reminder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ActivityVaccinationReminderSettingBottomLayoutStyle2Binding
import app.drarania.RelativeDateFormatter
import app.reminder3.FilterTracker
import app.resource.PermissionResManager
import app.util3.ToastUtils
import tracking.TrackClick
import tracking.ClickTracker
import com.evrodor.common.util.DateUtil
import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult
import com.evrodor.doctor.module.base.ui.BaseActivity
import ics.datepicker.DatePickerDialog
import java.util.Calendar
import java.util.Date

/**
 * 逾期名单底部发送按钮样式
 */
class OverdueNotifyBottomHolder(private val activity: BaseActivity,
                                private val onSendReminderSchedule: (date: String?, ignored: Boolean,
                                    ignoredIds: List<Long>?, ignoredCount: Int
                                ) -> Unit) :
    BindingViewHolder<ActivityVaccinationReminderSettingBottomLayoutStyle2Binding,OverdueNotifyBottomData>() {

    /**
     * Stays null until a date is picked; it is then passed to onSendReminderSchedule as yyyy-MM-dd
     * text.
     */
    private var selectedDate: String?  = null
    /**
     * Set only after bindView's permission check passes. updateDateText reads it, so that method
     * needs the check to have passed first.
     */
    private lateinit var vb: ActivityVaccinationReminderSettingBottomLayoutStyle2Binding
    /**
     * Created on the first pick and reused for every later one.
     */
    private var datePicker: DatePickerDialog? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityVaccinationReminderSettingBottomLayoutStyle2Binding {
        return ActivityVaccinationReminderSettingBottomLayoutStyle2Binding.inflate(inflater,parent,true)
    }

    override fun bindView(viewBinding: ActivityVaccinationReminderSettingBottomLayoutStyle2Binding) {
        // Without the feature, vb and both click listeners are never set.
        if (!PermissionResManager.hasPermission(ReminderFeatureCodes.SEND_OVERDUE_FEATURE))
            return
        this.vb = viewBinding
        viewBinding.recommendData.setOnClickListener { v -> onSendClick(v) }
        viewBinding.sendRemindersBtn.setOnClickListener { v -> onOverdueClick(v) }
        updateDateText(null);
    }

    override fun refreshView() {
        // Null or empty documents, or a missing permission, hide the whole bar.
        if (data.documents.isNullOrEmpty() || !PermissionResManager.hasPermission(ReminderFeatureCodes.SEND_OVERDUE_FEATURE)) {
            viewBinding.root.visibility = View.GONE
        } else {
            viewBinding.root.visibility = View.VISIBLE
            viewBinding.sendRemindersBtn.visibility = View.VISIBLE
            val sendSelectCount = data.selectedCount
            // With nothing selected the button drops its border style; any selection applies the
            // theme style. The label still shows the count either way, for example 一键通知, then the
            // label, then (0)人.
            if (sendSelectCount <= 0) {
                viewBinding.sendRemindersBtn.clearBorderStyle()
            } else {
                viewBinding.sendRemindersBtn.applyThemeStyle()
            }

            viewBinding.sendRemindersBtn.text =
                "一键通知" + data.reminderStatus.label + "(" + sendSelectCount + ")人"
        }
    }

    /**
     * 选择发送日期
     */
    fun updateDateText(date: Date?) {
        // A null date clears selectedDate and shows 请选择 in place of a day label.
        selectedDate = date?.let { DateUtil.formatDate(it, "yyyy-MM-dd") }
        vb.recommendData.text = date?.let { RelativeDateFormatter.formatDateWithDayLabel(it) } ?: "请选择"
    }

    fun collectUncheckedVaccineIds(documents: List<ToBeNotifiedResult.Document>): List<Long> {
        // 收集所有未勾选疫苗的提醒id
        var ignoredVaccines : MutableList<ToBeNotifiedResult.Document.Vaccine> = mutableListOf()
        // Flattens every document's vaccList and keeps the vaccines whose checked is false. An
        // empty document list gives an empty id list.
        for (document in documents) {
            val uncheckedVaccines =
                document.vaccList.filter { vaccine ->
                    return@filter !vaccine.checked
                }
            ignoredVaccines.addAll(uncheckedVaccines);
        }

        val ignoredVaccineIds = ignoredVaccines.map{
            it.remindVaccId
        }.toList()

        return ignoredVaccineIds
    }

    @TrackClick
    private fun onSendClick(view: View) {
        ClickTracker.trackViewOnClick(view)
        showDatePicker()
        FilterTracker.trackFilter(50, data.remindersTypes)
    }

    private fun showDatePicker() {
        // The minimum date is the current time plus one day, so today and earlier days can't be
        // picked. It is set only once, when the dialog is first built.
        if (datePicker == null) {
            datePicker = DatePickerDialog(activity)
            val tomorrow = Calendar.getInstance()
            tomorrow.add(Calendar.DATE, 1)
            datePicker?.let {
                it.datePicker.minDate = tomorrow.timeInMillis
            }
        }
        datePicker?.let {
            // The listener is set again on every show and replaces the previous one.
            it.setCalendarListener { calendar ->
                onDatePicked(calendar)
            }
            it.show()
        }

    }

    private fun onDatePicked(calendar: Calendar) {
        updateDateText(calendar.time);
    }

    @TrackClick
    private fun onOverdueClick(view: View) {
        ClickTracker.trackViewOnClick(view)
        // With no selection it shows a toast and stops without calling onSendReminderSchedule.
        if (data.selectedCount <= 0) {
            ToastUtils.showShortToast("请勾选通知名单")
            return
        }
        val documents = data.documents
        // unselectCount is counted in documents. For example, 5 documents with 3 selected gives 2
        // and opens the dialog; a result of 0 sends straight away.
        val totalCount = documents!!.size
        val unselectCount = totalCount - data.selectedCount
        if (unselectCount > 0) {
            val dialog = MessageDialog.MessageBuilder(view.context)
                .setMessage("收入忽略名单后，该计划则不会出现在任何提醒的正常名单或疑问名单中，如您需要查看或继续提醒，可点击页面右上角“忽略名单”；如需继续提醒，请点击“取消”")
                .setTitle("您的" + data.reminderStatus.label + "有" + unselectCount + "个接种计划未勾选，是否需要收入忽略名单中？")
                .setOkLabel("收入忽略名单")
                .setCancelLabelRes(R.string.cancel)
                .setAllowCloseByKeyCodeBack(false)
                .setListener(object : SimpleAlertDialog.DialogListener() {
                    // OK sends with ignored set to true, the ids of every unchecked vaccine across
                    // all documents, and the document-based unselectCount. The number of ids can
                    // therefore differ from that count.
                    override fun onOkClick(): Boolean {
                        // 选择点击后，执行实际发送，ignored为true，ignoredCount为要忽略的计划数
                        onSendReminderSchedule(selectedDate, true, collectUncheckedVaccineIds(documents),unselectCount)
                        return super.onOkClick()
                    }

                    // Cancel still sends, only without ignoring anything.
                    override fun onCancelClick(): Boolean {
                        // 选择取消后，执行实际发送，ignored为false
                        onSendReminderSchedule(selectedDate, false, null,0)
                        return super.onCancelClick()
                    }
                })
                .build()
            dialog.show()
        } else {
            // When every document is selected, it sends directly with no dialog.
            onSendReminderSchedule(selectedDate, false, null,0)
        }
    }
}
