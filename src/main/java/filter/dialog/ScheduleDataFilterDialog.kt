/*
 * Shows a single-choice picker with an "all" row followed by one row per term name, and starts on
 * the row of the checked term. Choosing a row clears every checked flag on both the cloned working
 * list and the source list. It then checks the chosen index in both lists and passes the clone to
 * onConfirm, or passes null when the "all" row is chosen.
 */
package filter.dialog

import androidx.appcompat.app.AppCompatActivity

import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.Terms
import ics.datepicker.ValuePickerDialog

/**
 * 排期筛选弹窗
 */
class ScheduleDataFilterDialog(
    private val context: AppCompatActivity,
    private val srcDataList: List<Terms>,
    private val onConfirm: (Terms?) -> Unit
) {
    /**
     * Each source item is cloned; the callback receives clones, while checked flags are copied
     * back onto the source list by index.
     */
    private val termsCopy: List<Terms> = srcDataList.map { it.clone() as Terms }.toMutableList()

    fun showFilterPicker() {
        // Slot 0 is the "all" row, so each term moves up one slot: 3 terms give 4 options, and the
        // term at index 2 sits at slot 3.
        val options = arrayOfNulls<String>(termsCopy.size + 1)
        options[0] = context.getString(R.string.all)
        var currentIndex = 0

        termsCopy.forEachIndexed { index, terms ->
            options[index + 1] = terms.name
            // When several terms are checked the last one wins; when none are, the picker starts
            // on "all" (0).
            if (terms.isChecked) {
                currentIndex = index + 1
            }
        }

        val dialog = ValuePickerDialog(context)
        dialog.setAdapter(ValuePickerDialog.ValueAdapter(options))
        dialog.setValueListener { _, position ->
            // 清理选中状态
            termsCopy.forEach { it.isChecked = false }
            
            if (position > 0) {
                // Maps the picker row back to a list index, e.g. row 3 becomes index 2.
                val regionPos = position - 1
                termsCopy[regionPos].isChecked = true
                srcDataList.forEachIndexed { index, terms ->
                    terms.isChecked = (index == regionPos)
                }
                onConfirm(termsCopy[regionPos])
            } else {
                srcDataList.forEach { it.isChecked = false }
                srcDataList.toList()
                onConfirm(null)
            }
        }
        dialog.show()
        dialog.setValue(currentIndex)
    }
}
