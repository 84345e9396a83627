/*
 * Shows a dialog at the bottom of the screen, as wide as the display, with a wheel over a string
 * array from a ValueAdapter. setAdapter loads the strings and selects the first one. OK passes the
 * selected index to the listener and then cancels the dialog; cancel only closes it.
 */
package ics.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evrodor.doctor.R;

import tracking.ClickTracker;
import tracking.TrackClick;
public class ValuePickerDialog extends Dialog {
	 
    public interface OnValueSetListener {
        void onValueSet(ValuePickerDialog view, int value);
    }
    
    public static class ValueAdapter {
    	public String[] values;
    	
    	public ValueAdapter(String[] values) {
    		this.values = values;
    	}
    	
    	public String[] getValues() {
    		return values;
    	}
    }
 
    public View okButton;

    public TextView titleView;
	public NumberPicker valuePicker;
	
    public ValueAdapter adapter;
    public OnValueSetListener valueListener;
    
    public ValuePickerDialog(Context context, String title) {
        super(context, R.style.PickerDialog);
        initView(title);
    }
    
    public ValuePickerDialog(Context context) {
        super(context, R.style.PickerDialog);
        initView("");
    }
    
    public final void initView(String title) {
        Window window = getWindow();
        // The title feature must be requested before setContentView, or the window rejects the
        // request.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.value_picker_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the window to the full display width in pixels.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        titleView = (TextView) findViewById(R.id.title);
        okButton = findViewById(R.id.ok_button);
        valuePicker = (NumberPicker) findViewById(R.id.value_picker);
        okButton.setOnClickListener(clickListener);
        findViewById(R.id.cancel_button).setOnClickListener(clickListener);
        titleView.setText(title);
    }
    
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @TrackClick
        public void onClick(View v) {
            ClickTracker.trackViewOnClick(v);
            // The listener gets the index before cancel runs; with no listener, OK just closes the
            // dialog.
            if (v.getId() == okButton.getId() && valueListener != null) {
                valueListener.onValueSet(ValuePickerDialog.this, ValuePickerDialog.this.getValue());
            }
            cancel();
        }
    };    
	
    public int getValue() {
		// Because the minimum is 0, this is an index into the adapter's array.
		return valuePicker.getValue();
	}
	
    public final void updateValues() {
    	// Clearing the displayed strings first stops the old array from being paired with the new
    	// range while the bounds change.
    	valuePicker.setDisplayedValues(null);
    	String[] values = adapter.getValues();
        valuePicker.setMinValue(0);
        // An empty array makes this -1, which NumberPicker rejects with an
        // IllegalArgumentException.
        valuePicker.setMaxValue(values.length - 1);
        valuePicker.setDisplayedValues(values);
        valuePicker.setValue(0);
	}
    
    public void setValue(int value) {
        valuePicker.setValue(value);
    }
    
    public void setAdapter(ValueAdapter adapter) {
    	this.adapter = adapter;
    	updateValues();
    }

    public void setValueListener(OnValueSetListener listener) {
        this.valueListener = listener;
    }
    
    public void setTitle(String title) {
    	titleView.setText(title);
    }

	public void onClick(DialogInterface dialog, int which) {
	}
}
