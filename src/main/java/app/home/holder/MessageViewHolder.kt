/*
 * Renders the home notifications entry: an unread badge and a title chosen from the unread count,
 * a carousel of message items, and a click that opens the chat home and sends an analytics event.
 * bind sets the badge visibility and the title on both branches, so a reused holder reflects the
 * current data.
 */
package app.home.holder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analytics.event.EventPacket
import app.binding.ItemHomeLayoutMessageBinding
import app.ext.getString
import app.ext.inflater
import app.router.ChatRouter
import app.text2.TypefaceLoader
import tracking.ClickTracker
import app.media.CameraUtil.formatBadgeCount
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.message.model.HomeMessageInfo
import home2.HomeListItemData

class MessageViewHolder(
    val binding: ItemHomeLayoutMessageBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemData: HomeListItemData) {
        val messageInfo = itemData.data as? HomeMessageInfo

        // Null data or an unread count of zero or less takes the else branch, which hides the
        // badge and uses the plain notifications title; for example, unreadNum 5 shows the badge
        // with the text from formatBadgeCount(5).
        if (messageInfo != null && messageInfo.unreadNum > 0) {
            binding.tvUnreadCount.text = formatBadgeCount(messageInfo.unreadNum)
            val typeface =
                TypefaceLoader.load(itemView.context, "asset:fonts/DIN_Regular.ttf", 0)
            binding.tvUnreadCount.typeface = typeface

            binding.tvUnreadCount.isVisible = true
            binding.tvTitle.text = R.string.unread_notification_count.getString()

        } else {
            binding.tvUnreadCount.isVisible = false
            binding.tvTitle.text = R.string.notifications.getString()
        }

        // The listener is replaced on every bind, so a reused holder keeps only one click handler.
        binding.root.setOnClickListener {
            ClickTracker.trackViewOnClick(it)

            ChatRouter.openHome(this.itemView.context)

            EventPacket.obtainPlain("home_message_c")
                .put("target", "0_全域")
                .send()
        }

        binding.carouselView.setDataList(messageInfo?.list)
    }

    companion object {
        fun create(parent: ViewGroup): MessageViewHolder {
            val binding = ItemHomeLayoutMessageBinding.inflate(
                parent.inflater,
                parent,
                false
            )
            return MessageViewHolder(binding)
        }
    }

}
