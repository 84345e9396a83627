/*
 * Supplies a bare View with no content as a RecyclerView row, built from the parent's context.
 */
package app.home.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(
    val itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup): PlaceholderViewHolder {
            return PlaceholderViewHolder(View(parent.context))
        }
    }
}
