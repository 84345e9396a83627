/*
 * Defines the callbacks a guidance page uses to load and remove function paths and to react to
 * path selection, path clicks, resource dialogs, content clicks and questionnaire submits.
 * Subclasses must implement loading and removal, and the other hooks do nothing by default.
 */
package app.guidance

import app.module.function.FunctionManager
import app.reminder.ReminderParams
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.model.AgreementData
import com.evrodor.doctor.module.base.model.QuestionnaireDetail
import com.evrodor.doctor.module.base.ui.BaseActivity

abstract class GuidanceActionHandler {
    /**
     * Fetched from FunctionManager once, when each handler instance is constructed.
     */
    val functionPaths: List<FunctionPathCode> = FunctionManager.instance.getFunctionPaths()

    /**
     * Gives the path found for key, or null, through onLoad instead of returning it.
     */
    abstract fun loadFunctionPaths(activity: BaseActivity, key: String? = null, onLoad: (FunctionPathCode?) -> Unit)

    abstract fun removeFunctionPath(activity: BaseActivity, key: String? = null)

    open fun onFunctionPathSelected(functionPathCode: FunctionPathCode) {
    }

    open fun onFunctionPathClick(activity: BaseActivity, functionPathCode: FunctionPathCode) {
    }

    open fun onResourceDialog(
        activity: BaseActivity, resource: AgreementData.Resource, dialogListener: SimpleAlertDialog.DialogListener
    ) {
    }

    open fun onContentClick(activity: BaseActivity, content: String) {
    }

    open fun onQuestionnaireSubmit(
        activity: BaseActivity, result: QuestionnaireDetail, submitListener: (Int, ReminderParams?) -> Unit
    ) {
    }
}
