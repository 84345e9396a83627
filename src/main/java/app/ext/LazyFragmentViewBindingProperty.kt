/*
 * This delegate builds the Fragment's binding with viewBinder on the first read, then returns the
 * cached object on every later read.
 */
package app.ext

import androidx.viewbinding.ViewBinding
import com.evrodor.doctor.module.base.ui.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 在 Fragment 中按需创建并缓存 ViewBinding 的属性委托.
 */
class LazyFragmentViewBindingProperty<R : BaseFragment, T : ViewBinding>(private val viewBinder: (R) -> T) : ReadOnlyProperty<R, T> {

    /**
     * It is stored as Any?, so the return goes through an unchecked cast to T.
     */
    private var cachedBinding: Any? = null

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        // 如果已有绑定关系，那么跳过
        if (cachedBinding == null) {
            // The binder receives the fragment itself and runs only while the cache is still null.
            cachedBinding = viewBinder(thisRef)
        }
        return cachedBinding as T
    }
}
