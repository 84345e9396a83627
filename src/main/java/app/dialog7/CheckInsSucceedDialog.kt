/*
 * Shows a check-in result in a non-cancelable dialog that plays one 2300 ms animation and then
 * dismisses itself. onCreate binds the layout, sizes and tints views, fills in the streak and
 * points text, and collapses the content to zero scale. onStart runs a ValueAnimator from 0 to 230
 * and sends each frame to one of six phase methods, chosen by value range. The phases share the
 * binding and the curve fields. The fifth phase records the icon's on-screen start through
 * prepareCurve, and the sixth moves the icon along that cubic curve toward the center of
 * animatorEndPosition, shrinking it to zero.
 */
package app.dialog7

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import app.binding.CheckInsSucceedDialogBinding
import app.dialog6.LifecycleDialog
import app.ext.getDimensionPixelSize
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.bean.model.CheckInsResult
import kotlin.math.roundToInt

/**
 * animatorEndPosition is used only through its center, and it is mixed with getGlobalVisibleRect
 * results, so it is read in that same screen coordinate space.
 */
class CheckInsSucceedDialog(context: Context, private val result: CheckInsResult, private val animatorEndPosition: Rect) :
    LifecycleDialog(context, R.style.AlphaBg) {

    private lateinit var binding: CheckInsSucceedDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.check_ins_succeed_dialog_layout)

        // Binding starts from the view with id background, and the !! throws if the layout has no
        // such view.
        binding = CheckInsSucceedDialogBinding.bind(findViewById<View>(R.id.background)!!)

        // Each side of the light-and-shadow view is the sum of two dimension resources, with a
        // different second term for width and height.
        binding.lightAndShadowBg.updateLayoutParams {
            width = getDimensionPixelSize(R.dimen.dp_600) + getDimensionPixelSize(R.dimen.dp_74)
            height = getDimensionPixelSize(R.dimen.dp_600) + getDimensionPixelSize(R.dimen.dp_108)
        }

        binding.tipsTv.apply {
            // The gradient runs from y 0 to one line height in the text's own coordinates, so
            // CLAMP gives any lower lines the end color. invalidate redraws the text with the new
            // shader.
            paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                1f * lineHeight,
                Color.parseColor("#FEFFDD"),
                Color.parseColor("#FFE49C"),
                Shader.TileMode.CLAMP
            )
            invalidate()
        }

        binding.continuousCheckInsTv.text = "已连签${result.continuousSigninDays}天"
        binding.rewardPoints.text = "+${result.beanNum}"

        // Content starts at zero scale so the second phase can grow it from nothing.
        binding.content.scaleX = 0f
        binding.content.scaleY = 0f
    }

    override fun onStart() {
        super.onStart()

        // The value runs 0 to 230 over 2300 ms, about one unit per 10 ms. The first branch whose
        // end is at least the value wins, so 95 goes to applyAlphaPhase.
        val animator = ValueAnimator().apply {
            setFloatValues(0f, ANIM_MAX)
            duration = ANIM_DURATION
            addUpdateListener {
                val progress = animatedValue as Float
                when {
                    progress <= PHASE1_END -> applyBackgroundDim(progress)
                    progress <= PHASE2_END -> applyScaleAndRotate(progress)
                    progress <= PHASE3_END -> applyAlphaPhase(progress)
                    progress <= PHASE4_END -> applyRotationOnly(progress)
                    progress <= PHASE5_END -> applyTextFade(progress)
                    progress <= PHASE6_END -> applyFinalMove(progress)
                }
            }
        }
        animator.start()
    }

    // first phase: background dim
    private fun applyBackgroundDim(local: Float) {
        // With local 15, phase progress is 0.5 and alpha is round(89.25), which is 89.
        val phaseProgress = firstPhase(local)
        val alpha = (phaseProgress * MAX_BG_ALPHA).roundToInt()
        binding.background.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
    }

    private fun applyScaleAndRotate(local: Float) {
        // background at its final dim level
        binding.background.setBackgroundColor(Color.argb(MAX_BG_ALPHA.roundToInt(), 0, 0, 0))

        // With local 55, scale is (55 - 30) / 50 = 0.5.
        val scale = secondPhase(local)
        binding.content.scaleX = scale
        binding.content.scaleY = scale

        // Rotation uses overall progress, so it carries on smoothly through phases two to four. At
        // local 80 it is about 125.2 degrees.
        val rotation = overallProgress(local) * FULL_ROTATION
        binding.lightAndShadowBg.rotation = rotation
    }

    private fun applyAlphaPhase(local: Float) {
        // ensure scale at 1
        binding.content.scaleX = 1f
        binding.content.scaleY = 1f

        // Alpha dips in a V shape, from 1.0 at p 0 to 0.3 at p 0.5 and back to 1.0 at p 1. At p
        // 0.25 alpha is 0.65, so imageAlpha is 166.
        val p = thirdPhase(local)
        val alpha = if (p <= 0.5f) {
            1.0 - (1.0 - 0.3) * (p * 2)
        } else {
            0.3 + (1 - 0.3) * ((p - 0.5f) * 2)
        }
        binding.flashIcon.imageAlpha = (alpha * 255).roundToInt()

        val rotation = overallProgress(local) * FULL_ROTATION
        binding.lightAndShadowBg.rotation = rotation
    }

    private fun applyRotationOnly(local: Float) {
        // Full alpha is restored in case the last phase-three frame ended below 1.
        binding.flashIcon.imageAlpha = 255

        val rotation = overallProgress(local) * FULL_ROTATION
        binding.lightAndShadowBg.rotation = rotation
    }

    private fun applyTextFade(local: Float) {
        // Alpha falls linearly but snaps to 0 once it is below 0.6. Local 159 gives 0.7, and local
        // 163 gives about 0.567, which becomes 0.
        var alpha = 1f - fifthPhase(local)
        if (alpha < 0.6) {
            alpha = 0f
        }
        binding.lightAndShadowBg.alpha = alpha
        binding.tipsTv.alpha = alpha
        binding.continuousCheckInsTv.alpha = alpha
        binding.flashIcon.alpha = alpha
        binding.rewardPoints.alpha = alpha
        // The curve is built while the icon is still laid out at its start. Only the first call
        // does work.
        prepareCurve()
    }

    private fun applyFinalMove(local: Float) {
        // INVISIBLE rather than GONE keeps the views' space in the layout.
        binding.lightAndShadowBg.visibility = View.INVISIBLE
        binding.tipsTv.visibility = View.INVISIBLE
        binding.continuousCheckInsTv.visibility = View.INVISIBLE
        binding.flashIcon.visibility = View.INVISIBLE
        binding.rewardPoints.visibility = View.INVISIBLE

        val move = sixthPhase(local)
        prepareCurve()
        // Translation is the offset from the recorded start. Scale falls to 0 as move reaches 1.
        val pt = path!!.pointAt(move)
        binding.doudouIcon.translationX = pt.x - startX
        binding.doudouIcon.translationY = pt.y - startY
        val scale = 1f - move
        binding.doudouIcon.scaleX = scale
        binding.doudouIcon.scaleY = scale

        // ValueAnimator's last frame delivers the end value 230, which makes move exactly 1.
        if (move == 1f) {
            binding.background.visibility = View.GONE
            dismiss()
        }
    }

    // Path & coords
    private var startX = 0f
    private var startY = 0f
    private var endY = 0f
    private var path: PathTracker? = null

    /**
     * The null check means the curve is built once per dialog.
     */
    private fun prepareCurve() {
        if (path == null) {
            val rect = Rect()
            binding.doudouIcon.getGlobalVisibleRect(rect)
            startX = rect.left.toFloat()
            startY = rect.top.toFloat()
            // The end point is the icon's top-left corner that centers the icon on the target's
            // center.
            val endX = animatorEndPosition.centerX() - binding.doudouIcon.width / 2f
            endY = animatorEndPosition.centerY() - binding.doudouIcon.height / 2f
            // The control point is 200 px to the right and 40% of the way up. With startY 800 and
            // endY 100, controlY is 800 - 280 = 520.
            val controlX = startX + 200
            val controlY = startY - (startY - endY) / 2.5f
            val curve = Path().apply {
                moveTo(startX, startY)
                cubicTo(startX, startY, controlX, controlY, endX, endY)
            }
            path = PathTracker(curve)
        }
    }

    /**
     * Maps a fraction of the curve's arc length to a point on it.
     */
    class PathTracker(path: Path) {
        private val measure = PathMeasure(path, false)
        private val length = measure.length
        private val pos = FloatArray(2)

        fun pointAt(fraction: Float): PointF {
            // A fraction of 0.25 gives the point a quarter of the way along the measured length.
            val f = fraction.coerceIn(0f, 1f)
            measure.getPosTan(f * measure.length, pos, null)
            return PointF(pos[0], pos[1])
        }
    }

    /**
     * Every constant is in animator units. Each span equals the gap between its phase end and the
     * previous one, for example 80 - 30 = 50.
     */
    companion object Curves {
        // Animation constants
        private const val ANIM_DURATION = 2300L
        private const val ANIM_MAX = 230f
        private const val FULL_ROTATION = 360f
        private const val MAX_BG_ALPHA = 178.5
        private const val PHASE1_END = 30f
        private const val PHASE2_END = 80f
        private const val PHASE3_END = 130f
        private const val PHASE4_END = 150f
        private const val PHASE5_END = 180f
        private const val PHASE6_END = 230f
        private const val PHASE2_SPAN = 50f
        private const val PHASE3_SPAN = 50f
        private const val PHASE4_SPAN = 20f
        private const val PHASE5_SPAN = 30f
        private const val PHASE6_SPAN = 50f

        fun firstPhase(local: Float) = local / PHASE1_END
        fun secondPhase(local: Float) = (local - PHASE1_END) / PHASE2_SPAN
        fun thirdPhase(local: Float) = (local - PHASE2_END) / PHASE3_SPAN
        fun fourthPhase(local: Float) = (local - PHASE3_END) / PHASE4_SPAN
        fun fifthPhase(local: Float) = (local - PHASE4_END) / PHASE5_SPAN
        fun sixthPhase(local: Float) = (local - PHASE5_END) / PHASE6_SPAN
        /**
         * Progress over the whole animation, from 0 to 1.
         */
        fun overallProgress(local: Float) = local / ANIM_MAX
    }
}
