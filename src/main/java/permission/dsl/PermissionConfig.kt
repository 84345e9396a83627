/*
 * Holds optional callbacks for a permission request. The onAllow, onDeny and onFinish builders
 * each overwrite the matching field, so calling one twice keeps only the last block.
 */
package permission.dsl

import android.content.Context

class PermissionConfig {
    /** 请求结束回调 */
    var finishAction: (() -> Unit)? = null

    /** 权限拒绝回调，若未指定，则使用默认行为 */
    var denyAction: ((Context, List<String>) -> Unit)? = null

    /** 权限授予回调，若未指定，则使用默认行为 */
    var allowAction: ((Context, List<String>) -> Unit)? = null

    fun onAllow(block: (Context, List<String>) -> Unit) {
        allowAction = block
    }

    fun onDeny(block: (Context, List<String>) -> Unit) {
        denyAction = block
    }

    fun onFinish(block: () -> Unit) {
        finishAction = block
    }
}
