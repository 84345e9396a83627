/*
 * Adds a DSL entry point to PermissionBuilder: the block fills a PermissionConfig, which is
 * adapted into a PermissionCallback and passed to start.
 */
package permission.dsl

import android.content.Context
import com.evrodor.xxpermission.PermissionBuilder
import com.evrodor.xxpermission.PermissionCallback

fun PermissionBuilder.request(block: PermissionConfig.() -> Unit) {
    val permissionConfig = PermissionConfig().apply { block() }
    start(permissionConfig.toCallback())
}

fun PermissionConfig.toCallback() = object : PermissionCallback {
    // This has no default fallback, so an unset finish action does nothing.
    override fun onDismiss() { finishAction?.invoke() }

    // 未指定回调时使用接口的默认行为
    override fun onDenied(context: Context, permissions: List<String>) {
        denyAction?.invoke(context, permissions) ?: super.onDenied(context, permissions)
    }

    // The allow action is invoked from onRetry; if it is unset, the interface's default onRetry
    // runs.
    override fun onRetry(context: Context, permission: List<String>) {
        allowAction?.invoke(context, permission) ?: super.onRetry(context, permission)
    }
}
