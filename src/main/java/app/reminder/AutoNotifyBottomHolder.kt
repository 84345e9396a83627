/*
 * Shows the auto-notify bar for an AutoNotifyBottomData. bindView only calls refreshView, which
 * reads the live selectedCount from the data object. At zero or less it hides the root; otherwise
 * it shows the icon and a message built from the count and the send date. Because the count lives
 * on the shared data object, a change to it appears only after refresh or updateData.
 */
package app.reminder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.VaccinationReminderBottomBinding
import app.ext.setDinTypeface
import app.drarania.RelativeDateFormatter
import com.evrodor.common.util.DateUtil

class AutoNotifyBottomHolder : BindingViewHolder<VaccinationReminderBottomBinding,AutoNotifyBottomData>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VaccinationReminderBottomBinding {
        // Passing true attaches the inflated root to parent straight away.
        return VaccinationReminderBottomBinding.inflate(inflater, parent, true)
    }

    override fun bindView(viewBinding: VaccinationReminderBottomBinding) {
        refreshView()
    }

    override fun refreshView() {
        val sendSelectCount = data.selectedCount
        // Example: a selectedCount of 3 gives 可通知3人，将于 followed by the day-labelled date and 自动提醒.
        // sendDate is parsed to millis before it is formatted.
        if (sendSelectCount <= 0) {
            viewBinding.root.visibility = View.GONE
        } else {
            viewBinding.root.visibility = View.VISIBLE
            viewBinding.icon.setImageResource(data.iconRes)
            val sb = StringBuilder()
            sb.append("可通知")
            sb.append(sendSelectCount)
            sb.append("人，将于")
            sb.append(
                RelativeDateFormatter.formatTimeWithDayLabel(
                    DateUtil.parseMillis(
                        data.sendDate
                    )
                )
            )
            sb.append("自动提醒")
            val text = sb.toString()
            viewBinding.reminderTv.text = text
            viewBinding.reminderTv.setDinTypeface()
        }
    }
}
