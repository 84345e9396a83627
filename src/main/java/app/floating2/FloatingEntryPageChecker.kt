/*
 * Base for features that put a floating entry on a page: it collects the provider's flow for an
 * activity or fragment and passes each page value to display with the screen's root view.
 * Collection lives in the screen's lifecycleScope.
 */
package app.floating2

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.share.StatisticsFragment
import com.evrodor.doctor.module.base.ui.BaseActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class FloatingEntryPageChecker<T> {
    abstract fun display(
        lifecycleOwner: LifecycleOwner,
        parent: ViewGroup,
        result: T,
    )

    abstract val provider: PageProvider<T>

    fun checkActivity(activity: BaseActivity) {
        // flowWithLifecycle runs the upstream only while at least RESUMED and restarts it on each
        // resume, so the matcher lookup or listener repeats.
        provider.forActivity(activity).flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
                .onEach {
                    display(activity, activity.rootView, it)
                }.launchIn(activity.lifecycleScope)
    }

    fun checkFragment(fragment: StatisticsFragment) {
        provider.forFragment(fragment).flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
                .onEach {
                    display(fragment, fragment.rootLayout, it)
                }.launchIn(fragment.lifecycleScope)

    }
}
