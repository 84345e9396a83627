package app.basedata.function

import app.base.usecase.FlowUseCase
import com.evrodor.doctor.module.base.model.QuestionnaireDetail
import g00.i_2

/**
 * Thin use case that passes the string to the repository's questionnaire detail query.
 */
class QuestionnaireDetailLoader(private val repository: GuidanceRepository) :
    FlowUseCase<String, QuestionnaireDetail>() {
    override fun execute(params: String): i_2<Result<QuestionnaireDetail>> {
        return repository.questionnaireDetail(params)
    }
}
