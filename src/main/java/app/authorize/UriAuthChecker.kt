package app.authorize

import androidx.lifecycle.lifecycleScope
import com.evrodor.doctor.module.base.net.ResponseThrowable
import com.evrodor.doctor.module.base.service.authorize.model.AuthConfigItem
import com.evrodor.doctor.module.base.ui.BaseActivity
import java.util.regex.Pattern

/**
 * 基于 URI 的授权检查器。
 *
 * 使用正则匹配 [webUrl] 是否命中某条授权配置，命中后查询授权状态并拉取授权信息，
 * 结果交给 [UriAuthStrategy] 处理。
 *
 * @param authManager 授权管理器
 * @param activity 宿主 Activity
 * @param webUrl 当前页面 URL
 * @param authCallback 授权回调
 */
internal class UriAuthChecker(
    authManager: AuthManager,
    activity: BaseActivity,
    private val webUrl: String,
    authCallback: AuthActivityCallback,
) : AuthChecker(
    authManager,
    UriAuthStrategy(webUrl, activity, authCallback),
    activity.lifecycleScope
) {

    private val uriStrategy = authStrategy as UriAuthStrategy

    /** 用 pageRegex 作为正则逐一匹配 [webUrl] */
    override fun findAuthItem(authList: List<AuthConfigItem>): AuthConfigItem? {
        // matches() requires the whole URL to fit the pattern, not just a part of it.
        return authList.firstOrNull { item ->
            try {
                Pattern.compile(item.pageRegex).matcher(webUrl).matches()
            } catch (e: Exception) {
                // A pageRegex that fails to compile throws. That item is skipped and the items
                // after it are still tried.
                false
            }
        }
    }

    /**
     * 整条授权链：
     *   1. 查询 URL 是否需要授权 → 2. 需要授权且 authMode 为 1 时获取授权信息 → 3. 否则或失败则隐藏 Loading。
     *
     * 异常处理要点：
     * - 错误码 9002114 → 弹出授权弹窗
     * - 其他异常 → 隐藏 Loading
     */
    override suspend fun processMatchedAuthItem(item: AuthConfigItem) {
        getAuthManager().getUrlAuthStatus(webUrl)
            .onSuccess { status ->
                uriStrategy.onStatusResult(status)
                val authMode = status.authMode
                // A null needAuth or authMode counts as not requiring auth. Only authMode 1
                // fetches the auth info.
                if (status.needAuth == true && authMode != null && authMode == 1) {
                    getAuthManager().getUrlAuthInfo(webUrl)
                        .onSuccess { info -> uriStrategy.requestAuth(info) }
                        .onFailure { uriStrategy.hideLoading() }
                } else {
                    uriStrategy.hideLoading()
                }
            }
            .onFailure { error ->
                if (error is ResponseThrowable && error.code == "9002114") {
                    // This one error code opens the dialog directly, without fetching auth info.
                    uriStrategy.showAuthDialog()
                } else {
                    uriStrategy.hideLoading()
                }
            }
    }
}
