/*
 * Implements a draggable floating help button that snaps to an edge and toggles a guidance popup.
 * Dragging is limited to the buttonBounds area inside the parent, which is read when the touch
 * listener is installed. A click is always tracked. It opens the popup only when a
 * FunctionPathCode was set beforehand and the context resolves to a BaseActivity. The popup's
 * primary action opens the code's help URL. The secondary action requests a customer-feedback URL,
 * and falls back to a contact dialog when no URL arrives.
 */
package com.evrodor.doctor.module.floating.renders.guidance

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.evrodor.common.util.ResUtils
import com.evrodor.common.widget.TrackerView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.service.message.model.CustomerFeedback
import com.evrodor.doctor.module.base.ui.BaseActivity
import app.binding.LayoutFloatGuidanceBinding
import app.dialog3.ConcatServiceDialog
import app.ext.findBaseActivity
import app.ext.getDimensionPixelSize
import app.ext.requestFlow
import app.ext.showLoadingAt
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import guidance.popup.AnimatedPopupWindow
import api2.UserRepository
import app.media.PageRouter
import tracking.ClickTracker
import app.widget.SnapToEdgeTouchListener

@SuppressLint("ClickableViewAccessibility")
class GuidanceFloatingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TrackerView(context, attrs, defStyleAttr) {
    private val binding = LayoutFloatGuidanceBinding.inflateAttached(LayoutInflater.from(context), this, true)
    /**
     * Null until setFunctionPathCode is called; while null, a click is only tracked and no popup
     * appears.
     */
    private var functionPathCode: FunctionPathCode? = null
    /**
     * Built on the first click and reused, so its callbacks keep the activity and path code from
     * that first click.
     */
    private var popup: AnimatedPopupWindow? = null

    init {
        // The bounds are read once, when the listener is built. Before attachment there is no
        // parent and the Rect would stay empty, and before layout the parent's size is zero, so
        // the listener is installed only after the view is attached and laid out.
        if (ViewCompat.isAttachedToWindow(this)) {
            setOnTouchListener(
                SnapToEdgeTouchListener(
                    true,
                    buttonBounds
                )
            )
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed right away, so a later detach and reattach doesn't install a second
                    // touch listener.
                    removeOnAttachStateChangeListener(this)
                    // Runs at once if the view is already laid out, otherwise after its next
                    // layout pass.
                    doOnLayout {
                        setOnTouchListener(
                            SnapToEdgeTouchListener(
                                true,
                                buttonBounds
                            )
                        )
                    }
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }

        setOnClickListener { view ->
            ClickTracker.trackViewOnClick(view)
            functionPathCode?.let { safeContext ->
                context.findBaseActivity()?.let {
                    showGuidancePopup(it, safeContext)
                }
            }
        }
    }

    // Area inside the parent within which the button may be dragged; empty until attached to a parent view.
    private val buttonBounds: Rect
        get() = Rect().apply {
            (parent as? View)?.let { parentView ->
                set(
                    0,
                    ResUtils.getNavBarHeight() + getDimensionPixelSize(R.dimen.dp_214),
                    parentView.width,
                    parentView.height - getDimensionPixelSize(R.dimen.dp_88)
                )
            }
        }

    /**
     * Must be called before the user clicks for the popup to open; a later call only changes the
     * code used if the popup hasn't been built yet.
     */
    fun setFunctionPathCode(functionPathCode: FunctionPathCode) {
        this.functionPathCode = functionPathCode
    }

    /**
     * Runs the request with a loading indicator at the activity and collects it in the activity's
     * lifecycleScope, so collection ends when that lifecycle is destroyed.
     */
    private fun openFeedbackFor(activity: BaseActivity) {
        activity.apply {
            requestFlow<CustomerFeedback> {
                UserRepository.getInstance().getCustomerFeedback(it)
            }.showLoadingAt(activity).onEach { result: Result<CustomerFeedback?> ->
                result.getOrNull()?.let {
                    PageRouter.openUrl(activity, it.customerFeedbackUrl)
                }
                // Success carrying a null body means no feedback URL is available.
                if (result.isSuccess && result.getOrNull() == null) {
                    ConcatServiceDialog(activity).show()
                }
                // Any failure of the request, such as a network error, ends in the same dialog as
                // an empty success.
                if (result.exceptionOrNull() != null) {
                    ConcatServiceDialog(activity).show()
                }
            }.launchIn(lifecycleScope)
        }
    }

    private fun showGuidancePopup(
        activity: BaseActivity,
        function: FunctionPathCode
    ) {
        if (popup == null) {
            popup = AnimatedPopupWindow(activity).apply {
                onPrimaryClick = {
                    PageRouter.openUrl(activity, function.helpUrl)
                }
                onSecondaryClick = {
                    openFeedbackFor(activity)
                }
            }
        }
        // Each click toggles the popup: a second click while it is showing dismisses it.
        popup?.apply {
            if (isShowing) {
                dismiss()
            } else {
                showAt(this@GuidanceFloatingButton)
            }
        }
    }
}
