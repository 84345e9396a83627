/*
 * Loads questionnaire details for a string key by delegating to
 * GuidanceRepository.questionnaireDetail, and the returned flow carries the repository's results
 * without any mapping.
 */
package app.basedata.function

import app.base.usecase.FlowUseCase
import com.evrodor.doctor.module.base.model.QuestionnaireDetail
import kotlinx.coroutines.flow.Flow

class QuestionnaireDetailLoader(private val repository: GuidanceRepository) :
    FlowUseCase<String, QuestionnaireDetail>() {
    override fun execute(params: String): Flow<Result<QuestionnaireDetail>> {
        return repository.questionnaireDetail(params)
    }
}
