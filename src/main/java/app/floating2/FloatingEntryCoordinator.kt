/*
 * Contract for picking the one floating entry renderer a page shows, observed through current.
 */
package app.floating2

import kotlinx.coroutines.flow.StateFlow

/**
 * 根据业务场景，统一管理悬浮图标，一个页面只显示一个漂浮图标。
 */
interface FloatingEntryCoordinator {
    val current: StateFlow<FloatingEntryRenderer?>

    fun remove(type: FloatingEntryType)

    fun update(renderer: FloatingEntryRenderer)
}
