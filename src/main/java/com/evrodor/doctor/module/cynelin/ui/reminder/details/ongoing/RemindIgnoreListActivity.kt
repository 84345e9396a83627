/*
 * Shows the ignored vaccination plans page by page and lets the user return checked vaccines to
 * the reminders. Check changes from the adapter keep checkedIds up to date. The post button sends
 * those IDs through the view model. On success the set is cleared and the adapter is refreshed
 * with a reset.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.RemindIgnoreListActivityBinding
import app.cynelin.reminder.RemindIgnoreAdapter
import app.cynelin.reminder.ReminderIgnoreViewModel
import app.ext.toastError
import app.ext.toastShort
import app.router.CynelinRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.evrodor.common.widget.list.OnLoadRequestListener
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.param.IgnoreChildVaccineParams
import com.evrodor.doctor.module.base.service.cynelin.param.RemindersIgnoreParams
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 忽略名单：收入忽略名单的接种计划，按页载入；勾选孩子或疫苗后移出名单，重新参与提醒。
 */
@Route(path = CynelinRouter.REMIND_IGNORE_LIST_ROUTE)
class RemindIgnoreListActivity : ActionBarActivity() {

    private val viewModel by viewModels<ReminderIgnoreViewModel>()

    /** remindVaccId of every checked vaccine */
    private val checkedIds = linkedSetOf<Long>()

    /**
     * The first callback ignores its arguments. The second adds or removes remindVaccId. The
     * linked set keeps the order of checking and holds each ID once, so checking again adds no
     * duplicate.
     */
    private val adapter = RemindIgnoreAdapter({ _, _ -> }) { _, isChecked, vaccine ->
        if (isChecked) checkedIds += vaccine.remindVaccId else checkedIds -= vaccine.remindVaccId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.remind_ignore_list_title)
        val binding = RemindIgnoreListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter.setEmptyView(binding.emptyView)
        // Only the page number goes into the request; the adapter's page size is ignored. A null
        // result from the flow changes nothing.
        adapter.setLoadRequestListener(OnLoadRequestListener { type, page, _ ->
            viewModel.loadReminders(RemindersIgnoreParams(page)).onEach { result ->
                result?.onSuccess { adapter.dispatchLoadResult(type, it.orEmpty()) }
                result?.exceptionOrNull()?.let { adapter.showLoadError(type, it.message) }
            }.launchIn(lifecycleScope)
        })
        binding.recyclerIgnoreView.setAdapter(adapter)
        binding.tvPostAll.setOnClickListener { removeChecked() }
        adapter.refresh()
    }

    /** Posts the checked vaccines; selectAll tells the server that every child on the list was checked. */
    private fun removeChecked() {
        // With nothing checked, the user is told to choose first and no request is made.
        if (checkedIds.isEmpty()) {
            getString(R.string.remind_ignore_choose_first).toastShort()
            return
        }
        // selectAll is true only when every loaded item has checked set. The IDs are sent in the
        // order they were checked.
        val params = IgnoreChildVaccineParams(checkedIds.toList(), adapter.items.all { it.checked })
        viewModel.ignoreChildVaccine(params).onEach { result ->
            result?.onSuccess {
                checkedIds.clear()
                getString(R.string.remind_ignore_removed).toastShort()
                adapter.refreshWithReset(true)
            }
            result?.toastError()
        }.launchIn(lifecycleScope)
    }
}
