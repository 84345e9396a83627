/*
 * Binds each vaccine to a row showing its group name and its month-age range joined by a hyphen,
 * and reports taps on the edit and delete icons by adapter position. Each tap is tracked first and
 * then forwarded to the matching listener, if one is set.
 */
package app.reminder2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tracking.TrackClick
import tracking.ClickTracker
import com.evrodor.doctor.module.base.service.cynelin.model.SpecialVaccineInfo.Vaccine
import app.adapter.ItemListAdapter
import app.binding.ReminderRulesSettingSpecialVaccineItemLayoutBinding
import app.ext.inflater

/**
 * Lists special vaccines with their month age range and edit/delete actions.
 */
class SpecialVaccineAdapter : ItemListAdapter<SpecialVaccineAdapter.VaccineViewHolder, Vaccine>() {

    /**
     * Called with the position of a tapped edit icon.
     */
    var onFirstClickListener: ((pos: Int) -> Unit)? = null

    @TrackClick
    private fun onFirstClick(position: Int, view: View) {
        ClickTracker.trackViewOnClick(view)
        onFirstClickListener?.invoke(position)
    }

    /**
     * Called with the position of a tapped delete icon.
     */
    var onSecondClickListener: ((pos: Int) -> Unit)? = null

    @TrackClick
    private fun onSecondClick(position: Int, view: View) {
        ClickTracker.trackViewOnClick(view)
        onSecondClickListener?.invoke(position)
    }

    override fun onBindViewHolder(holder: VaccineViewHolder, position: Int) {
        val vaccine = items[position]
        holder.binding.vaccineName.text = vaccine.groupName
        // For example, minMonthAgeStr "6" and maxMonthAgeStr "12" produce "6-12".
        holder.binding.monthAgeText.text =
            vaccine.minMonthAgeStr + "-" + vaccine.maxMonthAgeStr
        // Listeners are set again on each bind, so a recycled row reports the position it was last
        // bound to.
        holder.binding.editIcon.setOnClickListener {
            onFirstClick(position, it)
        }
        holder.binding.deleteIcon.setOnClickListener {
            onSecondClick(position, it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VaccineViewHolder {
        return VaccineViewHolder(
            ReminderRulesSettingSpecialVaccineItemLayoutBinding.inflate(
                parent.inflater,
                parent,
                false
            )
        )
    }

    class VaccineViewHolder(val binding: ReminderRulesSettingSpecialVaccineItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
