/*
 * Forwards each call to TaskPickers.INSTANCE, passing its arguments unchanged; the chosen value
 * comes back only through the given OnValueSetListener. The constructor is private, so the class
 * is used only through its static methods.
 */
package picker;

import android.content.Context;

import com.evrodor.doctor.module.base.model.AppointmentPositionInfo;
import com.evrodor.doctor.module.base.model.Department;
import com.evrodor.doctor.module.base.model.KeyValueInfo;

import java.util.List;

import ics.datepicker.ValuePickerDialog;
import task.TaskPickers;

/**
 * The profile's option pickers (job title, position, station) under the name the profile screen
 * uses: the same pickers as registration's {@link TaskPickers}, to which each hands on.
 */
public final class OptionPickers {

    private OptionPickers() {
    }

    public static void showJobPicker(Context context, String title, int currentCode, List<KeyValueInfo> jobs,
                                     ValuePickerDialog.OnValueSetListener listener) {
        TaskPickers.INSTANCE.showJobTitle(context, title, currentCode, jobs, listener);
    }

    public static void showPositionPicker(Context context, String title, String currentCode,
                                          List<AppointmentPositionInfo> positions,
                                          ValuePickerDialog.OnValueSetListener listener) {
        // Positions are keyed by a String code, while jobs and stations use an int code.
        TaskPickers.INSTANCE.showPosition(context, title, currentCode, positions, listener);
    }

    public static void showStationPicker(Context context, String title, int currentCode, List<Department> stations,
                                         ValuePickerDialog.OnValueSetListener listener) {
        // The station picker hands on to TaskPickers.showJobStation with a list of Department.
        TaskPickers.INSTANCE.showJobStation(context, title, currentCode, stations, listener);
    }
}
