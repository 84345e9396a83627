/*
 * Supplies the agreement list from a local store, a remote API or two built-in entries, wraps the
 * agreement network calls, and formats agreements into HTML link text. Each network call runs as a
 * Flow on Dispatchers.IO. A failed server result is thrown as ServerException, and every error is
 * then caught, passed through ExceptionHandle.handleException and emitted as Result.failure, so
 * collectors receive results instead of exceptions. queryAgreementsActiveList merges the local and
 * remote sources and decides which list wins. Two private joiners differ only in how they connect
 * the last item.
 */
package agreement

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.base.usecase.BaseRepository
import app.core.UrlProvider
import com.evrodor.doctor.module.base.database.entity.ActiveAgreement
import com.evrodor.doctor.module.base.database.entity.ActiveAgreementsAbort
import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.policy.model.UnaccpetAgreements
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformWhile

class AgreementsRepository private constructor() : BaseRepository() {

    companion object {

        /**
         * Created eagerly; with the private constructor, getInstance is the only way to obtain the
         * repository.
         */
        private val instance = AgreementsRepository()

        @JvmStatic
        fun getInstance() = instance

    }

    private val agreementsLocalDatase = AgreementsLocalDataSource()

    /**
     * Built-in defaults used whenever a source yields a null or empty list; their URLs are read
     * from UrlProvider once, when the singleton is built.
     */
    private val agreements: List<ActiveAgreement> = listOf(
        ActiveAgreement(
            1,
            "用户协议",
            1,
            UrlProvider.getUserAgreementUrl()
        ),
        ActiveAgreement(
            2,
            "隐私政策",
            2,
            UrlProvider.getPrivacyAgreementUrl()
        )
    )

    /**
     * flattenMerge collects both sources concurrently, so the list that arrives first is emitted
     * first. If local data exists, it arrives with abort=true and collection stops, so the remote
     * result is dropped. If there is no local data, the defaults are emitted and collection
     * continues until the remote source emits.
     */
    fun queryAgreementsActiveList(): Flow<List<ActiveAgreement>?> =
        flowOf(loadLocalAgreements(), fetchRemoteAgreementsAbort())
            .flattenMerge()
            // Falls back to the built-in agreements and stops collecting once a source aborts
            .transformWhile {
                // Because an empty or null list is swapped for the non-empty defaults, the emitted
                // list is never null or empty.
                val pair = if (it.agreements.isNullOrEmpty()) it.copy(agreements = agreements) else it
                emit(pair.agreements)
                // Returning false still lets the value emitted just above reach the collector; it
                // only stops further collection.
                !pair.abort
            }

    private fun loadLocalAgreements() = flow {
        // Abort is true only when stored data exists, which makes the local copy take precedence
        // over the network.
        val exits = agreementsLocalDatase.exists()
        val abort = if (exits) {
            ActiveAgreementsAbort(agreementsLocalDatase.agreements, true)
        } else {
            ActiveAgreementsAbort(null, false)
        }
        emit(abort)
    }

    /**
     * A successful response is marked abort=true so it ends the merged flow. The value is wrapped
     * in Result so that the catch block can emit a failure in the same stream.
     */
    private fun fetchRemoteAgreementsAbort(): Flow<ActiveAgreementsAbort> = flow {
        val result = AgreementApiProvider
            .service
            .getActiveAgreements()
        if (result.isSuccess) {
            emit(Result.success(ActiveAgreementsAbort(result.data, true)))
        } else {
            // Thrown rather than emitted so that server errors and transport exceptions both go
            // through the single catch below.
            throw ExceptionHandle
                .ServerException(result.code, result.errorMsg)
        }
    }.catch {
        val exception = ExceptionHandle.handleException(it)
        // The failure emitted here replaces the exception, and the flow then completes normally.
        emit(Result.failure(exception))
    }.flowOn(Dispatchers.IO)
        .mapLatest {
            // A failure becomes a null list with abort=false, so the caller falls back to the
            // defaults and keeps collecting.
            it.getOrNull() ?: ActiveAgreementsAbort(null, false)
        }

    /**
     * Same pattern as the other calls: success emits the response data, and any error arrives as
     * Result.failure.
     */
    fun refuseAgreements(): Flow<Result<Void?>> = flow {
        val result = AgreementApiProvider
            .service
            .withdrawAgreements()
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            throw ExceptionHandle
                .ServerException(result.code, result.errorMsg)
        }
    }.catch {
            val exception = ExceptionHandle.handleException(it)
            emit(Result.failure(exception))
    }.flowOn(Dispatchers.IO)


    fun queryUnacceptedAgreements(): Flow<Result<UnaccpetAgreements>> = flow {
        val result = AgreementApiProvider
            .service
            .getUnacceptedAgreements()
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            throw ExceptionHandle
                .ServerException(result.code, result.errorMsg)
        }
    }.catch {
        val exception = ExceptionHandle.handleException(it)
        emit(Result.failure(exception))
    }.flowOn(Dispatchers.IO)


    /**
     * A failure maps to null. asLiveData runs the request only while the LiveData has active
     * observers.
     */
    fun queryUnacceptedAgreementsAsLiveData(): LiveData<UnaccpetAgreements?> =
        queryUnacceptedAgreements()
            .map { it.getOrNull() }
            .asLiveData()


    fun agreeAgreements(
        agreementIds: List<Int>
    ): Flow<Result<Void?>> = flow {
        val result = AgreementApiProvider
            .service
            .acceptAgreements(mapOf("agreementIds" to agreementIds))
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
    }.catch {
        val exception = ExceptionHandle.handleException(it)
        emit(Result.failure(exception))
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the Flow variants, a server failure keeps its own code and message, while any thrown
     * exception is reported with code "-1".
     */
    fun agreeAgreementsAsLiveData(
        agreementIds: List<Int>
    ): LiveData<DMutableLiveData.Data<Boolean>> = liveData {
        try{
            val result = AgreementApiProvider
                .service
                .acceptAgreements(mapOf("agreementIds" to agreementIds))
            if (result.isSuccess) {
                emit(DMutableLiveData.Data.data(true))
            } else {
                emit(DMutableLiveData.Data.error(result.code, result.errorMsg))
            }
        }catch (e:Exception){
            emit(DMutableLiveData.Data.error("-1", e.message))
        }
    }



    /**
     * Places separator between items and lastSeparator before the final item, even when there are
     * only two. For example, [A,B,C] gives "A、B和C", [A,B] gives "A和B", and a null or empty list
     * gives "".
     */
    private fun joinWithSeparators(
        list: List<ActiveAgreement>?,
        textGenerator: (ActiveAgreement) -> String,
        separator: String = "、",
        lastSeparator: String = "和"
    ): String {
        val values = list?.map(textGenerator) ?: emptyList()
        var summary = ""
        val count = values.size
        if (count == 0) {
            summary = ""
        } else {
            val builder = StringBuilder()
            for (index in 0 until count) {
                if (index > 0) {
                    if (count - 1 == index) {
                        builder.append(lastSeparator)
                    } else {
                        builder.append(separator)
                    }
                }
                builder.append(values[index])
            }
            summary = builder.toString()
        }
        return summary
    }


    private fun buildAgreementText(agreement: ActiveAgreement): String {
        return "<a href='${agreement.url}'>${agreement.name}</a>"
    }

    /**
     * Uses the conjunction joiner, so plain links are connected with 、 and 与.
     */
    fun buildPlainListText(list: List<ActiveAgreement>?): String {
        return joinWithConjunction(list) { agreement ->
            buildAgreementText(agreement)

        }
    }

    private fun buildGuillemetAgreementText(agreement: ActiveAgreement): String {
        return "<a href='${agreement.url}'>《${agreement.name}》</a>"
    }

    /**
     * "<a href='#'>《用户协议》</a>、<a href='#'>《隐私政策》</a>和<a href='#'>《新生儿疫苗接种告知书》</a>"
     */
    fun buildGuillemetSummary(list: List<ActiveAgreement>?): String {
        // Relies on the default separators 、 and 和.
        return joinWithSeparators(
            list,
            { agreement -> buildGuillemetAgreementText(agreement)})
    }

    /**
     * "<a href='#'>《用户协议》</a>、<a href='#'>《隐私政策》</a>与<a href='#'>《新生儿疫苗接种告知书》</a>"
     */
    fun buildGuillemetListText(list: List<ActiveAgreement>?): String {
        return joinWithConjunction(list) { agreement ->
            buildGuillemetAgreementText(agreement)
        }
    }

    /**
     * Differs from joinWithSeparators in that "与" appears only when there are more than two items.
     * For example, [A,B] gives "A、B", while [A,B,C] gives "A、B与C".
     */
    private fun joinWithConjunction(list: List<ActiveAgreement>?,
                                    textGenerator: (ActiveAgreement) -> String
    ): String {
        val values = list?.map(textGenerator) ?: emptyList()
        var summary: String = ""

        val count = values.size
        if (count == 0) {
            summary = ""
        } else {
            val builder = StringBuilder()
            for (index in 0 until count) {
                if (index > 0) {
                    // With exactly two items this condition fails, so they are joined by "、"
                    // rather than "与".
                    if (count > 2 && count - 1 == index) {
                        builder.append("与")
                    } else {
                        builder.append("、")
                    }
                }
                builder.append(values[index])
            }
            summary = builder.toString()
        }
        return summary
    }

}
