/*
 * Shows a popup anchored to a view with one task's title, level tag, completion count and icon,
 * sliding it in from the right and back out on dismissal. showForTask binds the task, shows the
 * window at the anchor and posts the slide-in to run once the window is shown. dismiss slides the
 * content out and closes the window only when that animation ends. The shared isAnimating flag
 * makes both animations ignore calls while one is running. The bound task is kept as the content
 * view's tag, so a tap on the content can open its jump link.
 */
package floating.task

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.view.doOnDetach
import app.binding.TaskFloatingPopupWindowBinding
import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.media.PageRouter
import app.util3.ActivityUtil
import tracking.ClickTracker
import tracking.TrackClick
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.growequity.model.TaskEntity
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import ui.popup.AnchorPopupWindow

class TaskFloatingPopupWindow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AnchorPopupWindow(context, attrs, defStyleAttr) {
    /**
     * Inflated without a parent; init makes its root the popup's content view.
     */
    private val binding: TaskFloatingPopupWindowBinding = TaskFloatingPopupWindowBinding.inflate(LayoutInflater.from(context), null, false)
    private var isAnimating = false

    init {
        contentView = binding.root
        width = getDimensionPixelSize(R.dimen.dp_596)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val color = getColor(R.color.transparent)
        setBackgroundDrawable(ColorDrawable(color))
        isOutsideTouchable = true

        binding.tvTaskClose.setOnClickListener(this::onCloseClicked)
        contentView.setOnClickListener { view -> onContentClicked(context, view) }

        // 内容视图脱离窗口时取消动画
        contentView.doOnDetach {
            cancelAnimation()
        }
    }

    fun showForTask(anchor: View, taskNum: TaskEntity) {
        bindTask(taskNum)
        showAtAnchor(anchor, 2, 4)
        contentView.post {
            animateIn()
        }
    }

    /**
     * super.dismiss runs from animateOut's end action; if an animation is already running,
     * animateOut returns at once and this call closes nothing.
     */
    override fun dismiss() {
        animateOut {
            super.dismiss()
        }
    }

    fun animateOut(block: () -> Unit) {
        if (isAnimating) return
        // Moves the content one popup width to the right and fades it to half opacity over 350 ms;
        // isAnimating is set only once the animation actually starts.
        contentView.animate().translationX(width.toFloat())
                .alpha(0.5f)
                .setDuration(350)
                .setInterpolator(AccelerateInterpolator())
                .withStartAction {
                    isAnimating = true
                }
                .withEndAction {
                    // The flag is cleared before block runs, so later animateIn or animateOut
                    // calls are accepted again.
                    isAnimating = false
                    cancelAnimation()
                    block()
                }
                .start()
    }

    fun animateIn() {
        if (isAnimating) return
        // Starts one popup width to the right and fully transparent, then animates back to rest
        // and full opacity over 500 ms.
        contentView.translationX = width.toFloat()
        contentView.alpha = 0f
        contentView.animate().translationX(0f)
                .alpha(1f)
                .setDuration(500)
                .setInterpolator(FastOutSlowInInterpolator())
                .withStartAction {
                    isAnimating = true
                }.withEndAction {
                    isAnimating = false
                }
                .start()
    }


    fun bindTask(taskNum: TaskEntity) {
        // The tag lets onContentClicked find the task that the popup currently shows.
        contentView.tag = taskNum
        binding.tvTaskTitle.text = taskNum.taskName ?: ""
        binding.tvTaskTag.text = taskNum.getRuleLevelDesc()
        binding.tvTaskCount.text = "已完成 ${taskNum.count} 次"
        binding.ivTaskIcon.setImageUri(taskNum.coverImg)
    }

    fun cancelAnimation() {
        contentView.animate().cancel()
    }

    @TrackClick
    private fun onCloseClicked(view: View) {
        ClickTracker.trackViewOnClick(view)
        dismiss()
    }

    @TrackClick
    private fun onContentClicked(context: Context, view: View) {
        ClickTracker.trackViewOnClick(view)
        // Taps are ignored until bindTask has set a TaskEntity as the tag.
        val task = view.tag as? TaskEntity ?: return
        PageRouter.openUrl(ActivityUtil.getActivity(context), task.jumpLink)
    }
}
