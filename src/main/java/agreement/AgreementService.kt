/*
 * Declares the Retrofit endpoints that list unaccepted and active agreements, accept agreements by
 * id and withdraw acceptance; each one is a suspending POST whose reply is wrapped in Result. The
 * companion builds one implementation from the common service factory.
 */
package agreement

import com.evrodor.doctor.module.base.database.entity.ActiveAgreement
import com.evrodor.doctor.module.base.net.Result
import com.evrodor.doctor.module.base.net.ServiceFactory
import com.evrodor.doctor.module.base.service.policy.model.UnaccpetAgreements
import retrofit2.http.Body
import retrofit2.http.POST

interface AgreementService {
    @POST("user/app/agreements/unaccepted")
    suspend fun getUnacceptedAgreements(): Result<UnaccpetAgreements>

    @POST("user/app/agreements/active")
    suspend fun getActiveAgreements(): Result<List<ActiveAgreement>>

    /**
     * JvmSuppressWildcards keeps the JVM signature as List<Integer> rather than a wildcard type,
     * so Retrofit's converter sees the plain element type.
     */
    @POST("user/app/agreements/accept")
    suspend fun acceptAgreements(@Body param: Map<String, @JvmSuppressWildcards List<Int>>): Result<Void?>

    @POST("user/app/agreements/withdraw")
    suspend fun withdrawAgreements(): Result<Void?>

    companion object {

        @JvmStatic
        val service: AgreementService = ServiceFactory.getInstance().commonService.create(AgreementService::class.java)
    }
}
