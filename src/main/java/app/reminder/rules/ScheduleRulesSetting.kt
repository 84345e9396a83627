/*
 * Pairs CommonTopRulesView with CommonReminderRulesView and leaves the bottom slot empty, matching
 * DefaultRulesSetting without its overdue view. Each call builds a new section from the factory's
 * activity, view model and reminder type.
 */
package app.reminder.rules

import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.reminder.settings.CommonReminderRulesView
import app.reminder.settings.CommonTopRulesView
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity

class ScheduleRulesSetting(activity: BaseActivity, viewModel: ReminderRulesSettingViewModel, reminderType: RemindersTypes) : ReminderRulesSettingActivity.RulesSectionFactory(activity, viewModel,reminderType) {
    override fun middleView(): ReminderRulesSettingActivity.RulesSection {
        return CommonReminderRulesView(activity, viewModel,reminderType)
    }

    override fun bottomView(): ReminderRulesSettingActivity.RulesSection? {
        // Null means this factory provides no bottom section.
        return null
    }

    override fun topView(): ReminderRulesSettingActivity.RulesSection {
        return CommonTopRulesView(activity, viewModel,reminderType)
    }
}
