/*
 * Shows a small popup with two text actions beside an anchor view, sliding its content up into
 * place and sliding it back down before the window actually closes. The binding is built while the
 * popup is constructed and installs the content view, size, transparent background and click
 * handlers. Each action records the click, runs its optional callback and then dismisses. Both
 * animations share one isAnimating flag, so an entry or exit call made while an animation runs
 * does nothing.
 */
package guidance.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.binding.PopupManualBinding
import app.ext.getColor
import app.ext.getDimensionPixelSize
import com.evrodor.doctor.R
import tracking.ClickTracker
import tracking.TrackClick
import ui.popup.AnchorPopupWindow

class AnimatedPopupWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AnchorPopupWindow(context, attrs, defStyleAttr) {

    // 按钮点击回调
    var onPrimaryClick: ((View) -> Unit)? = null
    var onSecondaryClick: ((View) -> Unit)? = null

    private var isAnimating = false
    /**
     * Inside apply, the size, background and touch setters resolve to the popup itself, while the
     * two text views come from the binding.
     */
    private val binding: PopupManualBinding =
        PopupManualBinding.inflate(LayoutInflater.from(context), null, false).apply {
            // 初始化弹窗内的视图和点击事件
            root.let { contentView = it }
            setWidth(getDimensionPixelSize(R.dimen.dp_228))
            setHeight(getDimensionPixelSize(R.dimen.dp_214))
            // 设置背景为透明
            setBackgroundDrawable(ColorDrawable(getColor(R.color.transparent)))
            // With the non-null background, this lets a touch outside the popup dismiss it, and
            // that dismissal still goes through the overridden dismiss and its exit animation.
            isOutsideTouchable = true
            // 设置点击事件
            tvCustomService.setOnClickListener { handleSecondaryClick(it) }
            tvHelpCenter.setOnClickListener { handlePrimaryClick(it) }

            // 内容视图脱离窗口时取消动画
            contentView.addOnAttachStateChangeListener(DetachDismissListener(this@AnimatedPopupWindow))
        }

    /** 对外方法，只传递锚点 */
    fun showAt(anchor: View) {
        showAtAnchor(anchor, 1, 0)
        // 布局完成后再执行入场动画
        contentView.post { animateIn() }
    }

    /**
     * The callback runs before dismiss, so it sees the popup still showing; a null callback only
     * skips that step.
     */
    @TrackClick
    private fun handlePrimaryClick(v: View) {
        ClickTracker.trackViewOnClick(v)
        onPrimaryClick?.invoke(v)
        dismiss()
    }

    @TrackClick
    private fun handleSecondaryClick(v: View) {
        ClickTracker.trackViewOnClick(v)
        onSecondaryClick?.invoke(v)
        dismiss()
    }

    /**
     * The real PopupWindow dismiss runs only from the end action of the exit animation.
     */
    override fun dismiss() {
        animateDismiss { super.dismiss() }
    }

    private fun animateIn() {
        if (isAnimating) return
        contentView.let {
            // The content starts one full height lower. Height is only known after layout, which
            // is why showAt posts this call.
            it.translationY = it.height.toFloat()
            it.alpha = 0f
            it.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(500)
                .withStartAction { isAnimating = true }
                .withEndAction { isAnimating = false }
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    private fun animateDismiss(onEnd: () -> Unit) {
        if (isAnimating) return
        contentView.let {
            val offsetY = it.height.toFloat()
            it.animate()
                .translationY(offsetY)
                .alpha(0.5f)
                .setDuration(350)
                .setInterpolator(AccelerateInterpolator())
                .withStartAction { isAnimating = true }
                .withEndAction {
                    isAnimating = false
                    // Clears the view's animator before the window is removed.
                    cancelAnimationsOnDetach()
                    onEnd()
                }
                .start()
        }
    }

    private fun cancelAnimationsOnDetach() {
        contentView.animate().cancel()
    }

    /**
     * Stays registered, so a popup that is shown again still cancels its animations on every
     * detach.
     */
    private class DetachDismissListener(
        private val popup: AnimatedPopupWindow
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            popup.cancelAnimationsOnDetach()
        }
    }
}
