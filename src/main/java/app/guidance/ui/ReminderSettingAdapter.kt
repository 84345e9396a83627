/*
 * Renders reminder setting sections, each a titled card holding a nested ModeOptionAdapter list of
 * that slot's modes. The slot index is passed on as the display style. Check changes from any
 * nested row come back through the holder's callback. The callback sorts the mode code into one of
 * two code sets by that index, then publishes both sets on selectionFlow. A collector therefore
 * sees the whole current selection after each change.
 */
package app.guidance.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemListAdapter
import app.adapter.Slot
import app.binding.ReminderFoundationBinding
import app.ext.inflater
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.ObmetixSettingContent
import kotlinx.coroutines.flow.MutableSharedFlow

class ReminderSettingAdapter : ItemListAdapter<ReminderSettingHolder, Slot>() {

    val checkedTypeCodes: MutableSet<Int> = mutableSetOf()

    val checkedMethodCodes: MutableSet<Int> = mutableSetOf()

    /**
     * A replay of 1 gives a new collector the latest pair. The pair holds these same mutable sets,
     * not copies, so later changes also show through an earlier emission.
     */
    val selectionFlow = MutableSharedFlow<Pair<Set<Int>, Set<Int>>>(1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderSettingHolder {
        val binding = ReminderFoundationBinding.inflate(parent.context.inflater, parent, false)
        return ReminderSettingHolder(binding) { view, isChecked, groupType ->
            val mode = view.tag as ObmetixSettingContent.Mode
            // Group 1 is the name source section, every other group is a reminder method
            if (groupType == 1) {
                if (isChecked) {
                    checkedTypeCodes.add(mode.code)
                } else {
                    checkedTypeCodes.remove(mode.code)
                }
            } else {
                if (isChecked) {
                    checkedMethodCodes.add(mode.code)
                } else {
                    checkedMethodCodes.remove(mode.code)
                }
            }
            selectionFlow.tryEmit(Pair(checkedTypeCodes, checkedMethodCodes))
        }
    }

    override fun onBindViewHolder(holder: ReminderSettingHolder, position: Int) {
        val slot = getItem(position)
        // A payload that is not a List yields an empty nested list.
        val modules = slot.payload as? List<ObmetixSettingContent.Mode> ?: emptyList()
        val binding = holder.binding
        if (slot.index == 1) {
            binding.tvModuleTitle.text = "名单来源"
            binding.tvModuleTitle.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reminder_name_source,
                0, 0, 0
            )
        } else {
            binding.tvModuleTitle.text = "提醒方式"
            binding.tvModuleTitle.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reminder_method,
                0, 0, 0
            )
        }
        binding.rvModule.layoutManager =
            LinearLayoutManager(binding.root.context)
        // Each bind builds a fresh nested adapter, so its unchecked set starts empty and every
        // mode is set checked again; any box that changes state by this is reported through the
        // callback.
        val moduleAdapter = ModeOptionAdapter(
            modules,
            slot.index,
            holder.checkedChangeListener
        )
        binding.rvModule.adapter = moduleAdapter
    }
}
