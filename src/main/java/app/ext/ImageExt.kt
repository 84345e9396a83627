/*
 * Loads a URL through Glide into a circle-cropped drawable sized by the given width and height.
 * The result is not set on a view: the loaded image, the error image and the placeholder given
 * back on clear all go to one callback, so the caller decides where to draw them.
 */
package app.ext

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * @param placeholderRes 占位图及加载失败时使用的图片资源
 */
fun View.loadImage(
    url: String,
    placeholderRes: Int,
    width: Int,
    height: Int,
    onLoad: (Drawable?) -> Unit
) {
    Glide.with(this)
        .load(url)
        .circleCrop()
        .placeholder(placeholderRes)
        .error(placeholderRes)
        .override(width, height)
        .into(object : CustomTarget<Drawable>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // When Glide passes no error drawable, the placeholder resource is looked up here
                // instead, so failure still reports the placeholder.
                val drawable = errorDrawable ?: getDrawable(placeholderRes)
                onLoad(drawable)
            }

            override fun onResourceReady(
                resource: Drawable,
                glideAnimation: Transition<in Drawable>?
            ) {
                onLoad(resource)
            }

            // onLoad gets the placeholder here, so a drawable handed out earlier is no longer held.
            override fun onLoadCleared(placeholder: Drawable?) {
                onLoad(placeholder)
            }
        })

}
