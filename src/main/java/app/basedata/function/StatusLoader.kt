/*
 * Looks up a function's status for a string key via GuidanceRepository.queryFunctionStatus and
 * passes that result flow straight through.
 */
package app.basedata.function

import app.base.usecase.FlowUseCase
import com.evrodor.doctor.module.base.model.FunctionStatus
import kotlinx.coroutines.flow.Flow

class StatusLoader(private val repository: GuidanceRepository) :
    FlowUseCase<String, FunctionStatus>() {
    override fun execute(params: String): Flow<Result<FunctionStatus>> {
        return repository.queryFunctionStatus(params)
    }
}
