/*
 * Banner adapter that shows each image URL string as one page. It inflates item_guidance_image for
 * each holder and has Glide load the page's URL into that holder's ImageView; it starts with an
 * empty list.
 */
package app.guidance.ui

import android.view.ViewGroup
import app.ext.getLayoutInflater
import com.bumptech.glide.Glide
import com.evrodor.doctor.R
import com.youth.banner.adapter.BannerAdapter

class GuidanceImageAdapter : BannerAdapter<String, GuidanceImageHolder>(emptyList()) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GuidanceImageHolder {
        val itemView = parent.getLayoutInflater().inflate(R.layout.item_guidance_image, parent, false)
        return GuidanceImageHolder(itemView)
    }

    override fun onBindView(holder: GuidanceImageHolder, data: String, position: Int, size: Int) {
        // Glide.with(view) scopes the request to that view's lifecycle, and loading into a reused
        // view replaces its earlier request.
        Glide.with(holder.imageView).load(data).into(holder.imageView)
    }
}
