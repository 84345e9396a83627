/*
 * Lists reminder channels as toggle buttons. Binding stores each channel on its button as the tag.
 * A click reads the channel back, flips its isChecked and restyles the button with
 * AgeChoiceAdapter's selected or unselected look.
 */
package filter.adapter

import android.view.ViewGroup
import app.adapter.ItemListAdapter
import app.nextplan.ui.AgeChoiceAdapter
import app.nextplan.ui.ChoiceViewHolder
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.ReminderChannelsDic

/**
 * Data sources of the reminder filter: a tap flips the channel's isChecked flag in place, styled
 * as the month-age options are.
 */
class ChannelAdapter : ItemListAdapter<ChoiceViewHolder, ReminderChannelsDic>() {

    private val style = AgeChoiceAdapter()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val holder = ChoiceViewHolder(inflateView(R.layout.item_next_plan_age, parent))
        // The listener is set once per holder and reads the channel from the tag, so a recycled
        // holder toggles whichever channel it was last bound to.
        holder.choiceButton.setOnClickListener {
            val channel = it.tag as ReminderChannelsDic
            channel.isChecked = !channel.isChecked
            markChecked(holder, channel.isChecked)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val channel = getItem(position)
        holder.choiceButton.text = channel.channelName
        holder.choiceButton.tag = channel
        markChecked(holder, channel.isChecked)
    }

    private fun markChecked(holder: ChoiceViewHolder, checked: Boolean) {
        if (checked) style.markSelected(holder.choiceButton) else style.markUnselected(holder.choiceButton)
    }
}
