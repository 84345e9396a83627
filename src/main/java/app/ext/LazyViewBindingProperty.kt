/*
 * On the first read this delegate sets the Activity's layout and then creates the binding; later
 * reads return the cached binding without touching the layout again.
 */
package app.ext

import androidx.viewbinding.ViewBinding
import com.evrodor.common.CommonActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 首次访问时为 Activity 设置布局，并创建、缓存 ViewBinding 的属性委托.
 */
class LazyViewBindingProperty<R : CommonActivity, T : ViewBinding>(
    private val layoutRes: Int,
    private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {

    private var cachedBinding: Any? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        // 如果已有绑定关系，那么跳过
        if (cachedBinding == null) {
            // The layout must be set before viewBinder runs, so that the binder works against this
            // content view.
            thisRef.setContentView(layoutRes)
            cachedBinding = viewBinder(thisRef)
        }
        return cachedBinding as T
    }
}
