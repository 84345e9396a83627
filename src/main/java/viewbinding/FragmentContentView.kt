package viewbinding

import android.view.View
import com.evrodor.doctor.module.base.ui.BaseFragment

/**
 * The page view of a fragment (the inflated layout), or null before its view is created.
 */
fun getFragmentContentView(fragment: BaseFragment): View? = fragment.rootView
