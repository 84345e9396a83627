/*
 * Runs one authorization check and reports its outcome through an AuthStrategy. Without a session
 * token it calls onNotAuthorized at once. Otherwise it launches a coroutine on the given scope.
 * That coroutine takes the config list from the manager's cache or waits for it to load, lets a
 * subclass pick the matching item, and passes that item to the subclass to process. A missing
 * match or any thrown exception also ends in onNotAuthorized.
 */
package app.authorize

import app.session.UserSession
import com.evrodor.doctor.module.base.service.authorize.model.AuthConfigItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class AuthChecker(
    private val authManager: AuthManager,
    open val authStrategy: AuthStrategy,
    private val coroutineScope: CoroutineScope
) {
    open fun getAuthManager(): AuthManager = authManager

    open fun checkAuth() {
        if (needsAuth()) {
            authStrategy.onNotAuthorized()
            return
        }

        coroutineScope.launch {
            // This catches the "loadConfig failed" exception from awaitConfig and anything thrown
            // by processMatchedAuthItem.
            runCatching {
                checkAuthSuspend()
            }.onFailure { throwable ->
                authStrategy.onNotAuthorized()
            }
        }
    }

    open fun needsAuth(): Boolean {
        return !UserSession.getInstance().hasToken()
    }

    open suspend fun checkAuthSuspend() {
        val hasCachedConfig = !authManager.configItems.isNullOrEmpty()
        // Loading is shown before fetching the config, or only once a matching item is known when cached
        val items = if (hasCachedConfig) {
            authManager.configItems
        } else {
            authStrategy.showLoading()
            authManager.awaitConfig()
        }
        // A null item covers two cases: the config list is null, or the subclass found no match.
        val item = items?.let { findAuthItem(it) }
        if (item == null) {
            authStrategy.onNotAuthorized()
            return
        }
        // When the config was fetched, the loading indicator was already shown before waiting.
        // This keeps it from being shown twice.
        if (hasCachedConfig) {
            authStrategy.showLoading()
        }
        processMatchedAuthItem(item)
    }

    abstract fun findAuthItem(items: List<AuthConfigItem>): AuthConfigItem?
    abstract suspend fun processMatchedAuthItem(item: AuthConfigItem)
}
