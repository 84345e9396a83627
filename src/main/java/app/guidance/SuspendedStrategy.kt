/*
 * Defines the page status for a suspended function: an empty-prompt icon, a suspension message and
 * a reuse-function button label.
 */
package app.guidance

import app.ext.getString3
import com.evrodor.doctor.R

internal object SuspendedStrategy : PageStatus("功能已停用") {
    override fun createContent(): PageStatusContent {
        return PageStatusContent(
            icon = R.drawable.prompt_empty,
            message = getString3(R.string.func_suspend),
            buttonLabel = getString3(R.string.reuse_function)
        ) { _, _ ->

        }
    }
}
