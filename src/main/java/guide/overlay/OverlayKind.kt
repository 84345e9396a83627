/*
 * Overlay types, each with a fixed code and a view id generated at runtime.
 */
package guide.overlay

import android.view.View

/**
 * 覆盖层类型
 */
enum class OverlayKind(val viewId: Int, val code: Int) {
    GUIDANCE(View.generateViewId(), 0),
    SUSPEND_AD(View.generateViewId(), 1);
}
