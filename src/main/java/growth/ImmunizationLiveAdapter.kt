/*
 * Binds a list of live courses to RecyclerView rows. The given items are copied into the adapter's
 * own list, so later changes to the caller's list don't show until setList runs again. Each row
 * loads the promo image or else the user icon, and opens the course's program url on tap.
 */
package growth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLayoutImmunizationLiveBinding
import app.media.PageRouter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.dynamic.model.CurriculumData

/**
 * The live courses of the home "immunization moments" card: cover, name, start day and status;
 * a tap opens the course page.
 */
class ImmunizationLiveAdapter : RecyclerView.Adapter<ImmunizationLiveAdapter.LiveHolder>() {

    private val items = ArrayList<CurriculumData>()

    fun setList(list: List<CurriculumData>?) {
        // A null list clears the rows, and the whole list is redrawn on every call.
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveHolder =
        LiveHolder(ItemLayoutImmunizationLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LiveHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // The promo chart url is used when it is not null; otherwise the user icon is loaded, with
        // the placeholder drawable passed along.
        binding.ivLiveIcon.loadUrl(item.propagandaChartUrl ?: item.userIcon, R.drawable.placeholder_image)
        binding.tvLiveName.text = item.name
        // Status 0 shows the start time; any other status shows the status text.
        binding.tvLiveStatus.text = if (item.status == 0) item.getLiveTime() else item.getLiveStatus()
        // 直播中 shows the animated icon and dot.
        binding.lottieIconView.isVisible = item.status == 1
        binding.dotView.isVisible = item.status == 1
        binding.root.setOnClickListener { PageRouter.openUrl(it.context, item.programUrl) }
    }

    class LiveHolder(val binding: ItemLayoutImmunizationLiveBinding) : RecyclerView.ViewHolder(binding.root)
}
