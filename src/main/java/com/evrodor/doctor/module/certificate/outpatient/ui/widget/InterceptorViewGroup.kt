package com.evrodor.doctor.module.certificate.outpatient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Container that can keep touch events away from its children. In [InterceptEvent.CLICK] mode only
 * scroll gestures reach the children and a plain tap is turned into a cancel on ACTION_UP.
 */
open class InterceptorViewGroup @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    enum class InterceptEvent {

        /** Events pass through unchanged. */
        NONE,

        /** Taps are blocked, scrolling still reaches the children. */
        CLICK,

        /** All touch events are blocked. */
        CLICK_AND_SCROLLING;

    }

    /** Whether a scroll was detected during the current gesture. */
    protected var intercepted = false

    /**
     * Turning on either intercept mode requests focus for this container. That works only because
     * init makes it focusable, including in touch mode.
     */
    var interceptEvent = InterceptEvent.NONE
        set(value) {
            if (value != InterceptEvent.NONE) {
                requestFocus()
            }
            field = value
        }

    /**
     * Claiming every scroll makes GestureDetector.onTouchEvent return true only for moves past
     * touch slop. Smaller moves and other events return false.
     */
    private class ScrollConsumer : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return true
        }
    }

    protected val gestureDetector =
        GestureDetector(context, ScrollConsumer())

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Blocking the hotspot together with pressed state keeps children from showing press feedback
     * while everything is blocked.
     */
    override fun dispatchDrawableHotspotChanged(x: Float, y: Float) {
        if (interceptEvent != InterceptEvent.CLICK_AND_SCROLLING) {
            super.dispatchDrawableHotspotChanged(x, y)
        }
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        if (interceptEvent != InterceptEvent.CLICK_AND_SCROLLING) {
            super.dispatchSetPressed(pressed)
        }
    }

    /**
     * In CLICK mode the detector sees every event before the branch below. ACTION_DOWN always
     * reaches the children and clears the scroll flag. Moves count only once the detector reports
     * a scroll. A final ACTION_UP without a scroll is rewritten to ACTION_CANCEL, so children
     * never complete a tap.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (interceptEvent == InterceptEvent.NONE) {
            return super.dispatchTouchEvent(ev)
        } else if (interceptEvent == InterceptEvent.CLICK_AND_SCROLLING) {
            // Returning false for ACTION_DOWN means this view receives none of the rest of that
            // gesture.
            return false
        } else {
            // The detector only reports scroll gestures as consumed
            val consumed = gestureDetector.onTouchEvent(ev)

            return when {
                // Action is compared exactly, so pointer down and up events, which carry a pointer
                // index, fall through to the branches below.
                ev.action == MotionEvent.ACTION_DOWN -> {
                    intercepted = false
                    super.dispatchTouchEvent(ev)
                }
                ev.action == MotionEvent.ACTION_UP -> {
                    if (intercepted) {
                        // A scroll happened, finish it normally
                        intercepted = false
                        super.dispatchTouchEvent(ev)
                    } else {
                        // A plain tap: cancel it for the children
                        ev.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(ev)
                    }
                }
                ev.action == MotionEvent.ACTION_CANCEL -> {
                    intercepted = false
                    super.dispatchTouchEvent(ev)
                }
                // Marking the gesture as a scroll lets its ACTION_UP through unchanged instead of
                // becoming a cancel.
                consumed -> {
                    intercepted = true
                    super.dispatchTouchEvent(ev)
                }
                else -> false
            }
        }
    }

}
