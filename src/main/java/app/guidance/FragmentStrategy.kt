/*
 * Handles guidance for fragment screens by looking up the function path by fragment tag, and
 * removes the tagged fragment instead of finishing the activity.
 */
package app.guidance

import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.ui.BaseActivity

internal class FragmentStrategy : GuidanceActionHandler() {

    override fun loadFunctionPaths(
        activity: BaseActivity,
        tag: String?,
        find: (FunctionPathCode?) -> Unit
    ) {
        // Takes the first entry whose code equals tag.
        val code =
            functionPaths.find { it.functionCode == tag }
        find(code)
    }

    override fun removeFunctionPath(activity: BaseActivity, tag: String?) {
        // A null tag removes nothing.
        tag?.let {
            activity.removeFragment(tag)
        }
    }
}
