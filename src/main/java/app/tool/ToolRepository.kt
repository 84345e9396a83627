/*
 * Exposes the tool-function network calls as cold flows that each emit a single Result. Each body
 * calls FunctionApi.api, turns a response whose isSuccess is false into a ServerException, and
 * emits the data as a success. Any exception thrown upstream is caught and emitted as a failure
 * built by ExceptionHandle.handleException, so collectors receive errors as values instead of
 * exceptions. flowOn runs the request and that handling on Dispatchers.IO, and each collection
 * repeats the request.
 */
package app.tool

import app.base.usecase.BaseRepository
import com.evrodor.doctor.module.base.model.AllFunctions
import com.evrodor.doctor.module.base.model.FunctionExtInfo
import com.evrodor.doctor.module.base.model.FunctionItem
import com.evrodor.doctor.module.base.model.PreferFunctions
import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.net.ExceptionHandle.ServerException
import com.evrodor.doctor.module.base.service.cynelin.param.FunctionExtParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * One shared instance lives in the companion object, and callers use it rather than constructing
 * their own.
 */
class ToolRepository : BaseRepository() {
    companion object {
        /**
         * Lets Java code reach the shared instance through a static getter on ToolRepository.
         */
        @JvmStatic
        val instance: ToolRepository = ToolRepository()
    }

    /**
     * 获取全部工具列表
     */
    fun getAllFunctions(): Flow<Result<List<AllFunctions>>> {
        return flow {
            val api = FunctionApi.api
            val result = api.getAllFunctions()
            // A response flagged unsuccessful becomes a ServerException carrying its code and
            // message, so the catch below reports it the same way as a network error.
            if (result.isSuccess)
                result.data
            else throw ServerException(result.code, result.errorMsg)
            emit(Result.success(result.data))
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取儿保工具信息
     */
    fun getChildAllFunctions(): Flow<Result<List<FunctionItem>>> {
        return flow {
            val api = FunctionApi.api
            val result = api.getChildFunctions()
            if (result.isSuccess)
                result.data
            else throw ServerException(result.code, result.errorMsg)
            emit(Result.success(result.data))
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取全部常用功能扩充信息
     */
    fun getFunctionExtInfo(functionCodes: List<String>): Flow<Result<Map<String, FunctionExtInfo>>> {
        return flow {
            val api = FunctionApi.api
            // The requested codes are sent wrapped in FunctionExtParam, and the reply is a map
            // keyed by String.
            val result = api.getFunctionExtInfo(FunctionExtParam(functionCodes))
            if (result.isSuccess)
                result.data
            else throw ServerException(result.code, result.errorMsg)
            emit(Result.success(result.data))
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取首页功能列表
     */
    fun getHomePageFunctions(): Flow<Result<List<FunctionItem>>> {
        return flow {
            val api = FunctionApi.api
            val result = api.getHomePageFunctions()
            if (result.isSuccess)
                result.data
            else throw ServerException(result.code, result.errorMsg)
            emit(Result.success(result.data))
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 保存常用功能
     */
    fun savePreferFunctions(params: PreferFunctions): Flow<Result<Unit>> {
        return flow {
            val api = FunctionApi.api
            val result = api.savePreferredFunctions(params)
            // Only the failure case is checked here, and on success the response data is emitted
            // directly.
            if (!result.isSuccess)
                throw ServerException(result.code, result.errorMsg)
            emit(Result.success(result.data))
        }.catch {
            emit(Result.failure(ExceptionHandle.handleException(it)))
        }.flowOn(Dispatchers.IO)
    }

}
