/*
 * Shows the rule details of one reminder, identified by the "type" and "code" extras, with a
 * switch for also reminding through appointment. load fetches the mode, sets the switch from
 * remindAppointmentFlag and fills the list, or shows an error whose retry calls load again.
 * Tapping the switch sends the new state for the type alone.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.rules.secondary

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.VaccineReminderSecondaryRuleSettingBinding
import app.cynelin.viewmodel.ReminderModeViewModel
import app.ext.toastError
import app.router.CynelinRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import cynelin.vaccine.ModeDetailAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 提醒次级规则：一种提醒类型里一条提醒（"code"）的规则明细，以及是否同步提醒到其他预约接种通道的开关。
 */
@Route(path = CynelinRouter.SECONDARY_RULE_SETTING_ROUTE)
class VaccineReminderSecondaryRuleSettingActivity : ActionBarActivity() {

    private val viewModel by viewModels<ReminderModeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes 0 for both type and code, and 0 is what the requests then send.
        val type = intent.getIntExtra("type", 0)
        val code = intent.getIntExtra("code", 0)
        // Null when no "name" extra is passed.
        title = intent.getStringExtra("name")
        val binding = VaccineReminderSecondaryRuleSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapter = ModeDetailAdapter()
        // The empty view shows loading first and is reused by load for an error with its retry.
        adapter.setEmptyView(binding.emptyView)
        binding.ruleList.setAdapter(adapter)
        adapter.showEmptyLoading()

        binding.switchBtn.setSwitchClickListen {
            val on = binding.switchBtn.switchButtonState
            viewModel.setReminderSwitch(type, on).onEach { result ->
                // A refused switch (false) or a failed request puts the switch back.
                if (result.getOrNull() != true) {
                    binding.switchBtn.setSwitchButtonState(!on)
                    result.toastError()
                }
            }.launchIn(lifecycleScope)
        }

        // A local function, so the error retry can call it again; each call starts a new
        // collection.
        fun load() {
            viewModel.loadRemindMode(type, code).onEach { result ->
                result.onSuccess {
                    // The switch is set only here, from the server, and on a refused or failed
                    // toggle.
                    binding.switchBtn.setSwitchButtonState(it.remindAppointmentFlag)
                    adapter.replaceItems(it.contentList)
                }
                result.exceptionOrNull()?.let { binding.emptyView.setErrorAction(it.message) { load() } }
            }.launchIn(lifecycleScope)
        }
        load()
    }
}
