/*
 * Holds the inflated attention row binding so the adapter reaches row views directly.
 */
package cynelin.attention.dialog

import androidx.recyclerview.widget.RecyclerView
import app.binding.CommonAttentionItemBinding as CommonAttentionBinding

class CommonAttentionViewHolder(viewBinding: CommonAttentionBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    val binding: CommonAttentionBinding = viewBinding
}
