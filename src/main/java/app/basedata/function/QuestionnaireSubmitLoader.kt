package app.basedata.function

import app.base.usecase.FlowUseCase
import cn.ReminderParams
import g00.i_2

/**
 * Thin use case that forwards the whole ReminderParams object to the repository's submit call.
 */
class QuestionnaireSubmitLoader(private val repository: GuidanceRepository) :
    FlowUseCase<ReminderParams, Unit>() {
    override fun execute(params: ReminderParams): i_2<Result<Unit>> {
        return repository.submitQuestionnaire(params)
    }
}
