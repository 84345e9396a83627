/*
 * Wraps an inflated ListTopHolderViewBinding in a RecyclerView holder; create inflates it against
 * the parent without attaching, leaving that to the RecyclerView.
 */
package child.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListTopHolderViewBinding
import app.ext.inflater

class BindingViewHolder(val binding: ListTopHolderViewBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): BindingViewHolder = BindingViewHolder(
            ListTopHolderViewBinding.inflate(
                parent.inflater,
                parent,
                false
            )
        )
    }
}
