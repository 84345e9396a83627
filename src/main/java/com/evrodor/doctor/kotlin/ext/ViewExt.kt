package com.evrodor.doctor.kotlin.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ext.LazyCardViewBindingProperty
import kotlin.properties.ReadOnlyProperty

fun View.gone() {
    visibility = View.GONE
}

fun View.visiable() {
    visibility = View.VISIBLE
}

/**
 * Inflates the binding's layout into this view on first read, through the binding's static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
inline fun <reified VB : ViewBinding> ViewGroup.viewBinding(): ReadOnlyProperty<ViewGroup, VB> {
    return LazyCardViewBindingProperty { view: ViewGroup ->
        VB::class.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(view.context), view, true) as VB
    }
}
