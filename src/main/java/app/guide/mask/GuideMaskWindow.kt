package app.guide.mask

import app.ext.getTagValue
import com.evrodor.common.widget.guide.ActivityGuideMaskWindow

// Tag key under which the guide window is kept on the target view
const val windowTag = 1991

fun GuideCallback.getGuideWindow():ActivityGuideMaskWindow?{
  // With no target view there is nothing to read the window tag from.
  val view = targetView?:return null
  return view.getTagValue(windowTag) as? ActivityGuideMaskWindow
}
