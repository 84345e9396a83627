/*
 * Fills the tab for normal reminder entries, relying on the base ToBeNotifiedPageHolder for all
 * loading and display.
 */
package reminder.pageholder

import app.binding.VaccinationReminderSettingContentLayoutBinding
import app.cynelin.viewmodel.VaccinationReminderSettingViewModel
import app.reminder.ReminderStatus
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.viewpager.indicator.ToBeNotifiedTabIndicatorView

/**
 * @描述 普通：正常名单
 */
class NormalPageHolder(
    context: BaseActivity,
    viewModel: VaccinationReminderSettingViewModel,
    reminderTypes: RemindersTypes,
    reminderStatus: ReminderStatus,
    tabView: ToBeNotifiedTabIndicatorView,
    vb: VaccinationReminderSettingContentLayoutBinding
) : ToBeNotifiedPageHolder(context, viewModel, reminderTypes, reminderStatus, tabView, vb) {

    /**
     * The base binding runs first, then the empty-state text for this list is set. Unlike the
     * questionable list holder, no badge count is written here.
     */
    override fun bindData(dto: ToBeNotifiedResult?, tabIndex: Int) {
        super.bindData(dto, tabIndex)
        itemAdapter.showEmptyMessage("暂无待通知的正常名单")
    }
}
