/*
 * Supplies only a middle section, ChannelRulesView, and returns null for top and bottom. Each
 * middleView call builds a new view from the factory's activity, view model and reminder type.
 */
package app.reminder.rules

import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.reminder.settings.ChannelRulesView
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity

class DoseRulesSetting(activity: BaseActivity, viewModel: ReminderRulesSettingViewModel, reminderType: RemindersTypes) : ReminderRulesSettingActivity.RulesSectionFactory(activity, viewModel,reminderType) {
    override fun middleView(): ReminderRulesSettingActivity.RulesSection {
        return ChannelRulesView(activity, viewModel,reminderType)
    }

    override fun bottomView(): ReminderRulesSettingActivity.RulesSection? {
        return null
    }

    override fun topView(): ReminderRulesSettingActivity.RulesSection? {
        // Returning null here too leaves channel rules as this factory's only section.
        return null
    }
}
