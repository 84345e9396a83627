/*
 * Places BeforeVacTopView above CommonReminderRulesView, with no bottom section. Each method
 * constructs a new view on every call from the factory's shared activity, view model and reminder
 * type, so callers get no cached instance.
 */
package app.reminder.rules

import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.reminder.settings.BeforeVacTopView
import app.reminder.settings.CommonReminderRulesView
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity

class VaccineRulesSetting(activity: BaseActivity, viewModel: ReminderRulesSettingViewModel, reminderType: RemindersTypes) : ReminderRulesSettingActivity.RulesSectionFactory(activity, viewModel,reminderType) {

    override fun middleView(): ReminderRulesSettingActivity.RulesSection {
        return CommonReminderRulesView(activity, viewModel,reminderType)

    }

    override fun bottomView(): ReminderRulesSettingActivity.RulesSection? {
        // Null leaves the bottom slot empty for this setting.
        return null
    }

    override fun topView(): ReminderRulesSettingActivity.RulesSection {
        return BeforeVacTopView(activity, viewModel,reminderType)
    }
}
