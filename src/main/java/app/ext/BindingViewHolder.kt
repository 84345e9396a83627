/*
 * Wraps a ViewBinding as a RecyclerView holder whose item view is the binding's root.
 */
package app.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<out T : ViewBinding>(viewBinding: T) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: T = viewBinding
}
