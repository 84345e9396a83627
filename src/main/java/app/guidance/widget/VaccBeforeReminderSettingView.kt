/*
 * Builds a settings screen inside a container. inflate wires the action bar, list and save button.
 * It keeps the save button enabled only while the adapter's selection flow reports both groups
 * non-empty. requestObmetixFoundationSetting collects the view model's setting result and either
 * fills the adapter or shows an error in the empty view. saveObmetixSetting sends the adapter's
 * checked codes and invokes onSaved on success. inflate must run first, since the other two
 * methods use viewBinding.
 */
package app.guidance.widget

import android.widget.FrameLayout
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.service.cynelin.param.ObmetixSettingParams
import com.evrodor.doctor.module.base.ui.BaseActivity
import app.binding.BeforeReminderFoundationSettingBinding
import app.guidance.GuidanceActionHandler
import app.guidance.ui.ReminderSettingAdapter
import app.cynelin.ObmetixSettingViewModel
import app.ext.inflater
import app.ext.toastError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Content view that loads the cynelin setting, shows it as selectable items and saves the
 * checked type and method codes.
 */
internal class VaccBeforeReminderSettingView(
    activity: BaseActivity,
    viewModel: ObmetixSettingViewModel,
    functionPathCode: FunctionPathCode,
    router: GuidanceActionHandler?
) : ContentView(activity, viewModel, functionPathCode, router) {
    private lateinit var viewBinding: BeforeReminderFoundationSettingBinding
    private val adapter by lazy { ReminderSettingAdapter() }
    private var selectionJob: Job? = null

    var onSaved: (() -> Unit)? = null

    override fun inflate(container: FrameLayout) {
        // The binding is created only on the first call; later calls reuse it rather than
        // inflating another copy into the container.
        if (!::viewBinding.isInitialized)
            viewBinding = BeforeReminderFoundationSettingBinding.inflate(activity.inflater, container, true)
        viewBinding.viewStatus.matchScreenHeight()
        viewBinding.actionBar.tpTitle.text = "功能设置"
        viewBinding.actionBar.tpLeftIcon.setOnClickListener {
            router?.removeFunctionPath(activity, "com.evrodor.doctor.GuidanceFragment")
        }
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@VaccBeforeReminderSettingView.adapter
        }
        viewBinding.saveBtn.setOnClickListener { saveObmetixSetting() }
        // Saving needs at least one selection in each group
        selectionJob?.cancel()
        // Cancelling the previous job first means repeated inflate calls leave a single collector
        // updating the button.
        selectionJob = adapter.selectionFlow.onEach {
            viewBinding.saveBtn.isEnabled = it.first.isNotEmpty() && it.second.isNotEmpty()
        }.launchIn(activity.lifecycleScope)
    }

    fun requestObmetixFoundationSetting() {
        // flowWithLifecycle pauses collection while the activity is below STARTED, and each call
        // to this method launches another collector.
        viewModel.obmetixSetting.flowWithLifecycle(activity.lifecycle).onEach {
            // A success replaces every item in the adapter with the freshly built list.
            it.getOrNull()?.run {
                viewBinding.emptyView.showContent()
                adapter.replaceItems(buildItems())
            }
            it.onFailure {
                if (it is ResponseThrowable) {
                    viewBinding.emptyView.setErrorStatus(it.errorMsg)
                } else {
                    viewBinding.emptyView.setErrorStatus("系统异常,请稍候重试")
                }
            }
        }.launchIn(activity.lifecycleScope)
    }

    fun saveObmetixSetting() {
        activity.showLoading()
        val param = ObmetixSettingParams(
            adapter.checkedTypeCodes.toList(),
            adapter.checkedMethodCodes.toList()
        )
        // initData and toastError run for every result, success or failure; onSaved fires only on
        // success.
        viewModel.saveObmetixSetting(param).onEach {
            activity.initData()
            if (it.isSuccess) {
                onSaved?.invoke()
            }
            it.toastError()
        }.launchIn(activity.lifecycleScope)
    }
}
