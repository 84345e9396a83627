/*
 * A RecyclerView adapter over a list of OutpatientService items. setServices replaces the list,
 * and each bind fills one ServiceViewHolder's binding from its item.
 */
package child.holder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemOutpatientServiceBinding
import app.ext.layoutInflater
import app.media.PageRouter
import com.evrodor.doctor.module.base.service.dynamic.model.OutpatientService

/**
 * The outpatient module's service rows: icon, title, content and the service button opening its btnUrl.
 */
class EntryViewHolder : RecyclerView.Adapter<EntryViewHolder.ServiceViewHolder>() {

    val services = ArrayList<OutpatientService>()

    /**
     * Copies the entries into the adapter's own list and redraws every row, since the whole
     * content may have changed.
     */
    fun setServices(list: List<OutpatientService>) {
        services.clear()
        services.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = services.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
        ServiceViewHolder(ItemOutpatientServiceBinding.inflate(parent.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val service = services[position]
        val binding = holder.binding
        binding.ivServiceIcon.setImageUri(service.icon)
        binding.tvServiceName.text = service.title
        binding.tvServiceContent.text = service.content
        binding.tvServiceSetting.text = service.btnName
        binding.tvServiceSetting.isVisible = service.btnName.isNotEmpty()
        // The listener is set again on every bind so that a recycled holder opens the URL of the
        // item it now shows.
        binding.tvServiceSetting.setOnClickListener { PageRouter.openUrl(it.context, service.btnUrl) }
        // The dashed divider shows under every row except the last. With three services, positions
        // 0 and 1 show it and position 2 hides it.
        binding.viewDashLine.isVisible = position < services.size - 1
    }

    class ServiceViewHolder(val binding: ItemOutpatientServiceBinding) : RecyclerView.ViewHolder(binding.root)
}
