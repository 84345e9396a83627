/*
 * Picks the auth configuration for a native page named by pageName, fetches its auth info and
 * hands it to a PageAuthStrategy built from the activity. findAuthItem chooses the item.
 * processMatchedAuthItem then loads info by that item's authId: success goes to the strategy's
 * dialog path, and failure only calls hideLoading.
 */
package app.authorize

import androidx.lifecycle.lifecycleScope
import com.evrodor.doctor.module.base.service.authorize.model.AuthConfigItem
import com.evrodor.doctor.module.base.ui.BaseActivity
import android.text.TextUtils

/**
 * 按页面名称匹配的授权检查器。
 *
 * 根据页面名称匹配授权配置列表，匹配成功后获取授权信息并回调给 [PageAuthStrategy]。
 * 匹配规则与 [UriAuthChecker] 不同（使用包含关系而非正则）。
 *
 * @param authManager 授权管理器
 * @param activity 宿主 Activity
 * @param pageName 页面名称标识
 */
internal class PageAuthChecker(
    private val authManager: AuthManager,
    activity: BaseActivity,
    private val pageName: String,
) : AuthChecker(authManager, PageAuthStrategy(activity), activity.lifecycleScope) {

    /**
     * The cast cannot fail because this class always passes a PageAuthStrategy to the superclass,
     * and it exposes onAuthRequired.
     */
    private val pageStrategy = authStrategy as PageAuthStrategy

    override fun getAuthManager(): AuthManager = authManager

    /** 遍历配置列表，跳过空的 pageRegex，用其逗号分隔的片段匹配页面名称，任一片段命中即返回该项 */
    override fun findAuthItem(authList: List<AuthConfigItem>): AuthConfigItem? {
        // The first matching item wins, so list order decides which one applies when several fit.
        return authList.firstOrNull { item ->
            if (TextUtils.isEmpty(item.pageRegex)) return@firstOrNull false
            // Pieces are not trimmed, so "a, b" yields " b". A trailing comma yields an empty
            // piece, which every name contains. Example: "Home,Detail" matches
            // "OrderDetailActivity".
            val pageFragments = item.pageRegex.split(",")
            pageFragments.any { fragment -> pageName.contains(fragment) }
        }
    }

    /** 根据 authId 获取授权信息；成功则回调策略，失败则关闭 Loading */
    override suspend fun processMatchedAuthItem(item: AuthConfigItem) {
        getAuthManager().getAuthInfo(item.authId)
            .onSuccess { info -> pageStrategy.onAuthRequired(item, info) }
            .onFailure { pageStrategy.hideLoading() }
    }
}
