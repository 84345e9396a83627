package com.evrodor.doctor.kotlin.ext

import android.app.Activity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * Inflates the layout on first read and binds it through the binding's static bind(View).
 */
inline fun <reified VB : ViewBinding> Activity.bindingDelegate(@LayoutRes layoutId: Int): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) {
        VB::class.java.getMethod("bind", View::class.java)
            .invoke(null, layoutInflater.inflate(layoutId, null, false)) as VB
    }
