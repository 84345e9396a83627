/*
 * Holds the inflated home_view_type_no_more layout as a fixed list row. reset does nothing, and
 * create inflates the layout unattached so RecyclerView adds the view itself.
 */
package app.home.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrodor.doctor.R

class NoMoreViewHolder(
    val itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun reset() {

    }

    companion object {
        fun create(parent: ViewGroup): NoMoreViewHolder {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_view_type_no_more, parent, false)
            return NoMoreViewHolder(root)
        }
    }
}
