/*
 * Variant of BeforeVacTopView for reminders counted from the due vaccination date. It passes 2 as
 * the max day limit to the send-date dialog and renders the send-time line with the day count in
 * theme color.
 */
package app.reminder.settings

import app.ext.getColor
import com.evrodor.common.util.SpanUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity
import app.cynelin.viewmodel.ReminderRulesSettingViewModel

/**
 * 按应种日期提醒的规则设置内容
 */
class VaccineDateRulesView(
    activity: BaseActivity,
    viewModel: ReminderRulesSettingViewModel,
    reminderType: RemindersTypes
) :
    BeforeVacTopView(activity, viewModel, reminderType) {

    override fun showModifySendDateDialog(typeName: String, integer: Int?) {
        showModifySendDateDialogWithMaxDayLimit(typeName,integer,2)
    }

    override fun updateSpanText() {
        // Only the absolute value of reminderDay is printed, so -3 and 3 both show 3. The word
        // placed before the number is left to getSendDateText.
        SpanUtils.with(viewBinding.sendTimeTv)
            .append("应种日期")
            .append(getSendDateText(reminderDay))
            .append(Math.abs(reminderDay).toString())
            .setForegroundColor(getColor(R.color.theme_color))
            .append("天上午9点")
            .create()
    }
}
