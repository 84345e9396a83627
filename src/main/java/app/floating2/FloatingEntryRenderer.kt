package app.floating2

import android.view.ViewGroup

/**
 * 通用渲染器接口，定义了生命周期与状态判定
 */
interface FloatingEntryRenderer {
    /** 对应的类型标识 */
    val type: FloatingEntryType
    /** 优先级，数值越大越优先 */
    val priority: Int
    /** 是否可见 */
    fun canShow(): Boolean
    /** 添加到父视图 */
    fun attach(parent: ViewGroup)
    /** 从父视图移除 */
    fun detach(parent: ViewGroup)
}
