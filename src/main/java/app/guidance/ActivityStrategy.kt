/*
 * Handles guidance actions for activity screens, mostly by handing off to overlay, dialog and
 * questionnaire helpers. Its main job maps the current activity to one entry of the inherited
 * functionPaths and reports it through find: web pages match by URL, other activities by
 * StrategyNames values or their class name. Removing a path finishes the activity.
 */
package app.guidance

import app.ext.isNotBlank
import app.floating.GuidanceFloatingRenderer
import app.guidance.helper.GuidanceDialogHelper
import app.guidance.helper.QuestionnaireHelper
import app.guidance.ui.QuestionnaireDialog
import app.share.ShareCallback
import app.reminder.ReminderParams
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.model.AgreementData
import com.evrodor.doctor.module.base.model.QuestionnaireDetail
import com.evrodor.doctor.module.base.ui.BaseActivity
import com.evrodor.doctor.module.base.ui.WebActivity

internal class ActivityStrategy : GuidanceActionHandler() {

    override fun onFunctionPathClick(activity: BaseActivity, functionPathCode: FunctionPathCode) {
        GuidanceFloatingRenderer.instance.showPath(activity.rootView, functionPathCode)
    }

    override fun loadFunctionPaths(
        activity: BaseActivity,
        tag: String?,
        find: (FunctionPathCode?) -> Unit
    ) {
        if (activity is WebActivity) {
            // find runs later and only once, because the listener removes itself after its first
            // result.
            activity.addPageListener(object : ShareCallback {
                override fun onResult(url: String?) {
                    // Blank paths are dropped because contains would match them against any URL; a
                    // null URL becomes empty and matches none.
                    val code = functionPaths.filter { it.functionPath.isNotBlank() }
                        .firstOrNull { (url ?: "").contains(it.functionPath) }
                    find(code)
                    activity.removePageListener(this)
                }
            })
        } else {
            val names = activity.javaClass.getAnnotation(StrategyNames::class.java)
                ?.names?.map { it.trim() }
            when {
                !names.isNullOrEmpty() -> {

                    // A single name is used as is. With several, the extractor reads a value from
                    // the intent and the first accepted name wins, e.g. names [a, b] with only
                    // matches(b, value) true gives b. Otherwise find gets null.
                    val matches = when {
                        names.size == 1 -> names[0]
                        activity is ArgumentProvider<*> -> {
                            // The unchecked cast lets the extracted value be passed back to
                            // matches.
                            val extractor = activity.extractor as IntentMatcher<Any>
                            val extract = extractor.extract(activity.intent)
                            names.find { extractor.matches(it, extract) }
                        }
                        else -> null
                    }
                    val code =
                        matches?.let { functionPaths.find { matches in it.functionPathList } }
                    find(code)
                }
                else -> {
                    // Without annotation names, the simple class name is looked up in each entry's
                    // functionPathList.
                    val simpleName = activity.javaClass.simpleName
                    val pathCode = functionPaths.find { simpleName in it.functionPathList }
                    find(pathCode)
                }
            }
        }
    }

    override fun removeFunctionPath(activity: BaseActivity, tag: String?) {
        activity.finish()
    }

    override fun onResourceDialog(
        activity: BaseActivity,
        resource: AgreementData.Resource,
        dialogListener: SimpleAlertDialog.DialogListener
    ) {
        GuidanceDialogHelper.show(activity, resource, dialogListener)
    }

    override fun onFunctionPathSelected(functionPathCode: FunctionPathCode) {
        QuestionnaireHelper.checkQuestionnaire(functionPathCode)
    }

    override fun onContentClick(activity: BaseActivity, content: String) {
        GuidanceDialogHelper.handleOpenContent(activity, content)
    }

    override fun onQuestionnaireSubmit(
        activity: BaseActivity,
        result: QuestionnaireDetail,
        submitListener: (Int, ReminderParams?) -> Unit
    ) {
        QuestionnaireDialog.Builder(activity).withDetail(result).setCallback(submitListener).build().show()
    }
}
