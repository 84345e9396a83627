/*
 * Gives the channel rules list a SwitchHiddenChannelAdapter and routes its button clicks by kind.
 * Setting buttons open the secondary rule screen for this reminder type, and any other button
 * opens its url. The rest of the list behavior comes from CommonReminderRulesView.
 */
package app.reminder.settings

import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.media.PageRouter
import app.reminder2.ReminderRulesItemAdapter
import app.reminder2.SwitchHiddenChannelAdapter
import app.router.CynelinRouter
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity

class ChannelRulesView constructor(
    activity: BaseActivity,
    viewModel: ReminderRulesSettingViewModel,
    reminderType: RemindersTypes
) : CommonReminderRulesView(activity, viewModel, reminderType) {

    override fun createItemAdapter(): ReminderRulesItemAdapter {
        return SwitchHiddenChannelAdapter().apply {
            // index and noticeName identify the clicked rule and are passed unchanged to the
            // secondary settings route.
            onButtonClickListener = { button, index, noticeName ->
                if (button.isSettingBtn()) {
                    //次要规则的入口,通过路由打开
                    CynelinRouter.openSecondaryRuleSetting(
                        activity,
                        reminderType.type,
                        index,
                        noticeName
                    )
                } else {
                    //通过Url打开
                    PageRouter.openUrl(activity, button.url)
                }
            }
        }
    }
}
