/*
 * Fragment base that takes its layout id and a view-to-binding function in the constructor, and
 * exposes a binding created lazily from that function.
 */
package com.evrodor.doctor.kotlin.ext

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ext.LazyFragmentViewBindingProperty
import app.ext.ViewBindingFragmentLambda
import app.share.StatisticsFragment

open class ViewBindingFragment<VB : ViewBinding>(
    private val layoutId: Int,
    viewBinder: (View) -> VB,
) : StatisticsFragment() {
    val viewBinding: VB by LazyFragmentViewBindingProperty(ViewBindingFragmentLambda(viewBinder))

    override fun getLayoutId(): Int = layoutId
}
