/*
 * Contract for one overlay type: it reports its kind, computes its bounds within a parent, and
 * inflates its view.
 */
package guide.overlay

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface OverlayFactory {

    fun getOverlayKind(): OverlayKind

    /**
     * 找到锚点，计算坐标
     */
    fun measureBounds(parent: ViewGroup): Rect

    fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): View
}
