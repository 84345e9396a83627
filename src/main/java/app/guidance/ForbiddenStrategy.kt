/*
 * Defines the page status shown for a disabled function: an empty-prompt icon and a disabled
 * message.
 */
package app.guidance

import app.ext.getString3
import com.evrodor.doctor.R

internal object ForbiddenStrategy : PageStatus("功能已禁用") {
    override fun createContent(): PageStatusContent {
        return PageStatusContent(
            icon = R.drawable.prompt_empty,
            message = getString3(R.string.func_forbidden)
        )
    }
}
