/*
 * Exposes the two tip endpoints as cold flows that run on the IO dispatcher, through one lazily
 * created shared instance. Each collection builds a fresh API and emits success with the response
 * data, which may be null. A non-success response becomes a ServerException that the catch step,
 * like any transport error, maps through ExceptionHandle into a single failure emission.
 */
package tip

import app.base.usecase.BaseRepository
import com.evrodor.doctor.module.base.model.Tips
import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.tip.param.TipOperateParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.ext.createLazy as lazyInit

/**
 * 轻提示
 */
class TipRepository private constructor() : BaseRepository() {
    companion object {
        @JvmStatic
        val instance: TipRepository by lazyInit { TipRepository() }
    }

    fun getAppTips(tipPosition: Int): Flow<Result<Tips?>> = flow {
        val tipApi = TipApi.createTipApi()
        // The body is a one-key map, so position 2 is sent as tipPosition: 2.
        val params = hashMapOf("tipPosition" to tipPosition)
        val result = tipApi.getAppTips(params)
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
    }.catch {
        emit(Result.failure(ExceptionHandle.handleException(it)))
    }.flowOn(Dispatchers.IO)

    /**
     * 对轻提示进行操作
     */
    fun operateTips(param: TipOperateParam): Flow<Result<Void?>> = flow {
        val tipApi = TipApi.createTipApi()
        val result = tipApi.operateTips(param)
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
    }.catch {
        emit(Result.failure(ExceptionHandle.handleException(it)))
    }.flowOn(Dispatchers.IO)
}
