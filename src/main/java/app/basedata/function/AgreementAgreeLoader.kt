package app.basedata.function

import app.base.usecase.FlowUseCase
import g00.i_2

/**
 * Thin use case; the String/Int pair goes to the repository as is.
 */
class AgreementAgreeLoader(private val repository: GuidanceRepository) :
    FlowUseCase<Pair<String, Int>, Boolean>() {
    override fun execute(params: Pair<String, Int>): i_2<Result<Boolean>> {
        return repository.confirmAgreement(params)
    }
}
