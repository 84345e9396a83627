/*
 * Adapts three lambdas to TabLayout.OnTabSelectedListener, passing each tab event to its own
 * lambda; only a selection is first reported to ClickTracker, with this listener and the tab.
 */
package app.ext

import tracking.ClickTracker
import tracking.TrackClick
import com.google.android.material.tabs.TabLayout

internal class ForwardingTabListener(
    private val onReselected: (TabLayout.Tab?) -> Unit,
    private val onUnselected: (TabLayout.Tab?) -> Unit,
    private val onSelected: (TabLayout.Tab?) -> Unit
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
        onReselected(tab)
    }

    @TrackClick
    override fun onTabSelected(tab: TabLayout.Tab?) {
        ClickTracker.trackViewOnClick(this, tab)
        onSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        onUnselected(tab)
    }

}
