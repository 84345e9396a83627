package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.user.ui.GrowEquityServiceFragment
import com.evrodor.doctor.module.user.ui.TaskCenterFragment

/**
 * The two pages of the growth screen: the equity services, then the tasks. The screen's entry type
 * (1 or 2) is the number of the page it opens on.
 */
class GrowEquityPagerAdapter(
    private val activity: FragmentActivity,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == TYPE_SERVICES - 1) GrowEquityServiceFragment() else TaskCenterFragment()

    override fun getPageTitle(position: Int): CharSequence = activity.getString(
        if (position == TYPE_SERVICES - 1) R.string.grow_equity_tab_services else R.string.grow_equity_tab_tasks
    )

    companion object {
        const val TYPE_SERVICES = 1
        const val TYPE_TASKS = 2
    }
}
