/*
 * Reuses AreaWheelPicker's three wheels; setValues selects the left, middle and right positions
 * through setSelection, and DataAdapter is only a named subtype of AreaDataAdapter.
 */
package ics.datepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.evrodor.common.widget.location.AreaWheelPicker;

/**
 * The three wheels of WheelPickerDialog: those of AreaWheelPicker, filled by a DataAdapter.
 */
public class WheelPicker extends AreaWheelPicker {

    public WheelPicker(Context context) {
        super(context);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValues(int left, int middle, int right) {
        setSelection(left, middle, right);
    }

    public static abstract class DataAdapter extends AreaDataAdapter {
    }
}
