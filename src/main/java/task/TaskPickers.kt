package task

import android.content.Context
import com.evrodor.doctor.module.base.model.AppointmentPositionInfo
import com.evrodor.doctor.module.base.model.Department
import com.evrodor.doctor.module.base.model.KeyValueInfo
import ics.datepicker.ValuePickerDialog

/**
 * One-column pickers of the registration profile: position, job title and department. Each shows
 * the names of its options with the current one selected (the first when none matches) and hands
 * the chosen index to the listener.
 */
object TaskPickers {

    fun showPosition(context: Context, title: String, selectedCode: String, data: List<AppointmentPositionInfo>, listener: ValuePickerDialog.OnValueSetListener) {
        show(context, title, data.map { it.name }, data.indexOfFirst { it.code == selectedCode }, listener)
    }

    fun showJobTitle(context: Context, title: String, selectedCode: Int, data: List<KeyValueInfo>, listener: ValuePickerDialog.OnValueSetListener) {
        show(context, title, data.map { it.name }, data.indexOfFirst { it.code == selectedCode }, listener)
    }

    fun showJobStation(context: Context, title: String, selectedCode: Int, data: List<Department>, listener: ValuePickerDialog.OnValueSetListener) {
        show(context, title, data.map { it.departmentName }, data.indexOfFirst { it.departmentCode == selectedCode }, listener)
    }

    private fun show(context: Context, title: String, names: List<String?>, selected: Int, listener: ValuePickerDialog.OnValueSetListener) {
        if (names.isEmpty()) {
            return
        }
        val dialog = ValuePickerDialog(context, title)
        dialog.setAdapter(ValuePickerDialog.ValueAdapter(names.map { it.orEmpty() }.toTypedArray()))
        dialog.setValue(maxOf(selected, 0))
        dialog.setValueListener(listener)
        dialog.show()
    }
}
