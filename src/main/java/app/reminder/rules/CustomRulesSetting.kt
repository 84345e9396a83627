/*
 * Supplies CareSurveyTopView on top, ChannelRulesView in the middle and nothing at the bottom.
 * topView is declared nullable, but this class always returns a view from it. Each call constructs
 * a fresh section from the factory's activity, view model and reminder type.
 */
package app.reminder.rules

import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.reminder.settings.CareSurveyTopView
import app.reminder.settings.ChannelRulesView
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity

class CustomRulesSetting(activity: BaseActivity, viewModel: ReminderRulesSettingViewModel, reminderType: RemindersTypes) : ReminderRulesSettingActivity.RulesSectionFactory(activity, viewModel,reminderType) {
    override fun middleView(): ReminderRulesSettingActivity.RulesSection {
        return ChannelRulesView(activity, viewModel,reminderType)
    }

    override fun bottomView(): ReminderRulesSettingActivity.RulesSection? {
        return null
    }

    override fun topView(): ReminderRulesSettingActivity.RulesSection? {
        return CareSurveyTopView(activity, viewModel,reminderType)
    }
}
