package com.evrodor.doctor.kotlin.ext

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ext.LazyFragmentViewBindingProperty
import app.ext.ViewBindingFragmentLambda
import com.evrodor.doctor.module.base.photopicker.PhotoPickFragment

/**
 * Same binding setup as ViewBindingFragment, applied to a photo-picking fragment base, so
 * subclasses get a lazily created binding from their constructor's binder.
 */
open class ViewBindingPhotoPickFragment<VB : ViewBinding>(
    private val layoutId: Int,
    viewBinder: (View) -> VB,
) : PhotoPickFragment() {
    val viewBinding: VB by LazyFragmentViewBindingProperty(ViewBindingFragmentLambda(viewBinder))

    override fun getLayoutId(): Int = layoutId
}
