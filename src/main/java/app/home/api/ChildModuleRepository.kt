/*
 * Builds cold flows for the child tab. Each getter returns a new flow that does its work on
 * Dispatchers.IO when collected. The module lists combine the Room cache with fetchRemoteModules,
 * which replaces the cached table on each successful fetch. lastScience is shared with
 * reportPopularScience, so the ids of the last reported item go out with the next science request.
 */
package app.home.api

import com.evrodor.doctor.module.base.database.DoctorDatabase
import com.evrodor.doctor.module.base.database.entity.ChildDynamicModule
import com.evrodor.doctor.module.base.net.ExceptionHandle
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientChildInfo
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientService
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientState
import com.evrodor.doctor.module.base.service.dynamic.model.PopularScience
import com.evrodor.doctor.module.base.service.dynamic.param.PopularScienceParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 儿童tab数据流（HomeApi.getInstance()）：模块列表先发本地缓存再发服务端结果（并写回缓存），门诊与科普卡片数据。
 */
object ChildModuleRepository {

    /**
     * 上次展示的科普内容，下次取科普时带上它们的 id
     */
    private var lastScience: PopularScience? = null

    val dynamicModules: Flow<List<ChildDynamicModule>>
        get() = flow {
            val cached = DoctorDatabase.getInstance().childDynamicModuleDao().queryAll()
            // An empty or null cache emits nothing here. If the fetch then fails, the empty catch
            // ends the flow quietly, so a collector may get only the cache, or nothing at all.
            if (!cached.isNullOrEmpty()) {
                emit(cached)
            }
            emit(fetchRemoteModules())
        }.catch { }.flowOn(Dispatchers.IO)

    val remoteDynamicModules: Flow<List<ChildDynamicModule>>
        get() = flow { emit(fetchRemoteModules()) }.catch { }.flowOn(Dispatchers.IO)

    /**
     * 就诊儿童信息与门诊服务列表合并后发出；两者都没有时不发。
     */
    val outpatientState: Flow<OutpatientState>
        get() = flow {
            var info: Result<OutpatientChildInfo?> = Result.success(null)
            var services: Result<List<OutpatientService>?> = Result.success(null)
            // The two sources are collected one after the other, and each variable keeps the last
            // value emitted. An error handler may emit a substitute Result into the same
            // collector. A source that emits nothing leaves its value at Result.success(null).
            flow { OutpatientChildInfoFlow().collect(this) }
                .catch { OutpatientChildInfoErrorHandler().handle(this, it) }
                .collect { info = it }
            flow { OutpatientServiceListFlow().collect(this) }
                .catch { OutpatientServiceListErrorHandler().handle(this, it) }
                .collect { services = it }
            OutpatientStateCombiner().combine(info, services)?.let { emit(it) }
        }.flowOn(Dispatchers.IO)

    val popularScience: Flow<Result<PopularScience?>>
        get() = flow {
            // This is read when collection starts. If nothing has been reported yet, all three ids
            // are null.
            val last = lastScience
            val response = HomeApi.api.popularScienceIndex(
                PopularScienceParam(last?.content?.id, last?.questions?.id, last?.topic?.id)
            )
            if (response.isSuccess) {
                emit(Result.success(response.data))
            } else {
                throw ExceptionHandle.ServerException(response.code, response.errorMsg)
            }
        }.catch { emit(Result.failure(ExceptionHandle.handleException(it))) }.flowOn(Dispatchers.IO)

    fun reportPopularScience(science: PopularScience) {
        lastScience = science
    }

    private suspend fun fetchRemoteModules(): List<ChildDynamicModule> {
        val response = HomeApi.api.childModuleList()
        // A server error throws before deleteAll, so the cached table is kept. A successful reply
        // with null data clears the table and returns an empty list.
        if (!response.isSuccess) {
            throw ExceptionHandle.ServerException(response.code, response.errorMsg)
        }
        val list = response.data ?: emptyList()
        val dao = DoctorDatabase.getInstance().childDynamicModuleDao()
        dao.deleteAll()
        dao.insertAll(list)
        return list
    }
}
