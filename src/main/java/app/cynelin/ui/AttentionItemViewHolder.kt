/*
 * View holder that exposes the inflated attention item binding to the list adapter.
 */
package app.cynelin.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLayoutPostVaccInvestigateAttentionBinding

class AttentionItemViewHolder(val binding: ItemLayoutPostVaccInvestigateAttentionBinding) : RecyclerView.ViewHolder(binding.root)
