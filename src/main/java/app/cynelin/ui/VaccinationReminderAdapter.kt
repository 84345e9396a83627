/*
 * Binds one vaccination-reminder row: a gradient background, icon and texts, one statistics line
 * per info string, one chip per reminder channel, and a bottom row of equal-width buttons.
 * onBindViewHolder hands each dataSource item to ReminderViewHolder.bind. bind empties and
 * rebuilds every dynamic container, so a recycled holder shows only the current model's items.
 */
package app.cynelin.ui

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.binding.ItemCynelinCareStatisticsInfoBinding
import app.binding.VaccinationReminderItemBinding
import app.ext.getDimensionPixelSize
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.VaccinationReminderModel

/**
 * 接种提醒列表的一行：一种提醒类型的说明、统计、各提醒渠道的开关状态，以及页面给出的按钮（model.buttons）。
 */
class VaccinationReminderAdapter : ItemListAdapter<VaccinationReminderAdapter.ReminderViewHolder, VaccinationReminderModel>() {

    /**
     * The item is inflated with the parent for its layout params but not attached, because
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder =
        ReminderViewHolder(VaccinationReminderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        holder.bind(dataSource[position])
    }

    class ReminderViewHolder(val binding: VaccinationReminderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: VaccinationReminderModel) {
            val context = binding.root.context
            // The background fades from the model's start color to white.
            binding.itemView.shapeDrawableBuilder
                .setSolidGradientColors(data.getBackgroundStartColorInt(), Color.WHITE).intoBackground()
            binding.icon.setImageUri(data.iconUrl)
            binding.itemNameTv.text = data.title
            binding.descTv.text = data.description

            val infos = data.noticeStatisticsInfos.orEmpty()
            // Holders are reused across positions, so the old rows are removed first; otherwise a
            // rebound row would keep the previous model's statistics. A null or empty list hides
            // the container.
            binding.statisticsInfoContainer.removeAllViews()
            binding.statisticsInfoContainer.visibility = if (infos.isEmpty()) View.GONE else View.VISIBLE
            infos.forEach {
                val item = ItemCynelinCareStatisticsInfoBinding.inflate(LayoutInflater.from(context), null, false)
                item.tvStatistics.text = it
                // Each row's side mark takes the model's indicator color, so all rows of one item
                // share that color.
                item.lineMark.shapeDrawableBuilder.setSolidColor(data.getIndicatorColorInt()).intoBackground()
                binding.statisticsInfoContainer.addView(item.root)
            }

            // One chip a channel, greyed out when the channel is off; the close mark shows when all are off.
            binding.reminderChannelsLl.removeAllViews()
            data.remindMode.forEach {
                val chip = RoundRectTextView(context).apply {
                    text = it.name
                    setBorderWidthResource(R.dimen.dp_1)
                    // An open channel gets the plain grey border and the summary text color. A
                    // closed one gets the alpha_30 variants, so off channels look faded.
                    setBorderColorResource(if (it.openFlag) R.color.gray_D6D6D8 else R.color.gray_D6D6D8_alpha_30)
                    setTextColor(context.getColor(if (it.openFlag) R.color.theme_text_summary_color else R.color.gray_484848_alpha_30))
                    val horizontal = getDimensionPixelSize(R.dimen.dp_8)
                    val vertical = getDimensionPixelSize(R.dimen.dp_4)
                    setPadding(horizontal, vertical, horizontal, vertical)
                    gravity = Gravity.CENTER_VERTICAL
                    setRadius(getDimensionPixelSize(R.dimen.dp_4))
                }
                // Each chip wraps its text and keeps a gap to its end and below, so neighbouring
                // chips do not touch.
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                lp.marginEnd = getDimensionPixelSize(R.dimen.dp_8)
                lp.bottomMargin = getDimensionPixelSize(R.dimen.dp_8)
                binding.reminderChannelsLl.addView(chip, lp)
            }
            // With an empty channel list the mark stays hidden. It shows only when at least one
            // channel exists and none is open, for example two channels that both have openFlag
            // false.
            binding.reminderCloseMark.visibility =
                if (data.remindMode.isNotEmpty() && data.remindMode.none { it.openFlag }) View.VISIBLE else View.GONE

            val type = data.getReminderType()
            // Buttons are dropped when the model has no reminder type, since each click needs that
            // type; this is also why type!! below never meets null.
            val buttons = if (type == null) emptyList() else data.buttons.orEmpty()
            binding.bottomBtnContainer.removeAllViews()
            // The split line above the buttons shows only when there is at least one button.
            binding.bottomSplitLineView.visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
            buttons.forEach { button ->
                val view = TextView(context).apply {
                    text = button.name
                    setTextColor(button.color)
                    gravity = Gravity.CENTER
                    val vertical = getDimensionPixelSize(R.dimen.dp_12)
                    setPadding(0, vertical, 0, vertical)
                    // A click passes the reminder type and the clicked view to the button's own
                    // action.
                    setOnClickListener { button.clickAction(type!!, it) }
                }
                // Width 0 with weight 1 gives every button an equal share of the row; for example,
                // three buttons each take a third.
                binding.bottomBtnContainer.addView(view, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }
}
