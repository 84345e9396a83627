/*
 * Finds or creates the FloatingEntryHost kept in a ViewGroup's tag, and detaches renderers with
 * failures logged.
 */
package app.floating2

import android.view.ViewGroup
import com.evrodor.common.util.LogUtils
import com.evrodor.doctor.module.floating.FloatingEntryHost

private const val HOST_TAG = "com.evrodor.doctor.floating_entry_host"
internal val HOST_TAG_KEY = 1422471495

internal fun ViewGroup.getHost(): FloatingEntryHost {
        // 1. 尝试获取已存在的 Host
        val existing = getTag(HOST_TAG_KEY)

        // A tag of another type under this key is cleared and replaced by a new host, so the
        // container keeps one host.
        if (existing != null) {
            if (existing is FloatingEntryHost) {
                return existing
            } else {
                setTag(HOST_TAG_KEY, null)
            }
        }

        val newHost = FloatingEntryHost(this)
        setTag(HOST_TAG_KEY, newHost)
        return newHost
    }

private fun FloatingEntryRenderer.detachSafely(parent: ViewGroup) {
    // Exceptions from detach are logged with the renderer type instead of being thrown.
    try {
        detach(parent)
    } catch (e: Exception) {
        LogUtils.logError("Detach failed for $type", e.message)
    }
}
