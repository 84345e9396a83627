/*
 * Shows a queue of guide masks one at a time over an activity's content view, dimming the screen
 * and cutting a highlight around each mask's target view. The public post methods send messages to
 * a main-looper handler, which drives the sequence. show() registers an activity lifecycle
 * observer, and ON_RESUME then attaches a full-screen FrameLayout whose background is a
 * MaskDrawable. showNextMask() pops the next GuideCallback, fits the drawable to its target's
 * global visible rect and attaches it. When the queue runs dry or the activity finishes, destroy()
 * removes the overlay, clears state, marks this owner's lifecycle DESTROYED and runs the dismiss
 * callbacks.
 */
package com.evrodor.common.widget.guide

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ext.getTagOrDefault
import app.ext.removeFromParent
import app.ext.removeTagValue
import app.ext.setTagValue
import app.guide.mask.GuideCallback
import app.guide.mask.PerspectiveRect
import java.util.LinkedList
import kotlin.math.roundToInt

class ActivityGuideMaskWindow(private val activity: AppCompatActivity) : LifecycleOwner {
    /**
     * True only between attachOverlay() and destroy(), while rootView sits in the content view;
     * most queue steps check it before touching rootView.
     */
    private var isAttached = false
    private var isDestroyed = false
    /**
     * Set by show() and cleared by destroy(), so repeated requestShow() or postShow() calls start
     * the sequence only once.
     */
    private var isShown = false
    private var maskDrawable: MaskDrawable? = null
    private var currentMask: GuideCallback? = null
    private var onShowListener: ((GuideCallback) -> Unit)? = null
    private var onDismissListener: ((GuideCallback) -> Unit)? = null
    private var lifecycleObserver: LifecycleEventObserver? = null
    /**
     * Assigned in show() and nulled in destroy(), so masks shown outside that span get no layout
     * tracking.
     */
    private var maskAttachCallback: ((GuideCallback) -> Unit)? = null
    private var maskDetachCallback: ((GuideCallback) -> Unit)? = null
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    // Re-applies the target bounds to the mask whenever the target view is laid out again
    private class GlobalLayoutListener(
        private val window: ActivityGuideMaskWindow,
        private val view: View,
        private val maskView: GuideCallback
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Several layout passes before the post runs collapse into one update, because the flag is
         * cleared only inside the posted block.
         */
        var posted = false

        override fun onGlobalLayout() {
            val isAttached = window.isAttached
            if (isAttached) {
                if (!posted) {
                    posted = true
                    view.post {
                        if (window.isAttached) {
                            posted = false
                            val rect = Rect()
                            view.getGlobalVisibleRect(rect)
                            val highlight = maskView.highlightInfo
                            window.maskDrawable?.setTarget(view, highlight, rect)
                            maskView.updateTargetRect(rect)
                        }
                    }
                }
            } else {
                // Once the window has detached, the listener removes itself on the next layout
                // pass instead of relying on the detach callback.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    /**
     * FIFO: addMasks appends at the tail and showNextMask polls from the head.
     */
    private val maskQueue = LinkedList<GuideCallback>()
    private lateinit var rootView: FrameLayout
    private var dismissCallbacks = mutableListOf<() -> Unit>()

    // 消息队列
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_START -> show()
                MSG_SHOW -> attachOverlay()
                MSG_DISMISS -> showNextMask()
                MSG_DESTROY -> destroy()
            }
        }
    }

    /**
     * Requires an attached overlay. It finishes the current mask (onDismiss, dismiss listener,
     * then detach callback to drop its layout listener) before polling the next one; an empty
     * queue ends the window.
     */
    fun showNextMask() {
        if (!isAttached) return
        rootView.removeAllViews()
        currentMask?.apply {
            onDismiss()
            onDismissListener?.invoke(this)
            maskDetachCallback?.invoke(this)
        }
        currentMask = null

        currentMask = maskQueue.pollFirst()
        currentMask?.let {
            it.targetView?.apply {
                val invokeRunnable = Runnable {
                    // Rechecked because the runnable may be posted and run after destroy() has
                    // detached the overlay.
                    if (isAttached) { // 等待target被布局完成后再显示蒙层
                        val rect = Rect()
                        getGlobalVisibleRect(rect)
                        val highlight = currentMask!!.highlightInfo
                        maskDrawable?.setTarget(this, highlight, rect)
                        maskAttachCallback?.invoke(currentMask!!)
                        currentMask!!.attachTo(this@ActivityGuideMaskWindow.rootView, rect)
                        onShowListener?.invoke(currentMask!!)
                    }
                }

                // Runs at once only when the target is attached, laid out and has no pending
                // layout request; otherwise posting defers it until after the target's pending
                // layout pass.
                if (isAttachedToWindow && !isLayoutRequested && isLaidOut) {
                    invokeRunnable.run()
                } else {
                    post {
                        invokeRunnable.run()
                    }
                }
            } ?: postShowNextIfAttached()
        } ?: finishOrDismiss()
    }

    fun removeMask(maskView: GuideCallback) {
        // Affects only masks still waiting in the queue; the mask on screen is not touched.
        maskQueue.remove(maskView)
    }

    fun postShow() {
        Message.obtain(handler, MSG_START).sendToTarget()
    }

    fun postDestroy() {
        Message.obtain(handler, MSG_DESTROY).sendToTarget()
    }

    fun postAttach() {
        Message.obtain(handler, MSG_SHOW).sendToTarget()
    }

    fun postShowNext() {
        Message.obtain(handler, MSG_DISMISS).sendToTarget()
    }

    fun requestShow() {
        if (!isShown && !activity.isFinishing && !activity.isDestroyed) {
            postShow()
        }
    }

    /**
     * Masks added after destroy() are dropped, since nothing would ever poll them.
     */
    fun addMasks(vararg maskView: GuideCallback): ActivityGuideMaskWindow {
        if (!isDestroyed) {
            maskQueue.addAll(maskView)
        }
        return this
    }

    fun addDismissCallback(onDismiss: () -> Unit): ActivityGuideMaskWindow {
        dismissCallbacks.add(onDismiss)
        return this
    }

    fun finishOrDismiss() {
        // With the activity already destroyed, tear down synchronously; otherwise defer through
        // the handler so the current callback finishes first.
        if (activity.isDestroyed) {
            destroy()
        } else {
            postDestroy()
        }
    }

    fun postShowNextIfAttached() {
        if (isAttached) {
            postShowNext()
        }
    }

    private fun show() {
        if (isShown) return
        if (activity.isFinishing) {
            postDestroy()
            return
        }
        if (activity.isDestroyed) {
            destroy()
            return
        }
        isShown = true
        // Reset here so a window shown again starts detached; attachOverlay() waits for the
        // ON_RESUME below.
        isAttached = false
        isDestroyed = false

        // Raised to CREATED here and to RESUMED in attachOverlay(); destroy() only moves to
        // DESTROYED if at least CREATED was reached.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // 监听生命周期
        lifecycleObserver = object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                when (event) {
                    // Adding the observer replays events up to the activity's current state, so an
                    // already resumed activity triggers the attach right away; isAttached keeps it
                    // to one attach.
                    Lifecycle.Event.ON_RESUME -> {
                        if (isShown && !isAttached) {
                            // 显示蒙层
                            postAttach()
                        }
                    }

                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                        if (activity.isFinishing) {
                            postDestroy()
                            activity.lifecycle.removeObserver(this)
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        destroy()
                        activity.lifecycle.removeObserver(this)
                    }

                    else -> {
                    }
                }
            }
        }
        activity.lifecycle.addObserver(lifecycleObserver!!)

        // The target view is tagged with the window and with its GlobalLayoutListener, so the
        // detach callback can look the listener up again and unregister it.
        maskAttachCallback = { maskView ->
            maskView.targetView?.apply {
                setTagValue(1991, this@ActivityGuideMaskWindow)

                val listener = GlobalLayoutListener(this@ActivityGuideMaskWindow, this, maskView)
                setTagValue(TAG_LISTENER_KEY, listener)
                viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
        maskDetachCallback = { maskView ->
            maskView.targetView?.apply {
                removeTagValue(1991)
                (getTagOrDefault<Any>(TAG_LISTENER_KEY) as? ViewTreeObserver.OnGlobalLayoutListener)?.let {
                    viewTreeObserver.removeOnGlobalLayoutListener(it)
                }
                removeTagValue(TAG_LISTENER_KEY)
            }
        }
    }

    private fun destroy() {
        // Guarded so that ON_DESTROY, MSG_DESTROY and a direct call from finishOrDismiss run the
        // teardown only once.
        if (isDestroyed) return
        isDestroyed = true
        if (isShown) {
            isShown = false
            // rootView is a lateinit set by attachOverlay(), so it is touched only when the
            // overlay was actually attached.
            if (isAttached) {
                rootView.removeFromParent()
            }
            isAttached = false

            currentMask?.apply {
                onDismiss()
                onDismissListener?.invoke(this)
                maskDetachCallback?.invoke(this)
            }
            currentMask = null
            maskDrawable = null
            maskAttachCallback = null
            maskDetachCallback = null

            lifecycleObserver?.let {
                activity.lifecycle.removeObserver(it)
            }
        }
        // Drops queued start, attach and next-mask messages so none of them runs against the
        // torn-down window.
        handler.removeCallbacksAndMessages(null)
        maskQueue.clear()
        // Skipped when show() never ran and the registry is still INITIALIZED.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        // Each callback runs once per destroy and the list is then emptied.
        dismissCallbacks.forEach { it.invoke() }
        dismissCallbacks.clear()
    }

    fun setOnDismissListener(onDismiss: (GuideCallback) -> Unit): ActivityGuideMaskWindow {
        this.onDismissListener = onDismiss
        return this
    }

    fun setOnShowListener(onShow: (GuideCallback) -> Unit): ActivityGuideMaskWindow {
        this.onShowListener = onShow
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachOverlay() {
        if (isAttached) return
        isAttached = true

        rootView = FrameLayout(activity)
        maskDrawable = MaskDrawable()
        rootView.background = maskDrawable
        (activity.findViewById<View>(android.R.id.content) as ViewGroup).addView(rootView)
        // A tap inside the highlighted target rect calls onDetach on the current mask, and any
        // other tap calls onClear; the point comes from the tag the touch listener below stores.
        rootView.setOnClickListener {
            val clickPair = it.getTagOrDefault<Any>(TAG_CLICK_KEY) as? Pair<Float, Float>
            if (clickPair != null && maskDrawable?.targetRect?.contains(clickPair.first.roundToInt(), clickPair.second.roundToInt()) == true) {
                currentMask?.onDetach()
            } else {
                currentMask?.onClear()
            }
        }
        // Returns false so the touch still reaches the click listener; the ACTION_UP raw position
        // is stored first because the click callback has no coordinates.
        rootView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                v.setTagValue(TAG_CLICK_KEY, event.rawX to event.rawY)
            }
            false
        }

        // Called after isAttached is set, because showNextMask() returns early while detached.
        showNextMask()

        // Registered with this window as owner, so the callback is enabled once the state below
        // reaches RESUMED and is removed when destroy() moves it to DESTROYED.
        activity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentMask?.onAttach()
            }
        })

        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Dims everything except the current target: either a rounded rect cut from the dark fill, or,
     * with no shape, a bitmap of the target redrawn over the fill at its rect.
     */
    private class MaskDrawable : Drawable() {
        private var maskShape: PerspectiveRect? = null
        var targetRect: Rect? = null
            private set
        private var snapshot: Bitmap? = null

        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val clearMode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        override fun draw(canvas: Canvas) {
            // The offscreen layer lets DST_OUT erase only the dark fill drawn into it, leaving the
            // activity content beneath visible through the hole.
            val sc = canvas.saveLayer(
                0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), paint
            )

            // 70% black backdrop
            canvas.drawARGB(178.5.roundToInt(), 0, 0, 0)

            maskShape?.let {
                // DST_OUT with an opaque paint clears the fill wherever the round rect covers it.
                paint.xfermode = clearMode

                val roundSize = it.radius
                canvas.drawRoundRect(
                    it.rect,
                    roundSize,
                    roundSize,
                    paint
                )

                paint.xfermode = null
            } ?: snapshot?.let {
                canvas.drawBitmap(
                    it,
                    targetRect!!.left.toFloat(),
                    targetRect!!.top.toFloat(),
                    paint
                )
            }

            canvas.restoreToCount(sc)
        }

        fun setTarget(targetView: View, perspectiveRect: PerspectiveRect?, globalVisibleRect: Rect) {
            // A null or empty highlight shape falls back to the snapshot path below.
            maskShape = perspectiveRect?.copy()
            targetRect = globalVisibleRect

            maskShape?.let { item ->
                if (item.rect.isEmpty) {
                    maskShape = null
                } else {
                    val old = item.rect
                    // Keeps the shape's own size but centres it on the target. Example: a 120×60
                    // shape on a 100×50 target gives wDis 20 and hDis 10, so after set() the
                    // insets of -10 and -5 grow it back to 120×60 around the target before the
                    // offset moves it.
                    val wDis = old.width() - globalVisibleRect.width()
                    val hDis = old.height() - globalVisibleRect.height()
                    old.set(globalVisibleRect)

                    old.inset(-wDis / 2f, 0f)
                    old.inset(0f, -hDis / 2f)
                    old.offset(item.offsetX, item.offsetY)
                }
            }

            if (maskShape == null) {
                // The bitmap is taken only when there is no shape, and draw() places it at
                // targetRect's top-left corner.
                snapshot = targetView.drawToBitmap()
            }

            invalidateSelf()
        }

        /**
         * Alpha and colour filters are ignored; the dim level is fixed in draw().
         */
        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        override fun onBoundsChange(bounds: Rect) {}
    }

    companion object {
        private const val MSG_START = 0
        private const val MSG_SHOW = 1
        private const val MSG_DISMISS = 2
        private const val MSG_DESTROY = 3
        /**
         * View tag keys: one holds the last ACTION_UP point on rootView, the other the layout
         * listener on the target view.
         */
        private const val TAG_CLICK_KEY = 110
        private const val TAG_LISTENER_KEY = 111
    }
}
