/*
 * Loads the auth config list once through AuthConfigRepository and shares the result with every
 * waiter. loadConfig registers a callback and answers at once from the cached list. If nothing is
 * cached, it starts a single async fetch, reuses it while it is in flight, and launches a
 * coroutine that notifies and clears every registered callback when the fetch ends. awaitConfig
 * turns this callback flow into a suspending call. A failed fetch clears configJob, so the next
 * request tries again. The class also starts page and URL checkers and forwards auth-info queries
 * to the repository.
 */
package app.authorize

import authconfig.AuthConfigRepository
import com.evrodor.doctor.module.base.service.authorize.model.AuthConfigItem
import com.evrodor.doctor.module.base.service.authorize.model.AuthInfo
import com.evrodor.doctor.module.base.service.authorize.model.UriAuthInfo
import com.evrodor.doctor.module.base.service.authorize.model.UriAuthStatus
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AuthManager {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Main.immediate runs work on
     * the main thread without re-dispatching when the caller is already there.
     */
    private val scope: CoroutineScopeHolder = CoroutineScopeHolder(SupervisorJob() + Dispatchers.Main.immediate)

    private var configJob: Deferred<Result<List<AuthConfigItem>>>? = null
    /**
     * The list is synchronized because callers add to it while a finished fetch iterates over it.
     */
    private val configCallbacks: MutableList<ConfigCallback> = Collections.synchronizedList(mutableListOf<ConfigCallback>())

    /**
     * This is set only by a successful fetch. AuthChecker reads it as the cache.
     */
    var configItems: List<AuthConfigItem>? = null

    fun authorizeActivity(activity: BaseActivity) {
        val pathPattern = activity.statPageName
        PageAuthChecker(this, activity, pathPattern).checkAuth()
    }

    fun authorizeUrl(activity: BaseActivity, webUrl: String, authCallback: AuthActivityCallback) {
        UriAuthChecker(this, activity, webUrl, authCallback).checkAuth()
    }

    suspend fun getAuthInfo(code: Int): Result<AuthInfo> {
        return AuthConfigRepository.getInstance().getAuthInfo(code = code)
    }

    suspend fun getUrlAuthInfo(url: String): Result<UriAuthInfo> {
        return AuthConfigRepository.getInstance().getUrlAuthInfo(url = url)
    }

    suspend fun getUrlAuthStatus(url: String): Result<UriAuthStatus> {
        return AuthConfigRepository.getInstance().getUrlAuthStatus(url)
    }

    private fun loadConfig(callback: ConfigCallback) {
        configCallbacks.add(callback)
        // An empty list does not count as cached, so an empty result triggers another fetch on the
        // next call.
        if (configItems?.isNotEmpty() == true) {
            callback.onLoaded(configItems!!)
            configCallbacks.remove(callback)
            return
        }

        if (configJob == null) {
            val job = scope.async {
                AuthConfigRepository.getInstance().getAuthConfigList().apply {
                    if (isSuccess) {
                        configItems = getOrThrow()
                    }
                }
            }
            configJob = job
        }
        // The job is captured here so the failure branch clears configJob only if no newer job has
        // replaced it.
        val waitedJob = configJob
        scope.launch {
            // Several waiters on one job each launch a collector. The first to finish notifies
            // every registered callback and clears the list, so later collectors find it empty and
            // no callback fires twice.
            val result = waitedJob?.await() ?: Result.failure(Exception("unknown error"))
            if (result.isSuccess) {
                succeedAllCallbacks(result.getOrThrow())
            }
            if (result.isFailure) {
                if (configJob === waitedJob) {
                    configJob = null
                }
                failAllCallbacks()
            }
        }
    }

    suspend fun awaitConfig(): List<AuthConfigItem> {
        return suspendCancellableCoroutine { continuation ->
            loadConfig(object : ConfigCallback {
                override fun onFailure() {
                    continuation.resumeWithException(Exception("loadConfig failed"))
                }

                override fun onLoaded(items: List<AuthConfigItem>) {
                    continuation.resume(items)
                }
            })
        }
    }

    private fun failAllCallbacks() {
        synchronized(configCallbacks) {
            configCallbacks.forEach { callback ->
                callback.onFailure()
            }
            configCallbacks.clear()
        }
    }

    private fun succeedAllCallbacks(authConfigItems: List<AuthConfigItem>) {
        synchronized(configCallbacks) {
            configCallbacks.forEach { callback ->
                callback.onLoaded(authConfigItems)
            }
            configCallbacks.clear()
        }
    }

    companion object {
        @JvmStatic
        val sharedInstance: AuthManager = AuthManager()
    }
}
