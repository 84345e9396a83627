/*
 * Wraps an inflated ListTopHolderViewBinding in a RecyclerView view holder, and create inflates it
 * against the parent without attaching, so RecyclerView adds the view itself.
 */
package app.home.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListTopHolderViewBinding
import app.ext.inflater

class HomeBindingViewHolder(
    val binding: ListTopHolderViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): HomeBindingViewHolder {
            val binding =
                ListTopHolderViewBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )

            return HomeBindingViewHolder(binding)
        }
    }
}
