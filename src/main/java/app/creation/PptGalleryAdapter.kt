/*
 * Shows image URIs as gallery thumbnails. The item at currentPosition shows its image inside a
 * separate current layout, and every other item shows a plain image. A tap reports the bound
 * position to listener.
 */
package app.creation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import com.evrodor.common.widget.RemoteImageView
import com.evrodor.doctor.R

class PptGalleryAdapter : ItemListAdapter<PptGalleryAdapter.ImageViewHolder, String>() {

    var listener: OnItemClickListener? = null

    /**
     * Nothing here notifies the adapter when this changes, so the old and new rows redraw only
     * after the caller notifies them.
     */
    var currentPosition: Int = 0

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        if (currentPosition == position) {
            holder.currentLayout.visibility = View.VISIBLE
            // INVISIBLE, not GONE, so the hidden view still takes up its layout space.
            holder.imageView.visibility = View.INVISIBLE
            holder.currentImage.setImageUri(getItem(position))
        } else {
            holder.currentLayout.visibility = View.INVISIBLE
            holder.imageView.visibility = View.VISIBLE
            holder.imageView.setImageUri(getItem(position))
        }
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = inflateView(R.layout.item_ppt_gallery_image, parent)
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws when the holder is created if the inflated layout lacks this id.
         */
        val imageView: RemoteImageView = itemView.findViewById(R.id.riv_image)!!
        val currentImage: RemoteImageView = itemView.findViewById(R.id.riv_current_image)!!
        val currentLayout: View = itemView.findViewById(R.id.current_layout)!!
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
