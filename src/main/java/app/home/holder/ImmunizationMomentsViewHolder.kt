/*
 * Binds a home list item to one of two alternative views. When the wrapped payload is an
 * ImmunizationMoment, it fills and shows immunizationMoment; otherwise it shows
 * immunizationMomentBind instead. create inflates the binding unattached, for RecyclerView to add.
 */
package app.home.holder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImmunizationMomentsBinding
import app.ext.inflater
import com.evrodor.doctor.module.base.service.dynamic.model.ImmunizationMoment
import home2.HomeDynamicModuleWrapper
import home2.HomeListItemData

class ImmunizationMomentsViewHolder(
    val viewbinding: ImmunizationMomentsBinding
) : RecyclerView.ViewHolder(viewbinding.root) {

    fun bind(itemData: HomeListItemData) {
        // Data that is not a HomeDynamicModuleWrapper returns without touching either view, so
        // visibility stays as the previous bind left it.
        val data = itemData.data as? HomeDynamicModuleWrapper<*> ?: return
        val imIntroduceInfo = data.data as? ImmunizationMoment

        val config = data.dynamicModule
        // Each branch sets both visibilities, so a reused holder shows exactly one of the two
        // views.
        if (imIntroduceInfo != null) {
            viewbinding.immunizationMoment.isVisible = true
            viewbinding.immunizationMomentBind.isVisible = false
            viewbinding.immunizationMoment.bindMoment(config, imIntroduceInfo)
        } else {
            viewbinding.immunizationMoment.isVisible = false
            viewbinding.immunizationMomentBind.isVisible = true
        }
    }

    companion object {
        fun create(parent: ViewGroup): ImmunizationMomentsViewHolder {
            val binding =
                ImmunizationMomentsBinding.inflate(parent.inflater, parent, false)

            return ImmunizationMomentsViewHolder(binding)
        }
    }
}
