/*
 * Loads a URL into an ImageView once the view has a size, with placeholder, optional transform and
 * cross-fade. loadImageWhenLaidOut checks whether layout is done and either loads now or posts the
 * load to the view's queue. loadImageInternal then works out a target size from the view's
 * measured size and builds the request options. The two shorter helpers only choose a
 * transformation and pass it in as the configure callback.
 */
package app.ext

import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.image.CircleTransformation
import app.image.CornerTransform
import app.image.ImageLoader
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.evrodor.doctor.R

@JvmOverloads
fun ImageView.loadImageWithDefaults(url: String?, placeholder: Int = R.drawable.ic_default) =
    loadImageWhenLaidOut(url,placeholder) {
        it.c1(CircleTransformation())
    }

@JvmOverloads
fun ImageView.loadImageResized(url: String?, radius: Int, placeholder: Int = R.drawable.ic_default) {
    loadImageWhenLaidOut(url,placeholder) {
        it.c1(CornerTransform(radius, 0))
    }
}

// Waits for layout so the request can be sized to the view.
@JvmOverloads
fun ImageView.loadImageWhenLaidOut(url: String?, placeholder: Int = R.drawable.ic_default, configure: ((RequestOptions) -> Unit)? = null) {
    // All three checks must hold, or width and height may still be zero or stale and the request
    // would be sized wrong.
    if (isAttachedToWindow && !isLayoutRequested && isLaidOut) {
        loadImageInternal(this,url,placeholder,configure)
    } else {
        post {
            loadImageInternal(this,url,placeholder,configure)
        }
    }
}

private fun loadImageInternal(
    view: ImageView,
    url: String?,
    placeholder: Int,
    configure: ((RequestOptions) -> Unit)?
) {
    // For example, a view 300 wide where both ViewCompat calls return 16 gives a target width of
    // 268.
    val targetWidth = view.width - ViewCompat.k0(view) - ViewCompat.j0(view)
    val targetHeight = view.height - view.paddingTop - view.paddingBottom
    val options = RequestOptions().apply {
        H0(placeholder)
        x(placeholder)
        // Both dimensions positive: decode to exactly that size. Only one positive: pass the width
        // with the original height and let the view resize its bounds to fit. Neither positive: no
        // size override is set.
        if (targetWidth > 0 && targetHeight > 0) {
            override(targetWidth, targetHeight)
        } else if (targetWidth > 0 || targetHeight > 0) {
            override(targetWidth,Target.SIZE_ORIGINAL)
            view.adjustViewBounds = true
        }
    }.also { configure?.invoke(it) }
    val animate = DrawableTransitionOptions().crossFade(
        DrawableCrossFadeFactory.Builder(250)
            .setCrossFadeEnabled(true)
            .build()
    )
    ImageLoader.with(view)
        .load(url)
        .apply(options)
        .transition(animate)
        .into(view)
}
