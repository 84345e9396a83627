/*
 * Shows the post-vaccination attention list under a text header. The header string goes into
 * topTipsTv, and each HospitalAttention row shows its label name and care content.
 * BaseLazyListAdapter supplies header and getItem, and this class creates and binds the header and
 * item holders. Tapping a row's modify text goes through the companion onAttentionClick, which
 * records the click and forwards the item to the onItemClick callback set by the owner.
 */
package app.cynelin.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tracking.TrackClick
import tracking.ClickTracker
import com.evrodor.common.widget.list.BaseLazyListAdapter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.HospitalAttention
import app.binding.InvestigateAttentionHeaderBinding
import app.binding.ItemLayoutPostVaccInvestigateAttentionBinding
import app.ext.isNotBlankOrNull

/**
 * 接种后观察注意事项
 * */
class HospitalAttentionAdapter : BaseLazyListAdapter<AttentionTitleViewHolder, String, AttentionItemViewHolder, HospitalAttention>() {

    /**
     * Set by the owner; while it is null, taps are tracked but nothing else happens.
     */
    var onItemClick: ((HospitalAttention) -> Unit)? = null

    override fun createHeaderHolder(parent: ViewGroup): AttentionTitleViewHolder {
        return AttentionTitleViewHolder(
            InvestigateAttentionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun bindHeaderView(holder: AttentionTitleViewHolder, headerView: String?) {
        holder.binding.topTipsTv.text = headerView
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttentionItemViewHolder {
        val itemViewBinder = ItemLayoutPostVaccInvestigateAttentionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        //editIcon
        val editIcon = parent.resources.getDrawable(R.drawable.icon_edit_survey_setting)
        editIcon?.setBounds(0, 0, parent.resources.getDimensionPixelSize(R.dimen.dp_30), parent.resources.getDimensionPixelSize(R.dimen.dp_30))
        itemViewBinder.tvAttentionModify.setCompoundDrawables(editIcon, null, null, null)
        return AttentionItemViewHolder(itemViewBinder)
    }

    override fun onBindViewHolder(holder: AttentionItemViewHolder, position: Int) {
        val attentionItem = getItem(position)
        with(holder.binding) {
            this.tvAttentionName.text = attentionItem.labelName
            this.tvAttentionContent.text = attentionItem.careContent
            // The listener captures the item at bind time, so a recycled holder reports the item
            // it currently shows.
            this.tvAttentionModify.setOnClickListener { onAttentionClick(this@HospitalAttentionAdapter, attentionItem, it) }
        }
    }

    /**
     * Depends only on the header text: a header that passes isNotBlankOrNull gives true, anything
     * else gives false.
     */
    override fun isStateNotifiable(): Boolean {
        return header.isNotBlankOrNull()
    }

    companion object {

        /**
         * 观察事项点击点击事件（注意事项修改点击）
         * */
        @TrackClick
        @JvmStatic
        fun onAttentionClick(adapter: HospitalAttentionAdapter, attentionItem: HospitalAttention, view: View) {
            ClickTracker.trackViewOnClick(view)
            adapter.onItemClick?.invoke(attentionItem)
        }
    }
}
