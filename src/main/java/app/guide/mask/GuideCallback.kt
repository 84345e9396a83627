/*
 * Hooks a guide mask implements; only attachTo and targetView lack defaults, the other members do
 * nothing or return null.
 */
package app.guide.mask

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

interface GuideCallback {
  fun onAttach() {}
  fun attachTo(parent: FrameLayout, targetViewGlobalRect: Rect)
  val targetView: View?
  val highlightInfo: PerspectiveRect? get() = null
  fun updateTargetRect(targetViewGlobalRect: Rect) {

  }
  fun onClear() {}

  fun onDismiss() {}

  fun onDetach() {}

}
