/*
 * Shows vaccine groups as checkbox rows where checking a row unchecks the previously selected one.
 * selectedPosition tracks the selected index, and onCheckedListener is told of each change. A code
 * given to setPendingGroupCode is checked and reported when a row with that code is next bound.
 */
package cynelin.vaccine

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.binding.CheckboxLeftItemBinding
import app.ext.getDimensionPixelSize
import app.ext.inflater
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.VaccineGroupInfo

class VaccineGroupAdapter :
    ItemListAdapter<VaccineGroupAdapter.SpecialVaccViewHolder, VaccineGroupInfo.Detail>() {

    private var pendingGroupCode: String? = null
    var onCheckedListener: ((position: Int, checked: Boolean) -> Unit)? = null

    var selectedPosition = -1
        private set

    fun setPendingGroupCode(groupCode: String?) {
        this.pendingGroupCode = groupCode
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialVaccViewHolder {
        val binding = CheckboxLeftItemBinding.inflate(parent.inflater, parent, false)
        return SpecialVaccViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpecialVaccViewHolder, position: Int) {
        val detail = dataSource[position]
        val binding = holder.viewBinding
        binding.nameText.setText(detail.groupName)
        binding.root.setOnClickListener {
            binding.checkBox.toggle()
        }

        // The old listener is detached first, so restoring the box state below neither runs the
        // selection logic nor calls onCheckedListener.
        binding.checkBox.setOnCheckedChangeListener(null)

        // The pending code is consumed on the first matching bind; if no bound row matches, it
        // stays pending.
        if (pendingGroupCode != null && pendingGroupCode == detail.groupCode) {
            detail.isChecked = true
            pendingGroupCode = null
            selectedPosition = position
            onCheckedListener?.invoke(position, true)
        }

        binding.checkBox.setCheckedImmediately(detail.isChecked)
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            detail.isChecked = isChecked
            // Example: with row 2 selected, checking row 5 clears row 2's data, rebinds row 2 and
            // makes 5 the selected row. Unchecking row 5 then resets selectedPosition to -1.
            if (selectedPosition == position) {
                selectedPosition = -1
            } else if (selectedPosition != -1) {
                dataSource[selectedPosition].isChecked = false
                notifyItemChanged(selectedPosition)
                selectedPosition = position
            } else {
                selectedPosition = position
            }
            onCheckedListener?.invoke(position, isChecked)
        }

        holder.updateItemMargin(position, dataSource.lastIndex)
    }

    data class SpecialVaccViewHolder(val viewBinding: CheckboxLeftItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The root gets MarginLayoutParams here because updateItemMargin casts to that type.
         */
        init {
            viewBinding.root.setBackgroundResource(R.color.white)
            viewBinding.root.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        /**
         * Only the first row gets a top margin and only the last a bottom margin. A single row is
         * both, but the first branch wins, so it gets only the top margin.
         */
        fun updateItemMargin(position: Int, lastPosition: Int) {
            val viewParams = viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            if (position == 0) {
                viewParams.topMargin = getDimensionPixelSize(R.dimen.dp_20)
                viewParams.bottomMargin = 0
            } else if (position == lastPosition) {
                viewParams.topMargin = 0
                viewParams.bottomMargin = getDimensionPixelSize(R.dimen.dp_40)
            } else {
                viewParams.topMargin = 0
                viewParams.bottomMargin = 0
            }
            viewBinding.root.layoutParams = viewParams
        }
    }

}
