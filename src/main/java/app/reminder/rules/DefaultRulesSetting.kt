/*
 * Fills all three rules slots: CommonTopRulesView, CommonReminderRulesView and
 * OverdueBottomRulesView. Here bottomView is declared non-null, so a caller holding this type
 * always gets a bottom section. Each method builds a new view on every call from the shared
 * activity, view model and reminder type.
 */
package app.reminder.rules

import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.reminder.settings.CommonReminderRulesView
import app.reminder.settings.CommonTopRulesView
import app.reminder.settings.OverdueBottomRulesView
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity

class DefaultRulesSetting(activity: BaseActivity, viewModel: ReminderRulesSettingViewModel, reminderType: RemindersTypes) : ReminderRulesSettingActivity.RulesSectionFactory(activity, viewModel, reminderType) {

    override fun topView(): ReminderRulesSettingActivity.RulesSection {
        return CommonTopRulesView(activity, viewModel,reminderType)
    }

    override fun middleView(): ReminderRulesSettingActivity.RulesSection {
        return CommonReminderRulesView(activity, viewModel,reminderType)
    }

    override fun bottomView(): ReminderRulesSettingActivity.RulesSection {
        return OverdueBottomRulesView(activity, viewModel,reminderType)
    }

}
