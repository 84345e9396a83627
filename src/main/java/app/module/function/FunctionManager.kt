/*
 * Keeps an in-memory list of function path codes, first filled from the local Room table and then
 * replaced by the server's copy, which is also written back to the table. init launches one
 * coroutine that reads the database on the IO dispatcher, calls the API, and persists the response
 * on IO again. getFunctionPaths and findFunctionPath only read the current flow value, so they see
 * an empty list until the local read or the fetch has completed.
 */
package app.module.function

import app.authorize.CoroutineScopeHolder
import com.evrodor.doctor.module.base.database.DoctorDatabase
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode
import com.evrodor.doctor.module.base.net.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FunctionManager {

    /**
     * The context pairs SupervisorJob, so one failing child does not cancel the others, with
     * Main.immediate, which runs the launch body at once when already on the main thread.
     */
    private val scope: CoroutineScopeHolder =
        app.authorize.CoroutineScopeHolder(SupervisorJob() + Dispatchers.Main.immediate)

    private val functionApiService: FunctionApiService by lazy {
        ServiceFactory.getInstance().getCommonService()
            .create(FunctionApiService::class.java)
    }

    private val functionPaths: MutableStateFlow<List<FunctionPathCode>> =
        MutableStateFlow(emptyList())

    fun getFunctionPaths(): List<FunctionPathCode> {
        return functionPaths.value
    }

    /**
     * Linear scan returning the first entry whose functionCode equals code, or null; with
     * duplicate codes only the earliest in list order is found.
     */
    fun findFunctionPath(code: String): FunctionPathCode? {
        for (functionPath in getFunctionPaths()) {
            if (functionPath.functionCode == code) {
                return functionPath
            }
        }
        return null
    }

    fun init() {
        scope.launch {

            // ----------------------------------------
            // 0、先从本地获取，然后再更新
            // ----------------------------------------
            val localChannels = withContext(Dispatchers.IO) {
                DoctorDatabase.getInstance().getFunctionPathCodeDao().queryAll()
                    ?: emptyList()
            }
            // An empty local table leaves the current value untouched instead of overwriting it
            // with an empty list.
            if (localChannels.isNotEmpty()) {
                functionPaths.value = localChannels
            }

            // ----------------------------------------
            // 1、从接口中获取最新的、同步到进程并保存到存储中（异步，不关心结果）
            // ----------------------------------------
            val result =
                try {
                    // Network and parsing exceptions are printed and turned into null, which skips
                    // the update and keeps the local list in place.
                    functionApiService.fetchFunctionPaths()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }

            if (result != null) {
                // Any successful result with data, even an empty list, replaces the in-memory
                // list, while a failed result keeps the local copy.
                if (result.isSuccess && result.data != null) {
                    val remoteChannels = result.data.orEmpty().toList()
                    functionPaths.value = remoteChannels
                    withContext(context = Dispatchers.IO) {
                        try {
                            // The table is cleared before inserting so that rows missing from the
                            // response do not survive; an empty response leaves the table empty.
                            // Storage errors are only printed, and the in-memory list stays
                            // updated.
                            DoctorDatabase.getInstance().getFunctionPathCodeDao().deleteAll()
                            if (remoteChannels.isNotEmpty()) {
                                DoctorDatabase.getInstance().getFunctionPathCodeDao()
                                    .insertAll(remoteChannels)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Single shared instance created when the class loads; JvmStatic gives Java callers a
         * static getter.
         */
        @JvmStatic
        val instance: FunctionManager = FunctionManager()
    }
}
