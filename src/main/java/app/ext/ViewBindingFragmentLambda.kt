/*
 * Turns a fragment into its view binding by passing getFragmentContentView's view to viewBinder.
 */
package app.ext

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evrodor.doctor.module.base.ui.BaseFragment
import viewbinding.getFragmentContentView

/**
 * Binds a fragment's page view with viewBinder; for LazyFragmentViewBindingProperty.
 */
class ViewBindingFragmentLambda<F : BaseFragment, VB : ViewBinding>(private val viewBinder: (View) -> VB) : (F) -> VB {

    override fun invoke(fragment: F): VB {
        // A null view means the fragment has no content view yet, so the call fails at once with
        // IllegalStateException.
        val view = getFragmentContentView(fragment)
            ?: throw IllegalStateException("ViewBinding instance can only be used after Fragment#onCreateView()!")
        return viewBinder(view)
    }
}
