/*
 * Queries agreement data for a string key by forwarding it to GuidanceRepository.queryAgreement
 * and returning that flow of results as it comes.
 */
package app.basedata.function

import app.base.usecase.FlowUseCase
import com.evrodor.doctor.module.base.model.AgreementData
import kotlinx.coroutines.flow.Flow

class AgreementLoader(private val repository: GuidanceRepository) :
    FlowUseCase<String, AgreementData>() {
    override fun execute(params: String): Flow<Result<AgreementData>> {
        return repository.queryAgreement(params)
    }
}
