/*
 * Fills the tab for questionable reminder entries and keeps its badge count current. After the
 * base binding, each bind sets this list's empty message and rewrites the badge. The badge is also
 * rewritten whenever the view model's count flow emits a pair whose first value is a
 * QuestionableStatus; that flow is collected in the activity's lifecycle scope.
 */
package reminder.pageholder

import androidx.lifecycle.lifecycleScope
import app.binding.VaccinationReminderSettingContentLayoutBinding
import app.cynelin.viewmodel.VaccinationReminderSettingViewModel
import app.reminder.QuestionableStatus
import app.reminder.ReminderStatus
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.viewpager.indicator.ToBeNotifiedTabIndicatorView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * @描述 异常：疑问名单
 */
class ExceptionPageHolder(
    context: BaseActivity,
    viewModel: VaccinationReminderSettingViewModel,
    reminderTypes: RemindersTypes,
    reminderStatus: ReminderStatus,
    tabView: ToBeNotifiedTabIndicatorView,
    vb: VaccinationReminderSettingContentLayoutBinding
) : ToBeNotifiedPageHolder(context, viewModel, reminderTypes, reminderStatus, tabView, vb) {

    override fun bindData(dto: ToBeNotifiedResult?, tabIndex: Int) {
        super.bindData(dto, tabIndex)
        itemAdapter.showEmptyMessage("暂无待通知的疑问名单")
        refreshCount()
    }

    init {
        viewModel.countFlow.onEach {
            if (it.first is QuestionableStatus) {
                //刷新tab badge
                refreshCount()
            }
        }.launchIn(context.lifecycleScope)
    }

    /**
     * Badge slot 1 shows the adapter's item count, so 3 items gives "3人"; a null or empty list
     * clears the tag.
     */
    private fun refreshCount() {
        val dataList = itemAdapter.getDataSource()
        if (!dataList.isNullOrEmpty()) {
            tabView.setTagText(1, "${dataList.size}人")
        } else {
            tabView.setTagText(1, null)
        }
    }
}
