/*
 * Fills the top tips area of the reminder rules settings screen. It inflates a layout into the
 * ViewStub, takes a TextView from it, and writes a tip built from the titleFlow value. Subclasses
 * can swap the layout through getLayoutResId. If they do, they must also return the matching
 * TextView from bindTextView, because the default just casts the inflated root.
 */
package app.reminder.settings

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity
import app.cynelin.viewmodel.ReminderRulesSettingViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.coroutineContext

open class CommonTopRulesView(
    activity: BaseActivity,
    viewModel: ReminderRulesSettingViewModel,
    reminderType: RemindersTypes
) :
    ReminderRulesSettingActivity.TopRulesView(activity, viewModel, reminderType) {
    override fun inflateTopTips(viewStub: ViewStub) {
        viewStub.setLayoutResource(getLayoutResId())
        val contentView = viewStub.inflate()
        val tvTips = bindTextView(contentView)
        viewModel.titleFlow
            .onEach {
                // Cancelling the collecting coroutine after the first emission means later title
                // changes never update this text.
                tvTips.text = "请设置「${it}」的规则，在本页面设置的规则长期有效"
                // 提示只需设置一次，随后停止收集
                coroutineContext.cancel()
            }.launchIn(activity.lifecycleScope)
    }

    open fun getLayoutResId() = R.layout.activity_reminder_rules_setting_top_tips

    /**
     * This cast throws ClassCastException when the layout root is not a TextView.
     */
    open fun bindTextView(contentView: View): TextView = contentView as TextView
}
