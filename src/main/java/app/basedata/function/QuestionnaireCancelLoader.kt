/*
 * Cancels a questionnaire named by a string through GuidanceRepository.cancelQuestionnaire,
 * returning that Unit result flow directly.
 */
package app.basedata.function

import app.base.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

class QuestionnaireCancelLoader(private val repository: GuidanceRepository) :
    FlowUseCase<String, Unit>() {
    override fun execute(params: String): Flow<Result<Unit>> {
        return repository.cancelQuestionnaire(params)
    }
}
