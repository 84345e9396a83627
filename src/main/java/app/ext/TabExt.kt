/*
 * Registers tab listeners on a TabLayout from lambdas and returns each listener, so callers can
 * remove it later.
 */
package app.ext

import tracking.ClickTracker
import tracking.TrackClick
import com.google.android.material.tabs.TabLayout

fun TabLayout.addOnTabSelectedListener(
    onTabReselected: (TabLayout.Tab?) -> Unit = IgnoreReselected::ignoreTab,
    onTabUnselected: (TabLayout.Tab?) -> Unit = IgnoreUnselected::ignoreTab,
    onTabSelected: (TabLayout.Tab?) -> Unit = IgnoreSelected::ignoreTab
): TabLayout.OnTabSelectedListener {
    // A callback the caller leaves out keeps its no-op default; the inner call resolves to
    // TabLayout's own method that takes a listener.
    return ForwardingTabListener(onTabReselected, onTabUnselected, onTabSelected).also { addOnTabSelectedListener(it) }
}

inline fun TabLayout.addOnTabSelected(crossinline onTabSelected: (TabLayout.Tab?) -> Unit): TabLayout.OnTabSelectedListener {
    // The lambda is crossinline because it is called from inside this anonymous listener, not
    // directly in the inlined body.
    return object : TabLayout.OnTabSelectedListener {
        @TrackClick
        override fun onTabSelected(tab: TabLayout.Tab?) {
            ClickTracker.trackViewOnClick(this, tab)
            onTabSelected(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

    }.also { addOnTabSelectedListener(it) }
}
