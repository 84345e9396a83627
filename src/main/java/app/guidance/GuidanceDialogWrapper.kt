/*
 * Runs the entry checks for one function path before the feature opens. The agreement and
 * questionnaire checks each either call their next lambda at once when the path code does not ask
 * for them, or collect a view-model flow bound to the activity lifecycle and then show a dialog
 * through the optional handler or move on. Callers set the order by nesting next lambdas. A dialog
 * answer triggers another view-model call, and next runs only after that call emits. With a null
 * handler no dialog appears and the deferred next is never reached.
 */
package app.guidance

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.module.base.database.entity.FunctionCode
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.model.AgreementData
import com.evrodor.doctor.module.base.model.QuestionnaireDetail
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination
import com.evrodor.doctor.module.base.ui.BaseActivity
import app.cynelin.ObmetixSettingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 引导流程 Dialog Wrapper
 *
 * 将引导流程中的协议、问卷等弹窗检查拆分为独立步骤。
 */
class GuidanceDialogWrapper(
    val activity: BaseActivity,
    val viewModel: ObmetixSettingViewModel,
    val functionPathCode: FunctionPathCode,
    val dialogView: GuidanceActionHandler?
) {

    companion object {
        /**
         * Used by showGuidance to build a wrapper for a single guidance run.
         */
        fun create(
            activity: BaseActivity,
            viewModel: ObmetixSettingViewModel,
            functionPathCode: FunctionPathCode,
            dialogView: GuidanceActionHandler?
        ): GuidanceDialogWrapper {
            return GuidanceDialogWrapper(activity, viewModel, functionPathCode, dialogView)
        }
    }

    // ==================== 协议检查 ====================

    /**
     * 检查协议
     */
    fun checkAgreement(next: () -> Unit) {
        // Skipping here calls next synchronously, before any request is made.
        if (!functionPathCode.needAgreement) {
            next()
            return
        }
        viewModel.getAgreement(functionPathCode.functionCode)
            .flowWithLifecycle(activity.lifecycle)
            .onEach { result ->
                if (result.isSuccess) {
                    val data = result.getOrNull() as AgreementData
                    // When agreement is required, next is deferred until the user accepts;
                    // otherwise the chain continues.
                    if (data.needAgreement) {
                        showAgreementDialog(data, next)
                    } else {
                        next()
                    }
                }
                // A failed fetch still calls next, so an error never blocks the chain.
                if (result.exceptionOrNull() != null) {
                    next()
                }
            }.launchIn(activity.lifecycleScope)
    }

    // ==================== 问卷检查 ====================

    /**
     * 检查问卷
     */
    fun checkQuestionnaire(next: () -> Unit) {
        if (!functionPathCode.needQuestionnaire) {
            next()
            return
        }
        viewModel.getQuestionnaire(functionPathCode.functionCode)
            .flowWithLifecycle(activity.lifecycle)
            .onEach { result ->
                if (result.isSuccess) {
                    val detail = result.getOrNull() as QuestionnaireDetail
                    if (detail.show) {
                        showQuestionnaireDialog(detail, next)
                    } else {
                        next()
                    }
                }
                if (result.exceptionOrNull() != null) {
                    next()
                }
            }.launchIn(activity.lifecycleScope)
    }

    // ==================== 步骤处理 ====================

    /**
     * 步骤执行结果处理：step=1 时先通知 dialogView，延迟 2s 再进入下一步
     */
    fun onStepResult(step: Int, next: () -> Unit) {
        // For example, step 1 reports the path to the handler and runs next 2000 ms later, while
        // step 0 or 2 runs next immediately.
        if (step == 1) {
            dialogView?.onFunctionPathSelected(functionPathCode)
            // step=1 延迟2秒
            activity.postRunnableDelayed({ next() }, 2000)
        } else {
            next()
        }
    }

    // ==================== 其他弹窗 ====================

    /**
     * 检查漏种提醒文案
     */
    fun checkOverdueVaccination() {
        // Only the overdue-reminder function fetches this text; a failure or null content shows
        // nothing, and there is no next step to call.
        if (functionPathCode.functionCode == FunctionCode.VACC_OVERDUE_REMINDER.code) {
            viewModel.getObmetixSettingText(OverdueVaccination.type)
                .onEach { result ->
                    val content = if (result.isFailure) null else result.getOrNull() as String?
                    if (content != null) {
                        dialogView?.onContentClick(activity, content)
                    }
                }.launchIn(activity.lifecycleScope)
        }
    }

    // ==================== 私有弹窗展示 ====================

    private fun showAgreementDialog(data: AgreementData, onComplete: () -> Unit) {
        // With no resource, no dialog is shown and onComplete is never called.
        data.resource?.let {
            dialogView?.onResourceDialog(activity, it, object : SimpleAlertDialog.DialogListener() {
                override fun onOkClick(): Boolean {
                    // Accepting records the resourceId for this function, and onComplete runs on
                    // each emission of that update.
                    viewModel.updateFunctionEnabled(functionPathCode.functionCode, data.resourceId)
                        .onEach { onComplete() }
                        .flowWithLifecycle(activity.lifecycle)
                        .launchIn(activity.lifecycleScope)
                    return false
                }

                override fun onCancelClick(): Boolean {
                    // Declining closes the activity, ending the guidance chain without calling
                    // onComplete.
                    activity.finish()
                    return false
                }
            })
        }
    }

    private fun showQuestionnaireDialog(detail: QuestionnaireDetail, onComplete: () -> Unit) {
        dialogView?.onQuestionnaireSubmit(activity, detail) { type, reminderRequest ->
            if (type == 1) {
                // Type 1 requires a non-null reminderRequest, which is stamped with this path's
                // function code before it is submitted.
                reminderRequest!!.functionCode = functionPathCode.functionCode
                viewModel.submitReminder(reminderRequest)
                    .flowWithLifecycle(activity.lifecycle)
                    .onEach { onComplete() }
                    .launchIn(activity.lifecycleScope)
            } else {
                // Any other type re-queries the enabled state, and onComplete follows its
                // emission.
                viewModel.getFunctionEnabled(functionPathCode.functionCode)
                    .flowWithLifecycle(activity.lifecycle)
                    .onEach { onComplete() }
                    .launchIn(activity.lifecycleScope)
            }
        }
    }
}
