/*
 * Coordinates two floating views in a FrameLayout, each found by its OverlayKind view id: a
 * guidance overlay and a suspend ad. For GUIDANCE, showGuidance does nothing while the ad is
 * present. Otherwise it drops any old guidance view, lets the caller add the new one through
 * showView, and watches pre-draw passes to remove the guidance view once the ad appears. Any other
 * kind clears both views before showView runs.
 */
package app.guidance.overlay

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import guide.overlay.OverlayKind

object GuidanceOverlay {

    private fun hasSuspendAd(
        layout: FrameLayout,
        suspendAd: OverlayKind,
    ) = layout.findViewById<View>(suspendAd.viewId) != null

    /**
     * Removes the first view carrying the kind's id from whatever parent holds it, even a nested
     * one; if no such view exists, nothing happens.
     */
    fun FrameLayout.removeAdView(
        suspendAd: OverlayKind,
    ) {
        findViewById<View>(suspendAd.viewId)?.apply {
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    fun showGuidance(
        parent: FrameLayout,
        floatingView: OverlayKind,
        showView: (FrameLayout) -> Unit,
    ) {
        if (floatingView == OverlayKind.GUIDANCE) {
            // 广告浮窗存在时不显示导诊浮窗
            if (hasSuspendAd(parent, OverlayKind.SUSPEND_AD)) {
                return
            }
            // Clearing the previous guidance view first keeps repeated calls from stacking
            // duplicates with the same id.
            parent.removeAdView(OverlayKind.GUIDANCE)
            showView(parent)
            // 广告浮窗出现后移除导诊浮窗
            parent.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val suspendAdView = parent.findViewById<View>(OverlayKind.SUSPEND_AD.viewId)
                    val guidanceView = parent.findViewById<View>(OverlayKind.GUIDANCE.viewId)
                    // The listener unregisters itself only once both views coexist, so until the
                    // ad shows up it runs on every frame; returning true never cancels the draw.
                    if (suspendAdView != null && guidanceView != null) {
                        (guidanceView.parent as? ViewGroup)?.removeView(guidanceView)
                        parent.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    return true
                }
            })
        } else {
            parent.removeAdView(OverlayKind.GUIDANCE)
            parent.removeAdView(OverlayKind.SUSPEND_AD)
            showView(parent)
        }
    }
}
