/*
 * Holds the iv_image ImageView of a banner item; construction throws if the inflated layout lacks
 * it.
 */
package app.guidance.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evrodor.doctor.R

class GuidanceImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val imageView: ImageView = itemView.findViewById(R.id.iv_image)!!
}
