/*
 * Wraps a text-and-checkbox row binding for the mode option lists.
 */
package app.guidance.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSimpleTextCheckBinding

class ModeOptionHolder(
    val binding: ItemSimpleTextCheckBinding
) : RecyclerView.ViewHolder(binding.root)
