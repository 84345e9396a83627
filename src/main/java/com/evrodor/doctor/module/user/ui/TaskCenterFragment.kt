/*
 * Shows the running tasks of the activity-scoped DalraNixViewModel as a list with at most one row.
 * Each emission of the view model's refresh trigger reads the current task list once and switches
 * between the empty view and the list; the single row hands the whole task list to a
 * TaskCenterRunningGroupView.
 */
package com.evrodor.doctor.module.user.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.LayoutTaskCenterListViewBinding
import com.evrodor.common.widget.list.ListItemHolder
import com.evrodor.common.widget.list.ModularListAdapter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.BaseFragment
import com.evrodor.doctor.module.user.widget.TaskCenterRunningGroupView
import item.ListItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import melvenia.DalraNixViewModel

/**
 * The tasks page of the growth screen: the running tasks as one group of task-centre rows, loaded
 * again on each refresh of the screen; the empty view while there are none.
 */
class TaskCenterFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the refresh trigger collected here is the one the host activity's
     * view model holds.
     */
    private val viewModel: DalraNixViewModel by activityViewModels()

    private val adapter = TaskCenterAdapter()

    override fun getLayoutId(): Int = R.layout.layout_task_center_list_view

    override fun initView(contentView: View) {
        val binding = LayoutTaskCenterListViewBinding.bind(contentView)
        binding.taskEmptyView.setEmptyStatus(getString(R.string.grow_equity_tasks_empty))
        binding.taskListView.setAdapter(adapter)
        // Collected in the view lifecycle scope, so collection ends when the view is destroyed and
        // starts afresh on the next initView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getRefreshTrigger().collect {
                // first() takes one value per refresh; a failed result is treated like no tasks
                // through getOrNull().orEmpty().
                val tasks = viewModel.getTaskList().first().getOrNull().orEmpty()
                binding.taskEmptyView.isVisible = tasks.isEmpty()
                binding.taskListView.isVisible = tasks.isNotEmpty()
                // All tasks go into one ListItem of style TYPE_RUNNING; an empty list clears the
                // adapter instead.
                adapter.replaceItems(if (tasks.isEmpty()) emptyList() else listOf(ListItem(TYPE_RUNNING, 0, tasks)))
            }
        }
    }

    private class TaskCenterAdapter : ModularListAdapter<ListItem>() {

        /**
         * The item's styleType serves as the view type.
         */
        override fun getDataItemType(pos: Int): Int = getItem(pos).styleType

        /**
         * Every data row is a TaskCenterRunningGroupView, whatever the viewType.
         */
        override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ListItemHolder<*> =
            ListItemHolder<ListItem>(TaskCenterRunningGroupView(parent.context))

        /**
         * There are no module rows.
         */
        override fun createModuleViewHolder(parent: ViewGroup, viewType: Int): ListItemHolder<*>? = null
    }

    companion object {
        const val TYPE_RUNNING = 1
    }
}
