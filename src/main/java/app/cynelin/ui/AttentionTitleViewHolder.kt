/*
 * View holder that exposes the inflated attention header binding to the adapter.
 */
package app.cynelin.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.InvestigateAttentionHeaderBinding

class AttentionTitleViewHolder(val binding: InvestigateAttentionHeaderBinding) : RecyclerView.ViewHolder(binding.root)
