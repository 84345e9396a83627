package picker;

import android.content.Context;

import com.evrodor.doctor.module.base.model.AppointmentPositionInfo;
import com.evrodor.doctor.module.base.model.Department;
import com.evrodor.doctor.module.base.model.KeyValueInfo;

import java.util.List;

import ics.datepicker.ValuePickerDialog;

/**
 * Bottom pickers of one list of options (job title, position, station): the option whose code is
 * the current one starts selected, and the listener gets the index picked in the list.
 */
public final class OptionPickers {

    private OptionPickers() {
    }

    public static ValuePickerDialog showJobPicker(Context context, String title, int currentCode, List<KeyValueInfo> jobs,
                                                  ValuePickerDialog.OnValueSetListener listener) {
        String[] labels = new String[jobs.size()];
        int current = 0;
        for (int i = 0; i < labels.length; i++) {
            labels[i] = jobs.get(i).name;
            if (jobs.get(i).code == currentCode) {
                current = i;
            }
        }
        return show(context, title, labels, current, listener);
    }

    public static ValuePickerDialog showPositionPicker(Context context, String title, String currentCode,
                                                       List<AppointmentPositionInfo> positions,
                                                       ValuePickerDialog.OnValueSetListener listener) {
        String[] labels = new String[positions.size()];
        int current = 0;
        for (int i = 0; i < labels.length; i++) {
            labels[i] = positions.get(i).name;
            if (currentCode.equals(positions.get(i).code)) {
                current = i;
            }
        }
        return show(context, title, labels, current, listener);
    }

    public static ValuePickerDialog showStationPicker(Context context, String title, int currentCode, List<Department> stations,
                                                      ValuePickerDialog.OnValueSetListener listener) {
        String[] labels = new String[stations.size()];
        int current = 0;
        for (int i = 0; i < labels.length; i++) {
            labels[i] = stations.get(i).getDepartmentName();
            if (stations.get(i).getDepartmentCode() == currentCode) {
                current = i;
            }
        }
        return show(context, title, labels, current, listener);
    }

    private static ValuePickerDialog show(Context context, String title, String[] labels, int current,
                                          ValuePickerDialog.OnValueSetListener listener) {
        ValuePickerDialog dialog = new ValuePickerDialog(context, title);
        if (labels.length > 0) {
            dialog.setAdapter(new ValuePickerDialog.ValueAdapter(labels));
            dialog.setValue(current);
        }
        dialog.setValueListener(listener);
        dialog.show();
        return dialog;
    }
}
