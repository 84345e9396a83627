/*
 * Hosts a single floating overlay, either a guidance view or a suspended ad, in a draggable frame
 * anchored to the bottom-end corner of a parent. attachFloatView chooses by what the container
 * already holds: an existing ad always wins, and asking for the ad removes any guidance view. The
 * overlay view comes from a shared singleton factory. It is tagged with its kind's view id so
 * later calls can find it, then moved into this container, which is itself moved into the given
 * parent. getInstance keeps one container per owner class and drops it when that owner is
 * destroyed.
 */
package com.evrodor.doctor.module.advertisement.floating

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ext.getDimensionPixelSize
import app.ext.getLayoutInflater
import app.share.StatisticsFragment
import app.widget.SnapToEdgeTouchListener
import com.evrodor.common.widget.TrackerView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.BaseActivity
import guide.overlay.OverlayFactory
import guide.overlay.OverlayKind

class FloatingViewContainer
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TrackerView(context, attrs) {
    @SuppressLint("ClickableViewAccessibility")
    fun attachFloatView(
        parent: ViewGroup,
        floatType: OverlayKind,
    ): OverlayFactory {
        // A guidance request never replaces a shown ad; if either overlay is already present, its
        // factory is returned and no views change.
        if (floatType == OverlayKind.GUIDANCE) {
            if (findViewById<View>(OverlayKind.SUSPEND_AD.viewId) != null) {
                return SuspendAdView.getInstance()
            }
            if (findViewById<View>(OverlayKind.GUIDANCE.viewId) != null) {
                return GuidanceFloatView.instance
            }
        } else if (floatType == OverlayKind.SUSPEND_AD) {
            // An ad request first removes any guidance view, then reuses an ad that is already
            // attached.
            findViewById<View>(OverlayKind.GUIDANCE.viewId)?.let {
                removeView(it)
            }
            if (findViewById<View>(OverlayKind.SUSPEND_AD.viewId) != null) {
                return SuspendAdView.getInstance()
            }
        }
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val overlayFactory: OverlayFactory =
            if (floatType == OverlayKind.SUSPEND_AD) {
                SuspendAdView.getInstance()
            } else {
                GuidanceFloatView.instance
            }
        // The factory may return a view it created earlier, and that view can still sit inside
        // another container.
        val overlayView = overlayFactory.createView(parent.getLayoutInflater(), this, false)
        overlayView.id =
            if (floatType == OverlayKind.GUIDANCE) {
                OverlayKind.GUIDANCE.viewId
            } else {
                OverlayKind.SUSPEND_AD.viewId
            }
        // A view that already has a parent cannot be added again, so it is detached from its old
        // parent first.
        overlayView.parent?.let {
            (it as? ViewGroup)?.removeView(overlayView)
        }
        // Clearing first keeps the container holding at most one overlay.
        removeAllViews()
        addView(overlayView, lp)

        // The container is moved, not copied: it leaves any previous parent before joining the new
        // one.
        this.parent?.let {
            (it as? ViewGroup)?.removeView(this)
        }
        parent.addView(this, createLayoutParams())
        setOnTouchListener(SnapToEdgeTouchListener(true))
        return overlayFactory
    }

    fun createLayoutParams(): FrameLayout.LayoutParams {
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Places the container a fixed distance above the bottom edge and in from the end edge.
        lp.bottomMargin = getDimensionPixelSize(R.dimen.dp_88)
        lp.marginEnd = getDimensionPixelSize(R.dimen.dp_14)
        lp.gravity = Gravity.END or Gravity.BOTTOM
        return lp
    }

    companion object {
        /**
         * Keyed by the owner's class, not the instance, so two live owners of the same class share
         * one container.
         */
        private val instancesByOwnerClass = mutableMapOf<Class<*>, FloatingViewContainer>()

        fun getInstance(lifecycleOwner: LifecycleOwner): FloatingViewContainer {
            val context =
                when (lifecycleOwner) {
                    is StatisticsFragment -> lifecycleOwner.requireContext()
                    is BaseActivity -> lifecycleOwner
                    else -> {
                        // Only fragments and activities of these base types can supply a context.
                        throw IllegalArgumentException("error LifecycleOwner")
                    }
                }
            val ownerClass = lifecycleOwner::class.java
            return instancesByOwnerClass[ownerClass] ?: FloatingViewContainer(context).also { container ->
                instancesByOwnerClass[ownerClass] = container
                lifecycleOwner.lifecycle.addObserver(
                    LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY && instancesByOwnerClass[ownerClass] === container) {
                            instancesByOwnerClass.remove(ownerClass)
                        }
                    },
                )
            }
        }
    }
}
