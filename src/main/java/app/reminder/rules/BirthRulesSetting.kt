/*
 * Supplies the rules sections for one reminder type: VaccineDateRulesView on top,
 * CommonReminderRulesView in the middle and no bottom section. Each call builds a new view from
 * the factory's activity, view model and reminder type, so no instance is shared between calls.
 */
package app.reminder.rules

import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.reminder.settings.CommonReminderRulesView
import app.reminder.settings.VaccineDateRulesView
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity

class BirthRulesSetting(activity: BaseActivity, viewModel: ReminderRulesSettingViewModel, reminderType: RemindersTypes) : ReminderRulesSettingActivity.RulesSectionFactory(activity, viewModel,reminderType) {
    override fun middleView(): ReminderRulesSettingActivity.RulesSection {
        return CommonReminderRulesView(activity, viewModel,reminderType)
    }

    override fun bottomView(): ReminderRulesSettingActivity.RulesSection? {
        // Returning null leaves this factory without a bottom section.
        return null
    }

    override fun topView(): ReminderRulesSettingActivity.RulesSection {
        return VaccineDateRulesView(activity, viewModel,reminderType)
    }
}
