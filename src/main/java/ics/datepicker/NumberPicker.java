package ics.datepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Number picker column of the picker dialogs.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
