/*
 * Lazily creates one guide mask window per fragment root view or activity root view, storing it as
 * a view tag so repeated calls return the same window. Both functions return null once the host is
 * gone. The fragment version also ties the window to the fragment's view lifecycle: on destroy it
 * closes the window, clears the tag and unregisters itself. A dismiss callback clears the tag and
 * removes that observer. The activity version only clears its tag on dismiss.
 */
@file:JvmName("ActivityGuideMaskWindowKt")

package com.evrodor.common.widget.guide

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ext.getTagValue
import app.ext.removeTagValue
import app.ext.setTagValue
import app.share.StatisticsFragment
import com.evrodor.doctor.module.base.ui.BaseActivity

fun StatisticsFragment.getOrCreateFragmentGuideWindow(): ActivityGuideMaskWindow? {
    rootView ?: return null
    // A fragment that is not added or is detached gets no window, so nothing is tied to a
    // lifecycle that will not run.
    if (isAdded.not() || isDetached) return null
    var window = rootView.getTagValue(CONTENT_VIEW_WINDOW_KEY) as? ActivityGuideMaskWindow
    if (window == null) {
        val activity = requireActivity() as AppCompatActivity
        window = ActivityGuideMaskWindow(activity)
        rootView.setTagValue(CONTENT_VIEW_WINDOW_KEY, window)
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val window = rootView?.getTagValue(CONTENT_VIEW_WINDOW_KEY) as? ActivityGuideMaskWindow
                    window?.finishOrDismiss()
                    rootView?.removeTagValue(CONTENT_VIEW_WINDOW_KEY)
                    // The observer removes itself so it cannot fire again for a window it has
                    // already closed.
                    viewLifecycleOwner.lifecycle.removeObserver(this)
                }
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(observer)
        window.addDismissCallback {
            rootView?.removeTagValue(CONTENT_VIEW_WINDOW_KEY)
            // Only touches viewLifecycleOwner while the fragment is still attached.
            if (isAdded && !isDetached) {
                viewLifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
    return window
}

fun BaseActivity.getOrCreateActivityGuideWindow(): ActivityGuideMaskWindow? {
    if (isFinishing || isDestroyed) return null
    var window = getRootView()?.getTagValue(LAYOUT_WINDOW_KEY) as? ActivityGuideMaskWindow
    if (window == null) {
        window = ActivityGuideMaskWindow(this)
        getRootView()?.setTagValue(LAYOUT_WINDOW_KEY, window)
        window.addDismissCallback {
            getRootView()?.removeTagValue(LAYOUT_WINDOW_KEY)
        }
    }
    return window
}

// View tag keys under which the guide windows are stored
const val CONTENT_VIEW_WINDOW_KEY = 1999
const val LAYOUT_WINDOW_KEY = 2000
