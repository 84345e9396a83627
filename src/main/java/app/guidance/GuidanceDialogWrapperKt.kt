/*
 * Builds a wrapper for one guidance run and invokes action with it as receiver, so a caller can
 * nest checkAgreement, checkQuestionnaire and onStepResult calls inside one block.
 */
package app.guidance

import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.ui.BaseActivity
import app.cynelin.ObmetixSettingViewModel

/**
 * 引导流程入口
 *
 * 创建 [GuidanceDialogWrapper] 并在其上执行 [action]。
 */
fun showGuidance(
    activity: BaseActivity,
    viewModel: ObmetixSettingViewModel,
    functionPathCode: FunctionPathCode,
    dialogView: GuidanceActionHandler?,
    action: GuidanceDialogWrapper.() -> Unit
) {
    GuidanceDialogWrapper.create(activity, viewModel, functionPathCode, dialogView).action()
}
