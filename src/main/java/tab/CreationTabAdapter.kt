package tab

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import app.adapter.FragmentPagerMapAdapter
import com.evrodor.doctor.module.creation.ui.fragment.CreationHomeFragment
import com.evrodor.doctor.module.parent.ui.activity.ParentCourseHomeFragment

/**
 * Pages of the creation home, one per CreationTab: type 0 shows the parent class, any other type
 * the doctor's science works. Each page gets the uri the screen was opened with as argument "uri".
 */
class CreationTabAdapter(context: Context, fm: FragmentManager) : FragmentPagerMapAdapter(context, fm) {

    private val tabs = mutableListOf<CreationTab>()
    private var uri = ""

    fun setTabs(tabs: List<CreationTab>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
        notifyDataSetChanged()
    }

    fun setUri(uri: String) {
        this.uri = uri
    }

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].title

    override fun getFragmentClass(position: Int): Class<*> =
        if (tabs[position].type == 0) ParentCourseHomeFragment::class.java else CreationHomeFragment::class.java

    // Pages are named by their tab type, so a page keeps its fragment when tabs are added before it.
    override fun getItemIdForPosition(position: Int): Long = tabs[position].type.toLong()

    // A new tab list re-makes the pages.
    override fun getItemPositionBase(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun onFragmentCreated(position: Int, f: Fragment) {
        f.arguments = Bundle().apply { putString("uri", uri) }
        super.onFragmentCreated(position, f)
    }
}
