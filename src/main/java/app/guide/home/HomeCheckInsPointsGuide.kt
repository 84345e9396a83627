/*
 * Shows a guide mask over the check-ins points view. When the mask attaches, it records an
 * exposure under a fixed key and wires the confirm button. Pressing that button logs the click and
 * asks the guide window, if one is found, to post the next guide. The highlight rectangle is
 * rebuilt from the target's current size on every read.
 */
package app.guide.home

import android.graphics.RectF
import android.view.View
import app.binding.PointsCheckInsGuideMaskBinding
import app.ext.getDimensionPixelSize
import app.guide.mask.GuideMaskView
import app.guide.mask.PerspectiveRect
import app.guide.mask.getGuideWindow
import app.stats.ImageCacheUtils
import tracking.ClickTracker
import tracking.TrackClick
import com.evrodor.doctor.R

class HomeCheckInsPointsGuide(override val targetView: View) : GuideMaskView() {
    val viewBinding by viewBinding(PointsCheckInsGuideMaskBinding::bind)

    override val layoutId: Int
        get() = R.layout.home_fragment_points_check_ins_guide_mask_layout

    override fun onMaskAttached() {
        ImageCacheUtils.trackExposure("home_fragment_check_ins_points_guide")

        viewBinding.confirmBtn.setOnClickListener {
            onGuideClick(this, it)
        }
    }

    /**
     * The rectangle starts at the origin and adds the dp_16 pixel size to the width and the dp_18
     * pixel size to the height. For example, if those come to 48 and 54 px, a 300 by 100 px target
     * gives 348 by 154. The dp_28 pixel size is the second PerspectiveRect argument. Before
     * layout, width and height are 0.
     */
    override val highlightInfo: PerspectiveRect
        get() = PerspectiveRect(
            RectF(
                0f,
                0f,
                targetView.width.toFloat() + R.dimen.dp_16.getDimensionPixelSize(),
                targetView.height.toFloat() + R.dimen.dp_18.getDimensionPixelSize()
            ),
            R.dimen.dp_28.getDimensionPixelSize().toFloat()
        )

    @TrackClick
    fun onGuideClick(guide: HomeCheckInsPointsGuide, v: View) {
        ClickTracker.trackViewOnClick(v)

        // The ?. call skips posting when getGuideWindow returns null.
        guide.getGuideWindow()?.postShowNextIfAttached()
    }
}
