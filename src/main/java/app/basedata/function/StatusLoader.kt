package app.basedata.function

import app.base.usecase.FlowUseCase
import com.evrodor.doctor.module.base.model.FunctionStatus
import g00.i_2

/**
 * Thin use case; the string goes straight to the repository's status query.
 */
class StatusLoader(private val repository: GuidanceRepository) :
    FlowUseCase<String, FunctionStatus>() {
    override fun execute(params: String): i_2<Result<FunctionStatus>> {
        return repository.queryFunctionStatus(params)
    }
}
