/*
 * Sets the activity's layout, then passes the activity's content view to the binder function and
 * returns the binding it builds.
 */
package app.ext

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evrodor.common.CommonActivity

object ActivityBindingHelper {

    @JvmStatic
    fun <VB : ViewBinding> setAndInflateBinding(
        activity: CommonActivity,
        layoutRes: Int,
        viewBinder: (View) -> VB
    ): VB {
        activity.setContentView(layoutRes)
        val v = activity.getContentView()
        return viewBinder(v)
    }
}
