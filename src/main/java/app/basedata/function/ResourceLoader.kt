package app.basedata.function

import app.base.usecase.FlowUseCase
import com.evrodor.doctor.module.base.model.FunctionResource
import g00.i_2

/**
 * Thin use case that returns the repository's resource flow for the string parameter unchanged.
 */
class ResourceLoader(private val repository: GuidanceRepository) :
    FlowUseCase<String, FunctionResource>() {
    override fun execute(params: String): i_2<Result<FunctionResource>> {
        return repository.getBaseFunctionResource(params)
    }
}
