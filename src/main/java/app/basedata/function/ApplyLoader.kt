/*
 * Applies for a function identified by a string, delegating to GuidanceRepository.applyFunction
 * and exposing its result flow without transformation.
 */
package app.basedata.function

import app.base.usecase.FlowUseCase
import com.evrodor.doctor.module.base.model.ApplyFuncResult
import kotlinx.coroutines.flow.Flow

class ApplyLoader(private val repository: GuidanceRepository) :
    FlowUseCase<String, ApplyFuncResult>() {
    override fun execute(params: String): Flow<Result<ApplyFuncResult>> {
        return repository.applyFunction(params)
    }
}
