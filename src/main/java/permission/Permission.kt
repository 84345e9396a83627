/*
 * Subclasses supply permission names, a label and a purpose; isGranted by default checks the whole
 * list through PermissionUtils.
 */
package permission

import android.content.Context

import util.PermissionUtils

/**
 * 应用所需权限
 */
abstract class Permission {
    abstract val permissions: List<String>
    abstract val label: String
    abstract val description: String
    open fun isGranted(context: Context) = PermissionUtils.hasPermissions(context, permissions)
}
