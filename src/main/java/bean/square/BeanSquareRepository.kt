/*
 * Wraps the points, check-in, invite and notification API calls as cold Flows of Result, each run
 * on Dispatchers.IO. Most methods share one pattern: call the API, emit Result.success when the
 * response reports success, and otherwise throw ServerException so that the downstream catch turns
 * it, like any network error, into Result.failure via ExceptionHandle.handleException.
 * getChildPointsEntry also reads and writes a DataStore cache. The notify-settings methods go
 * through flowFrom instead, and the class is reached through its companion instance.
 */
package bean.square

import com.evrodor.common.util.GsonUtils
import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.bean.model.BeanScore
import com.evrodor.doctor.module.base.service.bean.model.CheckInsResult
import com.evrodor.doctor.module.base.service.bean.model.InviteActivity
import com.evrodor.doctor.module.base.service.bean.model.PointsBean
import com.evrodor.doctor.module.base.service.bean.model.PointsEntry
import com.evrodor.doctor.module.base.service.bean.param.BeanPageParam
import com.evrodor.doctor.module.base.service.bean.param.CheckInsParams
import com.evrodor.doctor.module.base.service.message.model.NotifySetModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.base.usecase.BaseRepository
import datastore.DataStoreHelper
import app.datastore.PointsChildEntryKey
import util.flowFrom
import app.ext.lazyInstance

/**
 * 积分仓库层
 */
class BeanSquareRepository : BaseRepository() {
    /**
     * The page number is sent inside CheckInsParams, and one Result is emitted per collection.
     */
    fun checkIns(page: Int): Flow<Result<CheckInsResult>> = flow {
        val result = ApiServiceProvider.api.checkIns(CheckInsParams(page))
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            // Throwing here instead of emitting a failure lets server error codes and transport
            // exceptions share the single catch below, so collectors see one failure shape.
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
    }.catch { e ->
        emit(Result.failure(ExceptionHandle.handleException(e)))
    }.flowOn(Dispatchers.IO)

    fun getBeanScoreDetailList(pageSize: Int, pageNum: Int): Flow<Result<List<BeanScore>>> = flow {
        // BeanPageParam receives pageNum first and pageSize second, the reverse of this method's
        // parameter order.
        val result = ApiServiceProvider.api.getBeanScoreDetailList(BeanPageParam(pageNum, pageSize))
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
    }.catch { e ->
        emit(Result.failure(ExceptionHandle.handleException(e)))
    }.flowOn(Dispatchers.IO)


    fun getChildPointsEntry(): Flow<Result<List<PointsEntry>>> = flow<Result<List<PointsEntry>>> {
        // 先发送本地缓存，再请求远程数据并写入缓存
        val key = PointsChildEntryKey.pointsChildEntryKey
        val localData = DataStoreHelper.data<List<PointsEntry>>(key)
        // first() takes one snapshot of the cache. On a good path collectors get two successes,
        // cached then fresh. If the request fails they get the cached success followed by a
        // failure.
        emit(Result.success(localData.first()))
        val result = ApiServiceProvider.api.getChildPointsEntry()
        if (result.isSuccess) {
            // The fresh list is stored as JSON before it is emitted, so the next call's first
            // emission matches the latest server data.
            DataStoreHelper.edit(key, GsonUtils.toJson(result.data))
            emit(Result.success(result.data))
        } else {
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
    }.catch { e ->
        emit(Result.failure(ExceptionHandle.handleException(e)))
    }.flowOn(Dispatchers.IO)

    fun getInviteActivities(): Flow<Result<List<InviteActivity>>> = flow {
        val result = ApiServiceProvider.api.getInviteActivities()
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
    }.catch { e ->
        emit(Result.failure(ExceptionHandle.handleException(e)))
    }.flowOn(Dispatchers.IO)

    fun getBeanPoints(): Flow<Result<PointsBean>> = flow {
        val result = ApiServiceProvider.api.getBeanPoints()
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
    }.catch { e ->
        emit(Result.failure(ExceptionHandle.handleException(e)))
    }.flowOn(Dispatchers.IO)

    /**
     * The trailing map replaces a null total with 0, so a success carrying null becomes
     * success(0), while failures pass through unchanged because Result.map only touches success
     * values.
     */
    fun getBeanTotal(): Flow<Result<Int>> = flow {
        val result = ApiServiceProvider.api.getBeanTotal()
        if (result.isSuccess) {
            emit(Result.success(result.data))
        } else {
            throw ExceptionHandle.ServerException(result.code, result.errorMsg)
        }
    }.catch { e ->
        emit(Result.failure(ExceptionHandle.handleException(e)))
    }.flowOn(Dispatchers.IO).map { it.map { total -> total ?: 0 } }

    /**
     * The value from flowFrom is wrapped in Result.success, and no catch is attached here, so
     * error handling rests with flowFrom.
     */
    fun getNotifySettings(): Flow<Result<NotifySetModel>> = flowFrom {
        ApiServiceProvider.api.getNotifySettings()
    }.map { Result.success(it) }


    fun updateNotifySettings(isOpen: Boolean, notifySetModel: NotifySetModel): Flow<Result<Boolean>> = flowFrom {
        ApiServiceProvider.api.updateNotifySettings(isOpen, notifySetModel)
    }.map { Result.success(it) }

    companion object {
        @JvmStatic
        val instance: BeanSquareRepository by lazyInstance { BeanSquareRepository() }
    }
}
