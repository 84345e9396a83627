/*
 * Shows a full-width dialog at the bottom of the screen with two picker columns. setOptions fills
 * each column's values and unit. Confirm passes the chosen indexes and their strings to the
 * listener, then dismisses. Confirm reads each picker's displayedValues, so setOptions has to run
 * before the user can confirm.
 */
package app.tip

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import app.binding.DoublePickerDialogBinding

/**
 * 双列滚轮选择弹窗：两列各自一组选项和单位，确定时把两列选中的下标交给监听。
 */
class DoublePickerDialog(context: Context, title: String) : Dialog(context) {

    class PickerOptions(val first: PickerColumn, val second: PickerColumn) {
        class PickerColumn(val values: Array<String>, val unit: String)
    }

    private val binding = DoublePickerDialogBinding.inflate(layoutInflater)

    private var pickerListener: ((DoublePickerDialog, IntArray, Array<String>) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.title.text = title
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.confirmBtn.setOnClickListener {
            // With minValue 0 a picker's value is its index: with values ["1","2","3"] and "2"
            // chosen, this gives index 1 and the string "2".
            val indexs = intArrayOf(binding.onePicker.value, binding.twoPicker.value)
            val values = arrayOf(
                binding.onePicker.displayedValues[indexs[0]],
                binding.twoPicker.displayedValues[indexs[1]]
            )
            pickerListener?.invoke(this, indexs, values)
            dismiss()
        }
    }

    fun setOptions(options: PickerOptions) {
        // Each column is reset in this order: displayedValues cleared, range 0..size-1 set, then
        // the new values, so array and range match once it is done.
        binding.onePicker.displayedValues = null
        binding.onePicker.minValue = 0
        binding.onePicker.maxValue = options.first.values.size - 1
        binding.onePicker.displayedValues = options.first.values
        binding.unit1.text = options.first.unit
        binding.twoPicker.displayedValues = null
        binding.twoPicker.minValue = 0
        binding.twoPicker.maxValue = options.second.values.size - 1
        binding.twoPicker.displayedValues = options.second.values
        binding.unit2.text = options.second.unit
    }

    fun setPickerListener(listener: (DoublePickerDialog, IntArray, Array<String>) -> Unit) {
        pickerListener = listener
    }

    override fun show() {
        super.show()
        // This runs after super.show(), so every showing stretches the window to full width at
        // content height and pins it to the bottom.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }
}
