package app.guidance

import app.ext.getString3
import com.evrodor.doctor.R

/**
 * Shows the empty-prompt image with the forbidden message. No action button is set.
 */
internal object ForbiddenStrategy : PageStatus(tip = "功能已禁用") {
    override fun createContent(): PageStatusContent {
        return PageStatusContent(
            resId = R.drawable.prompt_empty,
            description = R.string.func_forbidden.getString3
        )
    }
}
