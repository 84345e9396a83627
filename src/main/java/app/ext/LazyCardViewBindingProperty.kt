/*
 * This delegate builds the ViewBinding with viewBinder on the first read and returns the same
 * binding afterwards.
 */
package app.ext

import android.view.View
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 在 View 中按需创建并缓存 ViewBinding 的属性委托.
 */
class LazyCardViewBindingProperty<V : View, VB : ViewBinding>(private val viewBinder: (V) -> VB) :
        ReadOnlyProperty<V, VB> {

    /**
     * The cache belongs to the delegate instance and not to thisRef.
     */
    private var cachedBinding: VB? = null

    override fun getValue(thisRef: V, property: KProperty<*>): VB {
        // 如果已有绑定关系，那么跳过
        if (cachedBinding == null) {
            cachedBinding = viewBinder(thisRef)
        }
        return cachedBinding as VB
    }
}
