/*
 * Three linked NumberPicker wheels, left to right province, city and district, whose labels come
 * from an AreaDataAdapter. setDataAdapter fills the left wheel and then the other two for its
 * first entry. After that, turning the left wheel rebuilds the middle and right wheels, and
 * turning the middle wheel rebuilds the right one. The values read back are indices into the
 * adapter's latest lists.
 */
package com.evrodor.common.widget.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evrodor.doctor.R;

import android.widget.NumberPicker;

/**
 * 地区选择器
 *
 */
public class AreaWheelPicker extends FrameLayout {

    public NumberPicker leftPicker;
    public NumberPicker middlePicker;
    public NumberPicker rightPicker;
    public AreaDataAdapter dataAdapter;

    public AreaWheelPicker(Context context) {
        super(context);
        initViews();
    }

    public AreaWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AreaWheelPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.area_wheel_picker_holo, this);
        leftPicker = (NumberPicker) findViewById(R.id.left_picker);
        middlePicker = (NumberPicker) findViewById(R.id.middle_picker);
        rightPicker = (NumberPicker) findViewById(R.id.right_picker);

        // One listener serves all three wheels. A change on the right wheel matches neither
        // branch, since no wheel depends on it.
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Equal values mean the wheel did not really move, so the dependent wheels are not
                // rebuilt.
                if (oldVal == newVal) {
                    return;
                }
                if (picker == leftPicker) {
                    // A new province resets the city and district wheels to their first rows.
                    initMiddleColumn(newVal, 0);
                } else if (picker == middlePicker) {
                    int column1 = leftPicker.getValue();
                    initRightColumn(column1, newVal, 0);
                }
            }
        };
        leftPicker.setOnValueChangedListener(listener);
        middlePicker.setOnValueChangedListener(listener);
        rightPicker.setOnValueChangedListener(listener);
    }

    public final void initLeftColumn() {
        // The old labels are cleared first so the range can change without the previous array
        // having to fit it; the labels are set again after the new maximum.
        leftPicker.setDisplayedValues(null);
        String[] columns = dataAdapter.getProvinceNames();
        leftPicker.setMinValue(0);
        leftPicker.setMaxValue(columns.length - 1);
        // Only the province wheel wraps around from its last entry to its first.
        leftPicker.setWrapSelectorWheel(true);
        leftPicker.setDisplayedValues(columns);
        leftPicker.setValue(0);
    }

    /**
     * column2 must be a valid index into the new city list. The district wheel is reset to its first
     * entry.
     */
    public final void initMiddleColumn(int column1, int column2) {
        // Same clear, resize and relabel order as the left wheel; this wheel does not wrap around.
        middlePicker.setDisplayedValues(null);
        String[] columns = dataAdapter.getCityNames(column1);
        middlePicker.setMinValue(0);
        middlePicker.setMaxValue(columns.length - 1);
        middlePicker.setWrapSelectorWheel(false);
        middlePicker.setDisplayedValues(columns);
        middlePicker.setValue(column2);
        initRightColumn(column1, column2, 0);
    }

    public final void initRightColumn(int column1, int column2, int column3) {
        rightPicker.setDisplayedValues(null);
        String[] columns = dataAdapter.getDistrictNames(column1, column2);
        rightPicker.setMinValue(0);
        rightPicker.setMaxValue(columns.length - 1);
        rightPicker.setWrapSelectorWheel(false);
        rightPicker.setDisplayedValues(columns);
        rightPicker.setValue(column3);
    }

    /**
     * The getters return positions, not ids; map them through the adapter's lists.
     */
    public int getLeftValue() {
        return leftPicker.getValue();
    }

    public int getMiddleValue() {
        return middlePicker.getValue();
    }

    public int getRightValue() {
        return rightPicker.getValue();
    }

    /**
     * Order matters: the left value is set first because the other wheels are rebuilt from it. The
     * right wheel is built twice, and the second build applies column3.
     */
    public void setSelection(int column1, int column2, int column3) {
        // setValue called from code does not fire the change listener, so the dependent wheels are
        // rebuilt explicitly below.
        leftPicker.setValue(column1);
        initMiddleColumn(column1, column2);
        initRightColumn(column1, column2, column3);
    }

    /**
     * The adapter must be set before any selection call, because every column build asks it for
     * labels.
     */
    public void setDataAdapter(AreaDataAdapter dataAdapter) {
        this.dataAdapter = dataAdapter;
        initLeftColumn();
        initMiddleColumn(0, 0);
    }

    public static abstract class AreaDataAdapter {
        public abstract String[] getProvinceNames();

        public abstract String[] getCityNames(int province);

        public abstract String[] getDistrictNames(int province, int city);
    }
}
