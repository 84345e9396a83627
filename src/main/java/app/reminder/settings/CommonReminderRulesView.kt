/*
 * Builds the middle list section of the reminder rules settings screen. It inflates a list layout
 * into the given ViewStub and attaches an adapter from createItemAdapter, which subclasses may
 * override. It then keeps that adapter in step with the view model's channelsFlow for as long as
 * the activity's lifecycleScope lives. Switch toggles go to viewModel.switchReminder, and the
 * result either rolls the row back with an error toast or confirms the change with a toast. Button
 * taps open either the secondary rule setting page or the button's URL.
 */
package app.reminder.settings

import android.view.ViewStub
import androidx.lifecycle.lifecycleScope
import app.binding.ReminderRulesSettingMiddleBinding
import app.ext.toastShort
import app.ext.showLoadingAt
import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import app.media.PageRouter
import app.reminder2.ReminderRulesItemAdapter
import app.router.CynelinRouter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 通用 规则设置中间内容
 */
open class CommonReminderRulesView(
    activity: BaseActivity,
    viewModel: ReminderRulesSettingViewModel,
    reminderType: RemindersTypes
) : ReminderRulesSettingActivity.SectionView(activity, viewModel, reminderType) {
    /**
     * 加载规则设置列表的xml 视图
     */
    override fun onCreateView(viewStub: ViewStub) {
        // 加载规则列表
        viewStub.setLayoutResource(R.layout.activity_reminder_rules_setting_middle_view)
        // A ViewStub can be inflated only once, so this method expects to be called once per stub.
        val viewBinding = ReminderRulesSettingMiddleBinding.bind(viewStub.inflate())

        val adapter = createItemAdapter()

        viewBinding.recyclerView.adapter = adapter

        viewModel.channelsFlow.onEach {
            // 条数不变时只刷新内容，否则整体替换
            if (it != null && adapter.items.size == it.size) {
                adapter.items.clear()
                adapter.items.addAll(it);
                // The non-null Unit payload marks this as a partial update. With 3 channels before
                // and after, for example, rows 0 to 2 are rebound in place and no rows are
                // inserted or removed.
                adapter.notifyItemRangeChanged(0, it.size, Unit)
            } else {
                // Both null emissions and count changes take this path.
                adapter.replaceItems(it)
            }
        }.launchIn(activity.lifecycleScope)
    }

    /**
     * 创建规则列表adapter
     */
    open fun createItemAdapter(): ReminderRulesItemAdapter {
        return ReminderRulesItemAdapter().apply {
            this.onSwitchChangedListener = { channelIndex, isChecked, settingKey ->
                val flow = viewModel.switchReminder(isChecked, reminderType.type, settingKey)
                    .showLoadingAt(activity)
                flow.onEach {
                    // The row is looked up by channelIndex only when the result arrives, so the
                    // index is expected to still point at the same channel then.
                    val channel = this.items[channelIndex]
                    // 失败时恢复开关状态
                    it.exceptionOrNull()?.let {
                        it.message?.toastShort()
                        channel.openFlag = !isChecked
                        // Rebinding the row makes the switch show the restored openFlag, which is
                        // the value from before the toggle.
                        notifyItemChanged(channelIndex)
                    }
                    // On success the toast names both the reminder type and the channel, with
                    // separate wording for on and off.
                    if (it.isSuccess) {
                        (if (isChecked) {
                    "功能已开启，将为您发送${reminderType.name}的${channel.name}"
                } else {
                        "功能已关闭，将不再为您发送${reminderType.name}的${channel.name}"
                    }).toastShort()
                    }
                }.launchIn(activity.lifecycleScope)
            }


            // isSettingBtn chooses the route. Setting buttons open the secondary rule page for
            // this reminder type, channel index and notice name, and all other buttons open
            // button.url.
            this.onButtonClickListener = { button, channelIndex, noticeName ->
                if (button.isSettingBtn()) {
                    CynelinRouter.openSecondaryRuleSetting(
                        activity,
                        reminderType.type,
                        channelIndex,
                        noticeName
                    )
                } else {
                    PageRouter.openUrl(activity, button.url)
                }
            }
        }

    }
}
