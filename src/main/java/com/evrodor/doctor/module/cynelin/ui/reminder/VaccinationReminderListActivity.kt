/*
 * Shows the clinic's reminder count and one row per reminder type, both reloaded on each resume
 * through two separate flows from the view model. Before the rows reach the adapter, each model
 * gets its buttons from buttonsOf: a rules button for every type, plus a send button for the three
 * types matched there.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityVaccinationReminderListBinding
import app.cynelin.ui.VaccinationReminderAdapter
import app.cynelin.viewmodel.CareReminderViewModel
import app.ext.getColor
import app.ext.toastError
import app.router.CynelinRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.InvalidVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination
import com.evrodor.doctor.module.base.service.cynelin.model.VaccinationReminderModel
import com.evrodor.doctor.module.base.ui.FullUpActionBarActivity
import com.evrodor.doctor.module.base.widget.FullUpActionBarHost
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 接种提醒：门诊可提醒的档案数、提醒记录入口，以及各提醒类型（接种前、逾期、未及时接种……）的一行。
 * 每行的按钮进入该类型的规则设置；有待通知名单的类型还可去提醒。
 */
@Route(path = CynelinRouter.VACCINATION_REMINDER_LIST_ROUTE)
class VaccinationReminderListActivity : FullUpActionBarActivity() {

    private val viewModel by viewModels<CareReminderViewModel>()
    private val adapter = VaccinationReminderAdapter()
    private lateinit var binding: ActivityVaccinationReminderListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVaccinationReminderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.vaccination_reminder_list_title)
        getActionBarHost().setTheme(FullUpActionBarHost.Theme.DARK)
        setTransparentTopBar(true)
        binding.reminderRv.layoutManager = LinearLayoutManager(this)
        binding.reminderRv.adapter = adapter
        // The records link opens the same export route that the send-success page uses for its
        // records entry.
        binding.exportRecordsTv.setOnClickListener { CynelinRouter.openNextPlanOverdueExport(this) }
    }

    // Reloaded on every return, so switches changed on a settings screen show here.
    override fun onResume() {
        super.onResume()
        // A failed or null count shows as 0 rather than hiding the text.
        viewModel.loadOutpatientReminderCount().onEach { result ->
            binding.reminderCountTv.text = getString(R.string.vaccination_reminder_count, result.getOrNull() ?: 0)
        }.launchIn(lifecycleScope)
        // Buttons are set on each model before replaceItems, so the adapter receives the models
        // with them already attached. toastError is called on every result, success or failure.
        viewModel.loadVaccinationReminders().onEach { result ->
            result.onSuccess { list ->
                list.orEmpty().forEach { it.buttons = buttonsOf(it) }
                adapter.replaceItems(list.orEmpty())
            }
            result.toastError()
        }.launchIn(lifecycleScope)
    }

    private fun buttonsOf(model: VaccinationReminderModel): List<VaccinationReminderModel.Button> {
        // The rules button, in the description colour, goes to every type. Its click routes with
        // the type and the view that the adapter passes to it.
        val rules = VaccinationReminderModel.Button(getString(R.string.vaccination_reminder_rules), getColor(R.color.theme_text_descr_color)) { type, view ->
            CynelinRouter.openReminderRulesSettings(view.context, type)
        }
        // Only these types have a to-be-notified list to send from.
        return when (model.getReminderType()) {
            // Example: a BeforeVaccination row gets [rules, send], with send in the theme colour;
            // any other type gets [rules] alone.
            BeforeVaccination, OverdueVaccination, InvalidVaccination -> listOf(rules,
                VaccinationReminderModel.Button(getString(R.string.vaccination_reminder_send), getColor(R.color.theme_color)) { type, view ->
                    CynelinRouter.openReminderSettings(view.context, type)
                })
            else -> listOf(rules)
        }
    }
}
