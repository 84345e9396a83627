package guidanceview

import app.cynelin.ObmetixSettingViewModel
import app.guidance.GuidanceActionHandler
import app.guidance.PageStatus
import app.guidance.PageStatusContent
import app.guidance.widget.BaseStatusContentView
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.ui.BaseActivity

/**
 * The "function not available" page: the icon and message of a [PageStatus], with its button when
 * the status has one.
 */
class DialogFactory(
    activity: BaseActivity,
    viewModel: ObmetixSettingViewModel,
    functionPathCode: FunctionPathCode,
    router: GuidanceActionHandler?
) : BaseStatusContentView(activity, viewModel, functionPathCode, router) {

    /** The button runs the status's own action (for example opening the certification). */
    fun showError(status: PageStatus) {
        val content = status.createContent()
        show(content) { content.auth?.invoke(activity, router) }
    }

    /** The button runs [action] instead, such as applying for a suspended function again. */
    fun showStatus(status: PageStatus, action: () -> Unit) {
        show(status.createContent(), action)
    }

    private fun show(content: PageStatusContent, onClick: () -> Unit) {
        val label = content.buttonLabel
        if (label == null) {
            binding.evEmpty.setErrorIconAndText(content.icon, content.message)
        } else {
            binding.evEmpty.setErrorActionWithLabel(content.icon, content.message, label) { onClick() }
        }
    }
}
