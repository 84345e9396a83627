/*
 * Looks for a TackerRootView in a view itself and in its direct children only, and removes a view
 * from a group once that view is found among the group's direct children.
 */
package app.ext

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.evrodor.common.widget.TackerRootView

fun View.findTackerRootView(): TackerRootView? {
    if (this is TackerRootView) return this
    if (this is ViewGroup) {
        children.forEach {
            if (it is TackerRootView) return it
        }
    }
    return null
}

fun ViewGroup.removeChildFromGroup(child: View) {
    children.forEach {
        if (it == child) {
            val parent = child.parent as ViewGroup
            parent.removeView(child)
            return
        }
    }
}
