/*
 * Describes location access, which counts as granted when either coarse or fine location is held.
 */
package permission

import android.Manifest
import android.content.Context

import util.PermissionUtils

/**
 * 位置权限
 */
class LocationPermission : Permission() {
    override val permissions: List<String>
        get() = mutableListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    override val label: String
        get() = "位置"
    override val description: String
        get() = "用于快速定位以便找到所在单位"

    /**
     * Overrides the base check: returns true at the first listed permission that is held, and
     * false only when none is.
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
