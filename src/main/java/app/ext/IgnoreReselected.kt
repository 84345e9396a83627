/*
 * Holds a no-op reselection callback used as a default in addOnTabSelectedListener.
 */
package app.ext

import com.google.android.material.tabs.TabLayout

internal object IgnoreReselected {

    @JvmStatic
    fun ignoreTab(tab: TabLayout.Tab?) {
        //do nothing
    }

}
