/*
 * Lets the user pick one vaccine group and returns it as the activity result. start launches the
 * screen for a result and passes the current group code. onCreate loads the groups, fills a
 * single-choice adapter and then hands it that code. The save button looks enabled only while a
 * row is selected; it sets RESULT_OK with the selected group and finishes.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.rules.secondary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ActivitySelectSpecialVaccineBinding
import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.ext.setRoundRectEnabled
import app.ext.showLoadingAt
import app.ext.toastError
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import cynelin.vaccine.VaccineGroupAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 选择特殊疫苗：列出标准疫苗组（单选），保存时把选中的组交回 SpecialVaccineEditActivity。
 */
class SelectSpecialVaccineActivity : ActionBarActivity() {

    companion object {
        /**
         * groupCode may be null. It is stored as the "group_code" extra and read back after each
         * load. The result reaches the caller's onActivityResult under requestCode.
         */
        fun start(context: Activity, requestCode: Int, groupCode: String?) {
            val intent = Intent(context, SelectSpecialVaccineActivity::class.java)
            intent.putExtra("group_code", groupCode)
            context.startActivityForResult(intent, requestCode)
        }
    }

    private val viewModel: ReminderRulesSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelectSpecialVaccineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("选择疫苗")
        val adapter = VaccineGroupAdapter()
        binding.recyclerView.adapter = adapter
        // Shown disabled until the adapter reports a selection; the adapter uses -1 for nothing
        // selected.
        binding.saveBtn.setRoundRectEnabled(false)
        adapter.onCheckedListener = { _, _ -> binding.saveBtn.setRoundRectEnabled(adapter.selectedPosition != -1) }
        binding.saveBtn.setOnClickListener {
            // The click handler checks the selection itself, so a click with nothing selected does
            // nothing.
            if (adapter.selectedPosition != -1) {
                setResult(RESULT_OK, Intent().putExtra("result_vaccine_info", adapter.dataSource[adapter.selectedPosition]))
                finish()
            }
        }
        viewModel.loadVaccineGroups().showLoadingAt(this).onEach {
            it.toastError()
            // A failed load also gives an empty list, so after an error the empty layout shows as
            // well as the toast.
            val groups = it.getOrNull()?.vaccGroupList.orEmpty()
            binding.emptyLayout.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
            adapter.replaceItems(groups)
            // Passed only after the items are replaced, and again on every emission of the load.
            adapter.setPendingGroupCode(intent.getStringExtra("group_code"))
        }.launchIn(lifecycleScope)
    }
}
