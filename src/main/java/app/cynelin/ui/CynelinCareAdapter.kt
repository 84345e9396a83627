/*
 * Binds care-service entries into list rows. The adapter inflates one ItemCynelinCareBinding per
 * row and passes the entry at that position to ReminderViewHolder.bind. Binding sets the icon and
 * texts and picks an accent colour from the entry's reminder type. It then rebuilds the statistics
 * lines and one bordered chip per reminder channel, and wires the rules text to the companion
 * onReminderClick. Holders are recycled, so each bind clears the dynamic containers and resets the
 * close mark before adding anything; no views or visibility carry over from an earlier row.
 */
package app.cynelin.ui

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import tracking.TrackClick
import tracking.ClickTracker
import com.hjq.shape.layout.ShapeRelativeLayout
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.CareAfterCynelin
import com.evrodor.doctor.module.base.service.cynelin.model.CareModel
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.SurveyAfterCynelin
import app.adapter.ItemListAdapter
import app.binding.ItemCynelinCareBinding
import app.binding.ItemCynelinCareStatisticsInfoBinding
import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.ext.setLeftDrawable as setLeftIconRes
import app.ext.setTextColorRes
import app.ext.setTextSizeRes
import app.router.CynelinRouter

class CynelinCareAdapter : ItemListAdapter<CynelinCareAdapter.ReminderViewHolder, CareModel.CareServiceModel>() {
    /**
     * There is only one row type, so viewType is ignored and every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        val binding = ItemCynelinCareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReminderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        holder.bind(dataSource[position])
    }

    /**
     * Holds the row binding only; everything per row is rebuilt in bind, and nothing is kept on
     * the holder between binds.
     */
    class ReminderViewHolder(val binding: ItemCynelinCareBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the accent colour for the statistics line marks. For the two known care types it
         * also passes a pair of colours to the group's shapeDrawableBuilder. Any other type,
         * including null, gives the group a plain white background and uses the blue accent.
         */
        @ColorInt
        private fun getModeColor(model: RemindersTypes?, group: ShapeRelativeLayout): Int {
            return if (model is CareAfterCynelin) {
                group.shapeDrawableBuilder.setSolidGradientColors(getColor(R.color.blue_f5f8fd), Color.WHITE).intoBackground()
                getColor(R.color.blue_d6ecfe)
            } else if (model is SurveyAfterCynelin) {
                group.shapeDrawableBuilder.setSolidGradientColors(getColor(R.color.yellow_fdf8ee), Color.WHITE).intoBackground()
                getColor(R.color.yellow_fdeacb)
            } else {
                group.shapeDrawableBuilder.setSolidGradientColors(Color.WHITE, Color.WHITE).intoBackground()
                getColor(R.color.blue_d6ecfe)
            }
        }

        fun bind(data: CareModel.CareServiceModel) {
            binding.icon.setImageUri(data.iconUrl)
            binding.itemNameTv.setText(data.title)
            binding.descTv.setText(data.description)
            // This may be null; getModeColor then falls back to the white background and blue
            // accent, and onReminderClick will not open the settings screen.
            val reminderTypes = data.getReminderTypes()
            val modeColor = getModeColor(
                reminderTypes,
                binding.reminderModeGroup
            )

            // llStatistics is cleared on every bind and shown only when there are statistics.
            // With an empty list it is hidden.
            binding.llStatistics.removeAllViews()
            binding.llStatistics.visibility = if (data.noticeStatisticsInfos.isEmpty()) View.GONE else View.VISIBLE
            if (data.noticeStatisticsInfos.isEmpty().not()) {
                for (index in 0 until data.noticeStatisticsInfos.size) {
                    // Inflated with a null parent, so the layout_ attributes of the item's root
                    // are not applied and addView gives it the LinearLayout defaults. Every line
                    // mark shares the accent colour, e.g. yellow_fdeacb for a SurveyAfterCynelin
                    // entry.
                    val item = ItemCynelinCareStatisticsInfoBinding.inflate(LayoutInflater.from(binding.root.context), null, false)
                    item.tvStatistics.text = data.noticeStatisticsInfos[index]
                    item.lineMark.shapeDrawableBuilder
                        .setSolidColor(modeColor)
                        .intoBackground()
                    binding.llStatistics.addView(item.root)
                }
            }

            // The listener captures this entry and holder; a rebind replaces it, so a click
            // reports the entry currently shown.
            binding.rulesTv.setOnClickListener { v -> onReminderClick(data, this, v) }

            // Chips from the previous bind are removed first; without this a recycled row would
            // show channels from several entries. The close mark is reset so that an entry with an
            // empty remindMode never inherits it.
            binding.reminderChannelsLl.removeAllViews()
            binding.reminderCloseMark.visibility = View.GONE
            if (data.remindMode.isEmpty().not()) {
                // Stays true only if no mode has openFlag set, so the close mark shows only when
                // every channel is off. An empty remindMode hides reminderCloseMark.
                var showCloseMark = true
                data.remindMode.forEach {
                    // Each chip gets its own params, with dp_24 below and dp_16 at the end to
                    // space chips apart inside reminderChannelsLl.
                    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    lp.bottomMargin = getDimensionPixelSize(R.dimen.dp_24)
                    lp.marginEnd = getDimensionPixelSize(R.dimen.dp_16)
                    // The context comes from the holder's itemView; the local of the same name
                    // only shadows it after this declaration.
                    val itemView = RoundRectTextView(itemView.context).apply {
                        // Open channels get a check icon, a solid grey border and summary text
                        // colour; closed ones use the _alpha_30 border and text colours with no
                        // icon.
                        if (it.openFlag) {
                            showCloseMark = false
                            setLeftIconRes(R.drawable.icon_check_grey)
                            compoundDrawablePadding = getDimensionPixelSize(R.dimen.dp_6)
                            setBorderColorResource(R.color.gray_D6D6D8)
                            setBorderWidthResource(R.dimen.dp_1)
                            setTextColorRes(R.color.theme_text_summary_color)
                        } else {
                            setBorderColorResource(R.color.gray_D6D6D8_alpha_30)
                            setBorderWidthResource(R.dimen.dp_1)
                            setTextColorRes(R.color.gray_484848_alpha_30)
                        }

                        text = it.name
                        setTextSizeRes(R.dimen.sp_24)
                        val horizontal = getDimensionPixelSize(R.dimen.dp_16)
                        val vertical = getDimensionPixelSize(R.dimen.dp_8)
                        setPadding(horizontal, vertical, horizontal, vertical)
                        gravity = Gravity.CENTER_VERTICAL
                        setRadius(getDimensionPixelSize(R.dimen.dp_8))
                    }
                    binding.reminderChannelsLl.addView(itemView, lp)
                }
                // For modes [off, off, on] the flag ends false and the mark is hidden; for [off,
                // off] it stays true and the mark shows.
                if (showCloseMark) {
                    binding.reminderCloseMark.visibility = View.VISIBLE
                } else {
                    binding.reminderCloseMark.visibility = View.GONE
                }
            }
        }

    }

    companion object {
        /**
         * Records the click through ClickTracker first, then opens the rules settings for the
         * entry's reminder types; when those are null, only the tracking happens.
         */
        @TrackClick
        @JvmStatic
        fun onReminderClick(data: CareModel.CareServiceModel, holder: ReminderViewHolder, view: View) {
            ClickTracker.trackViewOnClick(view)
            data.getReminderTypes()?.let { CynelinRouter.openReminderRulesSettings(holder.itemView.context, it) }
        }
    }
}
