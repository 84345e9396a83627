/*
 * Shows a guide mask for the function icon, whose target view may be null. When the mask attaches,
 * it records an exposure under its own key and wires the confirm button. Pressing that button logs
 * the click and posts the next guide through the guide window, if one exists.
 */
package app.guide.home

import android.graphics.RectF
import android.view.View
import app.binding.FunctionIconGuideMaskBinding
import app.ext.getDimensionPixelSize
import app.guide.mask.GuideMaskView
import app.guide.mask.PerspectiveRect
import app.guide.mask.getGuideWindow
import app.stats.ImageCacheUtils
import tracking.ClickTracker
import tracking.TrackClick
import com.evrodor.doctor.R

class HomeFunctionIconGuide(override val targetView: View?) : GuideMaskView() {
    val viewBinding by viewBinding(FunctionIconGuideMaskBinding::bind)

    override val layoutId: Int
        get() = R.layout.home_fragment_function_icon_guide_mask_layout

    override fun onMaskAttached() {
        ImageCacheUtils.trackExposure("home_fragment_function_icon_guide")

        viewBinding.confirmBtn.setOnClickListener {
            onGuideClick(this, it)
        }
    }

    /**
     * With no target view this returns null. Otherwise the rectangle keeps the target's width and
     * adds the dp_20 pixel size to its height. For example, a 200 by 80 px view with dp_20 at 60
     * px gives 200 by 140.
     */
    override val highlightInfo: PerspectiveRect?
        get() = targetView?.run {
            PerspectiveRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat() + R.dimen.dp_20.getDimensionPixelSize()),
                R.dimen.dp_28.getDimensionPixelSize().toFloat()
            )
        }

    @TrackClick
    fun onGuideClick(guide: HomeFunctionIconGuide, v: View) {
        ClickTracker.trackViewOnClick(v)
        // Nothing is posted when getGuideWindow returns null.
        guide.getGuideWindow()?.postShowNextIfAttached()
    }
}
