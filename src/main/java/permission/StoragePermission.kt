/*
 * Describes external storage access; read and write are listed together, but only one needs to be
 * held.
 */
package permission

import android.Manifest
import android.content.Context

import util.PermissionUtils

/**
 * 存储权限
 */
class StoragePermission : Permission() {
    override val permissions: List<String>
        get() = mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        
    override val label: String
        get() = "存储"
    override val description: String
        get() = "用于读取用户头像、制作科普内容、扫码登录智慧门诊及门诊的应用和扫邀请码注册、保存服务名片和app更新"

    /**
     * Checks permissions one by one and returns at the first one held, so either read or write
     * alone counts as granted.
     */
    override fun isGranted(context: Context): Boolean {
        for (p in permissions) {
            if (PermissionUtils.hasPermission(context, p)) {
                return true
            }
        }
        return false
    }
}
