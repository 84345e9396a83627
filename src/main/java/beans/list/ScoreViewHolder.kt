/*
 * Keeps the row's binding so ScoreAdapter can set its views directly, with the binding root
 * serving as the item view.
 */
package beans.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLayoutBeanDetailBinding

/**
 * 积分明细列表项的ViewHolder
 */
class ScoreViewHolder(binding: ItemLayoutBeanDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    val binding: ItemLayoutBeanDetailBinding = binding

}
