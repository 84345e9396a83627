package app.guidance.helper

import app.ext.toastShort
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode

/**
 * Step 1 of the guidance flow: the function has just been opened. The flow waits about as long as
 * a short toast before its agreement and questionnaire checks.
 */
object QuestionnaireHelper {

    @JvmStatic
    fun checkQuestionnaire(functionPathCode: FunctionPathCode) {
        val name = functionPathCode.functionName ?: ""
        if (functionPathCode.needQuestionnaire) {
            "${name}已开通，请完成问卷".toastShort()
        } else {
            "${name}已开通".toastShort()
        }
    }
}
