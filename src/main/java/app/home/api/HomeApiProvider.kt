/*
 * Exposes the home screen data as cold flows that run on Dispatchers.IO. The module lists read the
 * Room cache and then the server, and a successful server reply replaces the cached table. The
 * card flows wrap results in Result, and failures go to error handlers that receive the collector.
 */
package app.home.api

import com.evrodor.doctor.module.base.database.DoctorDatabase
import com.evrodor.doctor.module.base.database.entity.HomeDynamicModule
import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.dynamic.model.ImmunizationMoment
import com.evrodor.doctor.module.base.service.message.model.HomeMessageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 首页数据流：模块列表先发本地缓存再发服务端结果（并写回缓存），卡片数据以 Result 发出。
 */
object HomeApiProvider {

    fun service(): HomeApiProvider = this

    /**
     * 先发本地缓存的模块列表（有则发），再发服务端的列表。
     */
    fun dynamicModules(): Flow<List<HomeDynamicModule>> = flow {
        val cached = DoctorDatabase.getInstance().homeDynamicModuleDao().queryAll()
        // With an empty cache, only the server list is emitted. Any failure is swallowed by the
        // empty catch and just completes the flow.
        if (!cached.isNullOrEmpty()) {
            emit(cached)
        }
        emit(fetchRemoteModules())
    }.catch { }.flowOn(Dispatchers.IO)

    fun remoteDynamicModules(): Flow<List<HomeDynamicModule>> = flow {
        emit(fetchRemoteModules())
    }.catch { }.flowOn(Dispatchers.IO)

    fun homeMessage(): Flow<Result<HomeMessageInfo?>> = flow {
        val response = HomeApi.api.messageCard()
        // A non-success reply is thrown, so the one handler deals with both server errors and
        // transport errors.
        if (response.isSuccess) {
            emit(Result.success(response.data))
        } else {
            throw ExceptionHandle.ServerException(response.code, response.errorMsg)
        }
    }.catch { HomeMessageExecErrorHandler().handle(this, it) }.flowOn(Dispatchers.IO)

    fun immunizationMoments(): Flow<Result<ImmunizationMoment?>> = flow {
        ImmunizationMomentFlow().collect(this)
    }.catch { ImmunizationMomentErrorHandler().handle(this, it) }.flowOn(Dispatchers.IO)

    private suspend fun fetchRemoteModules(): List<HomeDynamicModule> {
        val response = HomeApi.api.homeModuleList()
        if (!response.isSuccess) {
            // Throwing here keeps the cache when the server rejects the call. Null data clears it.
            throw ExceptionHandle.ServerException(response.code, response.errorMsg)
        }
        val list = response.data ?: emptyList()
        val dao = DoctorDatabase.getInstance().homeDynamicModuleDao()
        dao.deleteAll()
        dao.insertAll(list)
        return list
    }
}
