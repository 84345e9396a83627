/*
 * Display data for a page status. If auth is set, it receives the activity and an optional
 * handler.
 */
package app.guidance

import com.evrodor.doctor.module.base.ui.BaseActivity

data class PageStatusContent(
    val icon: Int,
    val message: String,
    val buttonLabel: String? = null,
    val auth: ((BaseActivity, GuidanceActionHandler?) -> Unit)? = null
)
