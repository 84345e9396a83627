package app.guidance

import app.ext.getString3
import com.evrodor.doctor.R

/**
 * Sets an action label and a click handler that takes no action.
 */
internal object SuspendedStrategy : PageStatus(tip = "功能已停用") {
    override fun createContent(): PageStatusContent {
        return PageStatusContent(
            resId = R.drawable.prompt_empty,
            description = R.string.func_suspend.getString3,
            action = R.string.reuse_function.getString3
        ) { _, _ ->

        }
    }
}
