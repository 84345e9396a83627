/*
 * Shows the user's equity value with a shimmer that plays for two seconds and then stops itself.
 * When attached to a window, the view registers itself with the view tree's lifecycle owner, and
 * it removes itself on detach. As a result, the shimmer restarts on resume and stops on pause,
 * destroy and detach. showEquityValue sets the text and starts the shimmer at once if layout is
 * done, otherwise after the next layout pass. The check button tracks the click and then calls
 * onCheckEquity.
 */
package com.evrodor.doctor.module.user.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.evrodor.common.util.NumberUtils
import com.evrodor.common.widget.TrackerView
import app.binding.LayoutMineRightsOpenedBinding
import tracking.ClickTracker
import tracking.TrackClick

class EquityOpenedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TrackerView(context, attrs), DefaultLifecycleObserver {

    private val viewBinding = LayoutMineRightsOpenedBinding.inflate(LayoutInflater.from(context), this, true)

    /** 操作回调：查看成长权益 */
    var onCheckEquity: (() -> Unit)? = null

    /**
     * A single shared Runnable, so that removeCallbacks can cancel a pending delayed stop.
     */
    private val stopShimmerTask = Runnable {
        viewBinding.shimmerEquityValue.stopShimmerAnimation()
    }

    init {
        // The lambda calls the private overload that takes a View, not the property. The property
        // is invoked inside it, and nothing happens when it is null.
        viewBinding.tvCheckEquity.setOnClickListener { onCheckEquity(it) }
    }

    /** 点击：查看成长权益 */
    @TrackClick
    private fun onCheckEquity(view: View) {
        ClickTracker.trackViewOnClick(view)
        onCheckEquity?.invoke()
    }

    override fun onResume(owner: LifecycleOwner) {
        startShimmer()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopShimmer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopShimmer()
    }

    @SuppressLint("ImplicitSamInstance")
    fun showEquityValue(value: Double) {
        viewBinding.apply {
            shimmerEquityValue.apply {
                tvEquityValue.text = NumberUtils.formatDoubleTrimmed(value, 4)
                // 布局完成后再开启闪光
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    startShimmerNow()
                } else {
                    // A one-shot listener that removes itself on the first layout change, so later
                    // layout passes do not restart the shimmer.
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            startShimmerNow()
                        }
                    })
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If no lifecycle owner is found, no observer is added. The shimmer is then driven only by
        // showEquityValue and stopped on detach.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
        stopShimmer()
        super.onDetachedFromWindow()
    }

    /**
     * 开启闪光
     */
    fun startShimmer() {
        //尚未完成布局（宽度为0）时不开启闪光
        if (viewBinding.shimmerEquityValue.width == 0) {
            // Before the first layout, onResume does nothing here. showEquityValue's layout
            // listener covers that case.
            return
        }
        //立刻执行开启闪光
        viewBinding.shimmerEquityValue.apply {
            //移除延迟停止闪光
            viewBinding.shimmerEquityValue.removeCallbacks(stopShimmerTask)
            //立刻停止原闪光
            stopShimmerAnimation()
            //重新开始闪光
            startShimmerAnimation()
            //延迟自动停止闪光
            viewBinding.shimmerEquityValue.postDelayed(stopShimmerTask, 2000)
        }
    }

    /**
     * 停止闪光
     */
    fun stopShimmer() {
        viewBinding.shimmerEquityValue.apply {
            removeCallbacks(stopShimmerTask)
            stopShimmerAnimation()
        }
    }

    private fun startShimmerNow() {
        startShimmer()
    }
}
