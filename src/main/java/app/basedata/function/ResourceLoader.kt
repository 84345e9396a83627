/*
 * Fetches function resources for a string key through GuidanceRepository.getBaseFunctionResource,
 * returning that repository flow of results directly as this use case's output.
 */
package app.basedata.function

import app.base.usecase.FlowUseCase
import com.evrodor.doctor.module.base.model.FunctionResource
import kotlinx.coroutines.flow.Flow

class ResourceLoader(private val repository: GuidanceRepository) :
    FlowUseCase<String, FunctionResource>() {
    override fun execute(params: String): Flow<Result<FunctionResource>> {
        return repository.getBaseFunctionResource(params)
    }
}
