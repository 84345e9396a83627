/*
 * Shows the home function grid and offers a one-time guide mask over the item whose functionCode
 * is "1012". bindFunctions passes the list to the grid and reports exposure. When the guide flag
 * is absent and the root is attached, it then posts showFunctionGuide so that the guide runs after
 * the current layout pass. showFunctionGuide finds the enclosing HomeFragment and asks its guide
 * window to show the mask, and setExposed reports exposure again whenever the row becomes exposed.
 */
package app.home.holder

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import app.guide.home.HomeFunctionIconGuide
import app.stats.ImageCacheUtils as Images
import com.evrodor.common.widget.Expandable
import com.evrodor.common.widget.guide.getOrCreateFragmentGuideWindow
import com.evrodor.doctor.module.base.model.FunctionItem
import com.evrodor.doctor.module.main.module.home.ui.HomeFragment
import app.binding.HomeDynamicFunctionBinding
import app.ext.getLayoutInflater

class FunctionViewHolder(val binding: HomeDynamicFunctionBinding) :
    RecyclerView.ViewHolder(binding.root), Expandable {

    fun bindFunctions(functionItems: List<FunctionItem>?) {
        binding.ryHospitalFunction.setFunctionList(functionItems)
        binding.ryHospitalFunction.reportExposure()
        // The flag is only read here, and a null list skips the guide.
        if (!Images.hasFlag("home_fragment_function_icon_guide") && binding.root.isAttachedToWindow && functionItems != null) {
            // This is -1 when no item has that code; getChildAt(-1) then returns null and no guide
            // is shown.
            val languageCenterIndex = functionItems.indexOfFirst { it.functionCode == "1012" }
            binding.root.post {
                showFunctionGuide(languageCenterIndex)
            }
        }
    }

    fun showFunctionGuide(position: Int) {
        val view = binding.ryHospitalFunction.getChildAt(position)
        if (view != null) {
            var fragment: HomeFragment? = null
            try {
                // findFragment throws IllegalStateException when no fragment hosts the view. The
                // loop climbs parentFragment, so a HomeFragment that hosts a nested fragment is
                // still found, and only the exact HomeFragment class matches.
                var parent: Fragment? = binding.root.findFragment<Fragment>()
                while (parent != null) {
                    if (parent.javaClass == HomeFragment::class.java) {
                        fragment = parent as HomeFragment
                        break
                    }
                    parent = parent.parentFragment
                }
            } catch (e: IllegalStateException) {
                // the view is not hosted by a fragment
            }
            if (fragment != null) {
                val guideWindow = fragment.getOrCreateFragmentGuideWindow()
                if (guideWindow != null) {
                    // addMasks may return null, in which case nothing is shown.
                    guideWindow.addMasks(HomeFunctionIconGuide(view))?.requestShow()
                }
            }
        }
    }

    override fun setExposed(exposed: Boolean) {
        if (exposed) {
            binding.ryHospitalFunction.reportExposure()
        }
    }


    companion object Factory {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = HomeDynamicFunctionBinding.inflate(
                parent.getLayoutInflater(), parent, false
            )
            return FunctionViewHolder(binding)
        }
    }
}
