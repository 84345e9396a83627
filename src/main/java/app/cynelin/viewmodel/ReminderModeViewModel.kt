/*
 * Wraps two repository calls as apiFlow flows: turning one reminder type on or off, and loading
 * remind-mode detail for a type and value.
 */
package app.cynelin.viewmodel

import androidx.lifecycle.ViewModel
import app.ext.apiFlow
import app.obmetix.CynelinRepository
import com.evrodor.doctor.module.base.service.cynelin.param.ReminderSwitchParamsV2

class ReminderModeViewModel : ViewModel() {
    private val repository: CynelinRepository = CynelinRepository.instance()

    fun setReminderSwitch(reminderType: Int, on: Boolean) =
        apiFlow {
            // The channel argument is fixed at 4 here, unlike switchReminder in
            // ReminderRulesSettingViewModel, where the caller supplies it.
            repository.updateReminderSwitch(
                ReminderSwitchParamsV2(
                    on,
                    reminderType,
                    4
                ),
                it
            )
        }

    fun loadRemindMode(type: Int, value: Int) =
        apiFlow { repository.fetchRemindModeDetail(type, value, it) }

}
