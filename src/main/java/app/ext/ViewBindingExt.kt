/*
 * Finds the view that activity and fragment layouts were inflated into, and builds ViewBinding
 * objects from it. Bindings come from a binder function or from reflection on the binding class's
 * static inflate or bind methods. Read-only property delegates supply them to activities,
 * fragments and views.
 */
package app.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evrodor.common.CommonActivity
import com.evrodor.doctor.module.base.ui.ActionBarActivity
import com.evrodor.doctor.module.base.ui.FullUpActionBarActivity
import com.evrodor.doctor.module.base.ui.WebActivity
import com.evrodor.doctor.module.message.ui.ChatActivity
import com.evrodor.doctor.module.base.ui.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

@JvmName("getContentView")
fun BaseFragment.getContentView(): View? {
    // The content view is the root layout's first child. A root with no children gives null.
    return if (getRootLayout() != null && getRootLayout().childCount > 0) getRootLayout().getChildAt(0) else null
}

@JvmName("getContentView")
fun CommonActivity.getContentView(): View {
    // Each host activity type keeps its content in a different container, and the first child of
    // that container is returned. Any other activity falls back to the first child of rootView.
    return when (this) {
        is ActionBarActivity -> {
            this.actionBarHost.contentView.getChildAt(0)
        }
        is FullUpActionBarActivity -> {
            this.getActionBarHost().contentView.getChildAt(0)
        }
        is ChatActivity -> {
            this.chatHost.contentView.getChildAt(0)
        }
        is WebActivity -> {
            this.actionBarHost.contentView.getChildAt(0)
        }
        else -> {
            this.rootView.getChildAt(0)
        }
    }
}

inline fun <reified VB : ViewBinding> ViewGroup.inflateBinding(attachToParent: Boolean = true): VB {
    // getMethod throws NoSuchMethodException if VB has no static inflate(LayoutInflater,
    // ViewGroup, boolean).
    val bindMethod = VB::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )
    // When not attaching, null is passed as the parent, so the inflated root gets no layout params
    // from this group.
    return bindMethod.invoke(
        null,
        LayoutInflater.from(context),
        if (attachToParent) this else null,
        attachToParent
    ) as VB
}

@JvmName("null0")
fun <AC : CommonActivity, VB : ViewBinding> AC.viewInflator(
    layoutRes: Int,
    viewBinder: (View) -> VB
): ReadOnlyProperty<AC, VB> {
    // The delegate's lambda binds whatever getContentView finds for the activity, so the layout
    // must already be set.
    return LazyViewBindingProperty(
        layoutRes = layoutRes,
    ) { activity: AC ->
        viewBinder(activity.getContentView())
    }
}

@JvmName("null00")
fun <F : BaseFragment, VB : ViewBinding> F.viewBinding(viewBinder: (View) -> VB): ReadOnlyProperty<F, VB> {
    // The property must be read only after the root layout has a child; before that, reading it
    // throws.
    return LazyFragmentViewBindingProperty { fragment: F ->
        viewBinder(
            fragment.getContentView() ?: throw IllegalStateException(
                "ViewBinding instance can only be used " +
                        "after Fragment#onCreateView()!"
            )
        )
    }
}


@JvmName("null11")
inline fun <V : View, reified VB : ViewBinding> V.viewBinding(noinline binder: (V) -> VB): ReadOnlyProperty<V, VB> {
    return LazyCardViewBindingProperty { vv: V -> binder.invoke(vv) }
}

/**
 * 每次取值都通过反射调用绑定类的静态 bind(View)
 */
inline fun <V : View, reified VB : ViewBinding> V.viewBindingByClass(bindingClass: KClass<VB>): ReadOnlyProperty<V, VB> {
    // Nothing is cached, so each read returns a new binding object. Keep a local reference when
    // touching many views.
    return object : ReadOnlyProperty<V, VB> {
        override fun getValue(thisRef: V, property: KProperty<*>): VB =
            bindingClass.java.getMethod("bind", View::class.java)
                .invoke(null, thisRef) as VB
    }
}


@JvmName("null1")
fun ViewBinding.releaseBinding() {
}
