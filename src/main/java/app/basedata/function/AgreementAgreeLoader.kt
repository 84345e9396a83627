/*
 * Passes a string and integer pair to GuidanceRepository.confirmAgreement and returns its flow of
 * Boolean results unchanged.
 */
package app.basedata.function

import app.base.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow

class AgreementAgreeLoader(private val repository: GuidanceRepository) :
    FlowUseCase<Pair<String, Int>, Boolean>() {
    override fun execute(params: Pair<String, Int>): Flow<Result<Boolean>> {
        return repository.confirmAgreement(params)
    }
}
