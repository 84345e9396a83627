/*
 * Reuses the base channel binding and then hides the switch, so rows never show it, even when the
 * permission check in the base class made it visible.
 */
package app.reminder2

import android.view.View
import com.evrodor.doctor.module.base.service.cynelin.model.NotifyChannel
import com.evrodor.doctor.module.base.service.cynelin.model.ReminderRulesV2
import app.binding.ReminderRulesItemBinding

/**
 * Channel adapter that always hides the switch button.
 */
class SwitchHiddenChannelAdapter : ReminderRulesItemAdapter() {

    override fun bindChannel(
        viewBinding: ReminderRulesItemBinding,
        channel: ReminderRulesV2.Channel,
        notifyChannel: NotifyChannel,
        position: Int
    ) {
        super.bindChannel(viewBinding, channel, notifyChannel, position)
        viewBinding.switchBtn.visibility = View.GONE
    }

}
