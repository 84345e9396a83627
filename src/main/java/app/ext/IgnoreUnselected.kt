/*
 * Holds a no-op unselection callback used as a default in addOnTabSelectedListener.
 */
package app.ext

import com.google.android.material.tabs.TabLayout

internal object IgnoreUnselected {

    @JvmStatic
    fun ignoreTab(tab: TabLayout.Tab?) {
        //do nothing
    }

}
