/*
 * Binds reminder channels to rows showing an icon, a name, HTML content and rule text, an optional
 * on/off switch and a row of equally wide bottom buttons. A full bind runs bindChannel and then
 * bindBottomButtons. A bind with payloads runs only bindChannel, so the button row stays as it was
 * built. Switch toggles write the channel's openFlag before notifying onSwitchChangedListener, and
 * button taps are tracked before reaching onButtonClickListener. Both bind methods are open so
 * that subclasses can adjust a row after the base binding.
 */
package app.reminder2

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tracking.TrackClick
import tracking.ClickTracker
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.NotifyChannel
import com.evrodor.doctor.module.base.service.cynelin.model.ReminderRulesV2
import com.evrodor.doctor.module.base.service.cynelin.model.ReminderRulesV2.Channel
import app.adapter.ItemListAdapter
import app.binding.ReminderRulesItemBinding
import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.ext.inflater
import app.ext.setDividers
import app.ext.setTextColorRes
import app.ext.setTextSizeRes
import app.resource.PermissionResManager

/**
 * Lists reminder rule channels with their switch and bottom buttons.
 */
open class ReminderRulesItemAdapter :
    ItemListAdapter<ReminderRulesItemAdapter.ReminderRulesViewHolder, Channel>() {

    /**
     * Receives the adapter position, the new switch state and the channel's switchCode, not its
     * code.
     */
    var onSwitchChangedListener: ((position: Int, checked: Boolean, switchCode: Int) -> Unit)? =
        null

    fun onSwitchChanged(
        viewBinding: ReminderRulesItemBinding,
        channel: Channel,
        position: Int
    ) {
        // The state is read after the click, so it is the switch's new value. Storing it in
        // openFlag lets a later rebind restore the same state.
        val checked = viewBinding.switchBtn.switchButtonState
        channel.openFlag = checked
        onSwitchChangedListener?.invoke(position, checked, channel.switchCode)
    }

    override fun onBindViewHolder(
        holder: ReminderRulesViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // Full rebind of the item
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial update: only the channel part, bottom buttons untouched
            val channel = items[position]
            // Any non-empty payload takes this path, whatever it contains. Changes to buttonList
            // therefore show up only after a bind without payloads.
            bindChannel(holder.binding, channel, channel.getNotifyChannel(), position)
        }
    }

    override fun onBindViewHolder(holder: ReminderRulesViewHolder, position: Int) {
        val context = holder.itemView.context
        val channel = items[position]
        val notifyChannel = channel.getNotifyChannel()
        bindChannel(holder.binding, channel, notifyChannel, position)
        bindBottomButtons(holder.binding, context, channel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReminderRulesViewHolder {
        val viewBinding = ReminderRulesItemBinding.inflate(parent.inflater, parent, false)
        return ReminderRulesViewHolder(viewBinding)
    }

    /**
     * Receives the tapped button together with the channel's code and name.
     */
    var onButtonClickListener: ((button: ReminderRulesV2.Channel.Button, code: Int, codeName: String) -> Unit)? =
        null

    @TrackClick
    private fun onBottomButtonClick(
        button: ReminderRulesV2.Channel.Button,
        channel: Channel,
        v: View
    ) {
        ClickTracker.trackViewOnClick(v)
        onButtonClickListener?.invoke(button, channel.code, channel.name)
    }

    open fun bindBottomButtons(
        viewBinding: ReminderRulesItemBinding,
        context: Context,
        channel: Channel
    ) {
        // Rows are recycled, so the old buttons must be cleared first. Without this, each rebind
        // would add another copy of the buttons to the container.
        viewBinding.bottomBtnContainer.removeAllViews()
        viewBinding.bottomBtnContainer.setDividers(
            getDimensionPixelSize(R.dimen.dp_1),
            getDimensionPixelSize(R.dimen.dp_40),
            getDimensionPixelSize(R.dimen.dp_32),
            getColor(R.color.gray_e9ebee)
        )
        val buttonList = channel.buttonList
        // Both a null list and an empty list hide the whole container.
        if (buttonList == null || buttonList.isEmpty()) {
            viewBinding.bottomBtnContainer.visibility = View.GONE
        } else {
            viewBinding.bottomBtnContainer.visibility = View.VISIBLE
            buttonList.forEach {
                val tv = TextView(context)
                tv.setTextSizeRes(R.dimen.dp_28)
                tv.setTextColorRes(R.color.gray_484848)
                tv.gravity = Gravity.CENTER
                tv.text = it.name
                tv.typeface = Typeface.DEFAULT_BOLD
                // The lambda keeps this button and this channel, so a tap reports the item bound
                // at the time the listener was set.
                tv.setOnClickListener { v ->
                    onBottomButtonClick(
                        it,
                        channel,
                        v
                    )
                }
                // Zero width with weight 1 splits the row evenly. For example, two buttons each
                // take half the width and three take a third each.
                viewBinding.bottomBtnContainer.addView(
                    tv,
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                )
            }
        }
    }

    open fun bindChannel(
        viewBinding: ReminderRulesItemBinding,
        channel: Channel,
        notifyChannel: NotifyChannel,
        position: Int
    ) {
        // A null or empty icon URI falls back to the local icon resource of the channel's notify
        // type.
        if (channel.icon.isNullOrEmpty()) {
            viewBinding.iconIv.setImageResource(notifyChannel.iconRes)
        } else {
            viewBinding.iconIv.setImageUri(channel.icon)
        }
        viewBinding.nameTv.text = channel.name
        // The switch is only shown with the matching permission
        if (PermissionResManager.hasPermission("0110070201")) {
            viewBinding.switchBtn.visibility = View.VISIBLE
            // The listener is set again on every bind. This replaces the one left by the item the
            // recycled row showed before, so toggles report this channel and position.
            viewBinding.switchBtn.setSwitchClickListen {
                onSwitchChanged(viewBinding, channel, position)
            }
            viewBinding.switchBtn.switchButtonState = channel.openFlag
        } else {
            viewBinding.switchBtn.visibility = View.GONE
        }
        // Content and rule are parsed as HTML, so markup in them is rendered rather than shown as
        // text.
        viewBinding.contentTv.text = Html.fromHtml(channel.content)
        viewBinding.rulesTv.text = Html.fromHtml(channel.rule)
    }

    class ReminderRulesViewHolder(val binding: ReminderRulesItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
