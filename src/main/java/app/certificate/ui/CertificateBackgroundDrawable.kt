/*
 * Paints a light solid color over the whole bounds, then a header bitmap in a band across the top.
 * The bitmap is decoded only on first use and recorded into a PictureDrawable. onBoundsChange
 * gives that band the full width and a fixed dp_240 height. draw paints the color first so the
 * header lies on top of it, and alpha and color filter go to both layers.
 */
package app.certificate.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Picture
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.evrodor.common.util.ResUtils
import com.evrodor.doctor.R

class CertificateBackgroundDrawable(context: Context) : Drawable() {

    /**
     * Covers the whole drawable and is drawn first, so it shows only below or around the header
     * band.
     */
    private val background = ColorDrawable(ResUtils.getColor(R.color.blue_d1e9ff))

    // Header image recorded once into a Picture so it can be stretched to the bounds
    private val picture = lazy {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_head_personal_certificate)
        val picture = Picture()
        // The recording is sized to the bitmap, and the bitmap is drawn once at its origin with no
        // paint.
        val canvas = picture.beginRecording(bitmap.width, bitmap.height)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        picture.endRecording()
        PictureDrawable(picture)
    }

    /**
     * Any first call here, whether from onBoundsChange, draw, setAlpha or setColorFilter, triggers
     * the decode and recording.
     */
    private fun getPicture() = picture.value

    override fun draw(canvas: Canvas) {
        background.draw(canvas)
        getPicture().draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // The header height is fixed by dp_240 and does not follow bounds.bottom, and both
        // rectangles start at 0,0.
        getPicture().bounds = Rect(0, 0, bounds.right, ResUtils.getDimenPixelSize(R.dimen.dp_240))
        background.bounds = Rect(0, 0, bounds.right, bounds.bottom)
    }

    override fun setAlpha(alpha: Int) {
        getPicture().alpha = alpha
        background.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        getPicture().colorFilter = colorFilter
        background.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
