/*
 * Submits questionnaire answers packed in ReminderParams via
 * GuidanceRepository.submitQuestionnaire and hands back the repository's Unit result flow
 * unchanged.
 */
package app.basedata.function

import app.base.usecase.FlowUseCase
import app.reminder.ReminderParams
import kotlinx.coroutines.flow.Flow

class QuestionnaireSubmitLoader(private val repository: GuidanceRepository) :
    FlowUseCase<ReminderParams, Unit>() {
    override fun execute(params: ReminderParams): Flow<Result<Unit>> {
        return repository.submitQuestionnaire(params)
    }
}
