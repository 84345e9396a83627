/*
 * Wraps the function-related endpoints of FunctionApi as cold Kotlin flows, one per endpoint, with
 * no state shared between calls and no required call order. Each method builds its request, calls
 * the API inside a flow builder and checks the response's isSuccess flag. On success it emits the
 * response data once as Result.success. On failure it throws ExceptionHandle.ServerException
 * carrying the server's code and errorMsg instead of emitting anything. Because nothing runs until
 * the flow is collected, the network call happens on the collector's coroutine.
 */
package app.basedata.function

import app.base.usecase.BaseRepository
import com.evrodor.doctor.module.base.model.AgreementData
import com.evrodor.doctor.module.base.model.ApplyFuncResult
import com.evrodor.doctor.module.base.model.FunctionResource
import com.evrodor.doctor.module.base.model.FunctionStatus
import com.evrodor.doctor.module.base.model.QuestionnaireDetail
import com.evrodor.doctor.module.base.net.ExceptionHandle
import app.reminder.ReminderParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no fields of its own, so one instance can serve any number of concurrent collections.
 */
class GuidanceRepository : BaseRepository() {

    /**
     * Sends a single-entry map keyed "functionCode" and emits the resource payload the server
     * returns for it.
     */
    fun getBaseFunctionResource(
        functionCode: String
    ): Flow<Result<FunctionResource>> {
        return flow {
            // The API instance is created inside the flow block, so each collection makes a fresh
            // instance and sends a new request; collecting the same flow twice calls the server
            // twice.
            val result = FunctionApi.creator.create().getFunctionResource(
                hashMapOf("functionCode" to functionCode)
            )
            if (result.isSuccess.not()) {
                // Throwing here means the flow never emits Result.failure, so callers must catch
                // ServerException (for example with catch) to see server errors.
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
            emit(Result.success(result.data))
        }
    }

    fun queryFunctionStatus(
        functionCode: String
    ): Flow<Result<FunctionStatus>> {
        return flow {
            val result = FunctionApi.creator.create().getFunctionStatus(
                hashMapOf("functionCode" to functionCode)
            )
            if (result.isSuccess.not()) {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
            emit(Result.success(result.data))
        }
    }

    fun queryAgreement(
        functionCode: String
    ): Flow<Result<AgreementData>> {
        return flow {
            val result = FunctionApi.creator.create().getAgreementData(
                hashMapOf("functionCode" to functionCode)
            )
            if (result.isSuccess.not()) {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
            emit(Result.success(result.data))
        }
    }

    /**
     * The pair maps to the request body positionally: ("A1", 7) sends functionCode "A1" and
     * resourceId 7.
     */
    fun confirmAgreement(
        params: Pair<String, Int>
    ): Flow<Result<Boolean>> {
        return flow {
            val result = FunctionApi.creator.create().agreeAgreement(
                hashMapOf("functionCode" to params.first, "resourceId" to params.second)
            )
            if (result.isSuccess.not()) {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
            emit(Result.success(result.data))
        }
    }

    fun questionnaireDetail(
        functionCode: String
    ): Flow<Result<QuestionnaireDetail>> {
        return flow {
            val result = FunctionApi.creator.create().getQuestionnaireDetail(
                hashMapOf("functionCode" to functionCode)
            )
            if (result.isSuccess.not()) {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
            emit(Result.success(result.data))
        }
    }

    fun submitQuestionnaire(
        params: ReminderParams
    ): Flow<Result<Unit>> {
        return flow {
            // Unlike the other methods, the caller's ReminderParams object is passed as the
            // request as-is rather than wrapped in a map.
            val result = FunctionApi.creator.create().submitQuestionnaire(params)
            if (result.isSuccess.not()) {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
            emit(Result.success(result.data))
        }
    }

    /**
     * Same check-then-emit sequence; the emitted Result carries Unit, so collectors only learn
     * that the cancel call was accepted.
     */
    fun cancelQuestionnaire(
        functionCode: String
    ): Flow<Result<Unit>> {
        return flow {
            val result = FunctionApi.creator.create().cancelQuestionnaire(
                hashMapOf("functionCode" to functionCode)
            )
            if (result.isSuccess.not()) {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
            emit(Result.success(result.data))
        }
    }

    /**
     * Emits the ApplyFuncResult from the server only when isSuccess is true.
     */
    fun applyFunction(
        functionCode: String
    ): Flow<Result<ApplyFuncResult>> {
        return flow {
            val result = FunctionApi.creator.create().applyFunction(
                hashMapOf("functionCode" to functionCode)
            )
            if (result.isSuccess.not()) {
                throw ExceptionHandle.ServerException(result.code, result.errorMsg)
            }
            emit(Result.success(result.data))
        }
    }
}
