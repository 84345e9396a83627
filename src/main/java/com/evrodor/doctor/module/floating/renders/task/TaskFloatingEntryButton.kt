/*
 * Shows a floating button that, when clicked while a task is set and a base activity is found from
 * its context, toggles a popup for that task. Dragging uses SnapToEdgeTouchListener, bounded by
 * the parent between the status bar and a fixed distance above the parent's bottom. The popup is
 * created on first click, reused while attached, and dismissed and dropped on detach.
 */
package com.evrodor.doctor.module.floating.renders.task

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import app.binding.TaskFloatingViewBinding
import app.ext.findBaseActivity
import app.ext.getDimensionPixelSize
import com.evrodor.common.util.ResUtils
import com.evrodor.common.widget.TrackerView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.growequity.model.TaskEntity
import com.evrodor.doctor.module.base.ui.BaseActivity
import floating.task.TaskFloatingPopupWindow
import app.widget.SnapToEdgeTouchListener

@SuppressLint("ClickableViewAccessibility")
internal class TaskFloatingEntryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TrackerView(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as parent and attaches it straight away.
     */
    private val binding = TaskFloatingViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var popupWindow: TaskFloatingPopupWindow? = null
    var task: TaskEntity? = null

    init {

        // Clicks do nothing until task is assigned, or when no base activity is reachable from the
        // context.
        setOnClickListener {
            task?.let { task ->
                context.findBaseActivity()?.let { activity ->
                    showTaskPopup(activity, task)
                }
            }
        }

        // The drag bounds depend on the parent's size, so they are taken once the view is attached
        // and laid out
        if (ViewCompat.isAttachedToWindow(this)) {
            setOnTouchListener(SnapToEdgeTouchListener(true, getTouchRect()))
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    this@TaskFloatingEntryButton.removeOnAttachStateChangeListener(this)
                    // Waiting for layout means the parent has been measured before its width and
                    // height are read for the bounds.
                    doOnLayout { setOnTouchListener(SnapToEdgeTouchListener(true, getTouchRect())) }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        if (!ViewCompat.isAttachedToWindow(this)) {
            popupWindow?.dismiss()
            popupWindow = null
        }
        // The listener stays registered; every detach dismisses the popup and drops it, so the
        // next click builds a new one.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                popupWindow?.dismiss()
                popupWindow = null
            }

            override fun onViewAttachedToWindow(v: View) {}
        })
    }

    private fun getTouchRect(): Rect {
        val rect = Rect()
        // Without a View parent the rect is returned with all sides zero.
        val parent = this.parent as? View ?: return rect
        val statusBarHeight = ResUtils.getStatusBarHeight()
        // Example: a 1080 by 2340 parent with the dimension resolving to 900 px gives the rect (0,
        // status bar height, 1080, 1440).
        val bottom = parent.height - getDimensionPixelSize(R.dimen.dp_300)
        rect.set(0, statusBarHeight, parent.width, bottom)
        return rect
    }

    private fun showTaskPopup(activity: BaseActivity, task: TaskEntity) {
        if (popupWindow == null) {
            popupWindow = TaskFloatingPopupWindow(activity)
        }
        val window = popupWindow ?: return
        // The task is bound before the showing check, so it is rebound even on the click that
        // dismisses the popup.
        window.bindTask(task)
        if (window.isShowing) {
            window.dismiss()
        } else {
            // A zero size means the button is not laid out yet, so showing is posted to run after
            // layout, when the popup can anchor to the measured view.
            if (width <= 0 || height <= 0) {
                post { window.showForTask(this, task) }
            } else {
                window.showForTask(this, task)
            }
        }
    }
}
