/*
 * Wraps the two AI entry-config calls as cold flows that emit a kotlin Result: success holding the
 * response data, or failure holding whatever ExceptionHandle.handleException maps the error to.
 * The request runs on Dispatchers.IO through flowOn, and only when a collector starts.
 */
package ai.repository

import app.base.usecase.BaseRepository
import app.ext.lazy
import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.ai.model.AiEntryConfig
import com.evrodor.doctor.module.base.service.ai.param.GetAiEntryParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AiRepository : BaseRepository() {
    companion object {
        @JvmStatic
        val instance: AiRepository by lazy { AiRepository() }
    }

    fun getCourseQuizEntryConfig(courseId: Int, quizId: Long?): Flow<Result<AiEntryConfig>> = flow {
        val result = AiApiService.create().getQuestionEntryConfig(GetAiEntryParam(courseId, quizId))
        // A non-success response is thrown as ServerException so it takes the same catch path as
        // network errors and never reaches collectors as success.
        if (!result.isSuccess()) {
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
        emit(Result.success(result.data))
    }.catch {
        emit(Result.failure(ExceptionHandle.handleException(it)))
    }.flowOn(Dispatchers.IO)

    fun getCoursePPTEntryConfig(): Flow<Result<AiEntryConfig>> = flow {
        val result = AiApiService.create().getPptEntryConfig()
        if (!result.isSuccess()) {
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
        emit(Result.success(result.data))
    }.catch {
        emit(Result.failure(ExceptionHandle.handleException(it)))
    }.flowOn(Dispatchers.IO)
}
