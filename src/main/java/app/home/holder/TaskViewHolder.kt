/*
 * Shows a task card when the wrapped payload casts to a list of TaskEntity, and a certificate view
 * otherwise, switching visibility on each bind. Exposure calls through Expandable go to whichever
 * view is visible, so setExposed relies on bind having run first.
 */
package app.home.holder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.DynamicTaskBinding
import app.ext.inflater
import com.evrodor.common.widget.Expandable
import home2.HomeDynamicModuleWrapper
import home2.HomeListItemData

class TaskViewHolder(
    val binding: DynamicTaskBinding
) : RecyclerView.ViewHolder(binding.root), Expandable {

    fun bind(itemData: HomeListItemData) {
        val data = itemData.data as? HomeDynamicModuleWrapper<*> ?: return

        // The cast is unchecked because of type erasure, so any List passes whatever its elements
        // are, and only a non-list or null payload selects the certificate view.
        val taskInfos = data.data as? List<com.evrodor.doctor.module.base.service.growequity.model.TaskEntity>

        if (taskInfos != null) {
            binding.tcvTask.isVisible = true
            binding.taskCertifcateView.isVisible = false

            binding.tcvTask.setModuleDate(data.dynamicModule)
            binding.tcvTask.setCardData(taskInfos)
            binding.tcvTask.setExposed(true)
        } else {
            binding.tcvTask.isVisible = false
            binding.taskCertifcateView.isVisible = true
        }

    }

    // Forwards to whichever of the two views is currently shown.
    override fun setExposed(exposed: Boolean) {
        if (binding.tcvTask.isVisible) {
            binding.tcvTask.setExposed(exposed)
        } else {
            binding.taskCertifcateView.setExposed(exposed)
        }
    }

    companion object {
        fun create(parent: ViewGroup): TaskViewHolder {
            val binding = DynamicTaskBinding.inflate(parent.inflater, parent, false)

            return TaskViewHolder(binding)
        }
    }
}
