/*
 * Shows a bottom-anchored dialog with up to three NumberPicker columns fed by a `PickerAdapter`,
 * and reports the chosen numbers and unit labels through a `ResultListener`. The constructor runs
 * `init`, which inflates the layout, stretches it to the display width and finds the pickers and
 * unit views. `setAdapter` then fills the pickers through `populatePickers`, so `setValues` must
 * be called after `setAdapter`, because `populatePickers` resets each picker to 0. Columns with no
 * labels are hidden, and they read back as -1 and an empty unit. Every button click dismisses the
 * dialog, but only the confirm button reaches the listener.
 */
package ics.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evrodor.doctor.R;

import tracking.ClickTracker;
import tracking.TrackClick;
/**
 * 工具弹窗
 */
public class PickerDialog extends Dialog {

    public NumberPicker firstPicker;
    public NumberPicker secondPicker;
    public NumberPicker thirdPicker;
    public TextView firstUnitText;
    public TextView secondUnitText;
    public TextView thirdUnitText;
    public PickerAdapter adapter;
    public ResultListener resultListener;
    /**
     * Kept as a field so that the shared click listener can tell confirm apart from cancel by view
     * id.
     */
    public View confirmButton;

    public PickerDialog(Context context, String title){
        this(context,R.style.BottomDialog,title);
    }

    public PickerDialog(Context context, int themeResId,String title) {
        super(context, themeResId);
        init(title);
    }

    public void onButtonClick(DialogInterface dialog, int which) {

    }

    /**
     * Shared by the confirm and cancel buttons. It always cancels the dialog first, then calls the
     * listener only for the confirm id. The picker views still hold their values after cancelling,
     * so they can be read after the dialog closes.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        @TrackClick
        public void onClick(View v) {
            ClickTracker.trackViewOnClick(v);
            cancel();
            if (v.getId() == confirmButton.getId() && resultListener != null) {
                resultListener.onPicked(PickerDialog.this, getPickerValues(), getUnits());
            }
        }
    };


    /**
     * 返回各列的单位
     */
    public String[] getUnits() {
        String[] data;
        data = new String[3];
        if (firstUnitText != null && firstUnitText.getVisibility() == View.VISIBLE) {
            data[0] = firstUnitText.getText().toString();
        } else {
            data[0] = "";
        }
        if (secondUnitText != null && secondUnitText.getVisibility() == View.VISIBLE) {
            data[1] = secondUnitText.getText().toString();
        } else {
            data[1] = "";
        }
        if (thirdUnitText != null && thirdUnitText.getVisibility() == View.VISIBLE) {
            data[2] = thirdUnitText.getText().toString();
        } else {
            data[2] = "";
        }
        return data;
    }

    /**
     * 返回当前选中的值
     */
    public int[] getPickerValues() {
        int[] data = new int[3];
        if (firstPicker != null && firstPicker.getVisibility() == View.VISIBLE
                && findViewById(R.id.item_picker1_layout).getVisibility() == View.VISIBLE) {
            data[0] = firstPicker.getValue();
        } else {
            data[0] = -1;
        }
        if (secondPicker != null && secondPicker.getVisibility() == View.VISIBLE
                && findViewById(R.id.item_picker2_layout).getVisibility() == View.VISIBLE) {
            data[1] = secondPicker.getValue();
        } else {
            data[1] = -1;
        }

        if (thirdPicker != null && thirdPicker.getVisibility() == View.VISIBLE
                && findViewById(R.id.item_picker3_layout).getVisibility() == View.VISIBLE) {
            data[2] = thirdPicker.getValue();
        } else {
            data[2] = -1;
        }
        return data;
    }

    /**
     * Sets the window to the bottom with zero decor padding, then inflates the layout. The root is
     * widened to the full display width so that the sheet spans the screen. The pickers and unit
     * views are looked up through the dialog only after `setContentView`, because before that call
     * the dialog has no content to search.
     */
    public final void init(String title) {
        Context context = getContext();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final WindowManager.LayoutParams params = window.getAttributes();
        // 设置宽度，先全屏
        View bg = window.getDecorView();
        bg.setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_picker, null);
        TextView titleTxt = (TextView) view.findViewById(R.id.tv_title);
        confirmButton = view.findViewById(R.id.btn_confirm);
        View cancelButton = view.findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        setContentView(view);
        view.findViewById(R.id.root_layout).getLayoutParams().width = display.getWidth();
        titleTxt.setText(title);
        firstPicker = (NumberPicker) findViewById(R.id.number_picker_1);
        secondPicker = (NumberPicker) findViewById(R.id.number_picker_2);
        thirdPicker = (NumberPicker) findViewById(R.id.number_picker_3);
        firstUnitText = (TextView) findViewById(R.id.text_unit_1);
        secondUnitText = (TextView) findViewById(R.id.text_unit_2);
        thirdUnitText = (TextView) findViewById(R.id.text_unit_3);
    }

    /**
     * 默认参数设置
     */
    public void setValues(int value_1, int value_2, int value_3) {
        firstPicker.setValue(value_1);
        secondPicker.setValue(value_2);
        thirdPicker.setValue(value_3);
    }

    /**
     * Requires that the constructor has run, and that the adapter is non-null, because
     * `populatePickers` dereferences both.
     */
    public void setAdapter(PickerAdapter adapter) {
        this.adapter = adapter;
        populatePickers();
    }

    /**
     * 每个滚动选择器的三维表格的值
     */
    public static class PickerAdapter {
        public Column firstColumn;
        public Column secondColumn;
        public Column thirdColumn;

        public PickerAdapter(Column firstColumn,Column secondColumn,Column thirdColumn){
            this.firstColumn = firstColumn;
            this.secondColumn = secondColumn;
            this.thirdColumn = thirdColumn;
        }

        public static Column getFirstColumn(PickerAdapter pickerAdapter){
            return pickerAdapter.firstColumn;
        }

        public static Column getSecondColumn(PickerAdapter pickerAdapter){
            return pickerAdapter.secondColumn;
        }

        public static Column getThirdColumn(PickerAdapter pickerAdapter){
            return pickerAdapter.thirdColumn;
        }

        /**
         * @return 取出滚动选择器的三维表格的值
         */
        public String[] getFirstValues() {
            return firstColumn != null ? firstColumn.values : null;
        }

        /**
         * @return 取出滚动选择器的三维表格的值
         */
        public String[] getSecondValues() {
            return secondColumn != null ? secondColumn.values : null;
        }

        /**
         * @return 取出滚动选择器的三维表格的值
         */
        public String[] getThirdValues() {
            return thirdColumn != null ? thirdColumn.values : null;
        }

        /**
         * `values` are numeric labels that must parse as integers. `unit` is the text shown beside
         * the column when it is non-empty.
         */
        public static class Column {
            public String[] values;
            public String unit;
            public Column(String[] values, String unit) {
                this.values = values;
                this.unit = unit;
            }
        }
    }



    public void setDimAmount(float dimAmount) {
        this.getWindow().setDimAmount(dimAmount);
    }


    /**
     * For each of the three columns, the old labels are cleared before the min/max range changes,
     * so stale labels are not checked against the new range. The range then runs from the first
     * label's number to the last, for example {"1","2","3"} gives 1 to 3. The labels should be
     * consecutive integers in that order so that each value maps to one label. A column with no
     * values has its item layout set to GONE. This method never sets a layout back to VISIBLE, so
     * a hidden column stays hidden across later `setAdapter` calls.
     */
    public final void populatePickers(){
        firstPicker.setDisplayedValues(null);
        String[] values1 = adapter.getFirstValues();
        if (values1 != null && values1.length > 0) {
            firstPicker.setMinValue(parseValue(values1[0]));
            firstPicker.setMaxValue(parseValue(values1[values1.length - 1]));
            firstPicker.setDisplayedValues(values1);
            // Sets the value to 0. NumberPicker keeps the value within min..max, so when the first
            // label is above 0 the picker does not end up showing 0.
            firstPicker.setValue(0);
            // An empty unit leaves the unit view's current text unchanged.
            if (!TextUtils.isEmpty(PickerAdapter.getFirstColumn(adapter).unit)) {
                firstUnitText.setText(PickerAdapter.getFirstColumn(adapter).unit);
            }
        } else {
            findViewById(R.id.item_picker1_layout).setVisibility(View.GONE);
        }

        secondPicker.setDisplayedValues(null);
        String[] values2 = adapter.getSecondValues();
        if (values2 != null && values2.length > 0) {
            secondPicker.setMinValue(parseValue(values2[0]));
            secondPicker.setMaxValue(parseValue(values2[values2.length - 1]));
            secondPicker.setDisplayedValues(values2);
            secondPicker.setValue(0);
            if (!TextUtils.isEmpty(PickerAdapter.getSecondColumn(adapter).unit)) {
                secondUnitText.setText(PickerAdapter.getSecondColumn(adapter).unit);
            }
        } else {
            findViewById(R.id.item_picker2_layout).setVisibility(View.GONE);
        }

        thirdPicker.setDisplayedValues(null);
        String[] values3 = adapter.getThirdValues();
        if (values3 != null && values3.length > 0) {
            thirdPicker.setMinValue(parseValue(values3[0]));
            thirdPicker.setMaxValue(parseValue(values3[values3.length - 1]));
            thirdPicker.setDisplayedValues(values3);
            thirdPicker.setValue(0);
            if (!TextUtils.isEmpty(PickerAdapter.getThirdColumn(adapter).unit)) {
                thirdUnitText.setText(PickerAdapter.getThirdColumn(adapter).unit);
            }
        } else {
            findViewById(R.id.item_picker3_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Throws `NumberFormatException` for a label that is not an integer, which aborts
     * `populatePickers`.
     */
    public final int parseValue(String value) {
        return Integer.parseInt(value);
    }

    public interface ResultListener {
        void onPicked(PickerDialog dialog, int[] values, String[] units);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

}
