/*
 * Shows a bottom-anchored, full-width dialog around a single `WheelPicker` and reports its left,
 * middle and right values through a `WheelListener`. The constructor builds the whole view.
 * `setAdapter` and `setValues` pass straight through to the wheel, and the shared click listener
 * handles both buttons.
 */
package ics.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrodor.doctor.R;

import tracking.ClickTracker;
import tracking.TrackClick;
public class WheelPickerDialog extends Dialog implements DialogInterface.OnClickListener{

    public final WheelPicker wheelPicker;
    public WheelListener resultListener;

    public WheelPickerDialog(Context context,String title) {
        this(context,R.style.BottomDialog,title);
    }

    /**
     * Applies the same window setup as the three-column dialog: bottom gravity, zero decor
     * padding, and the root widened to the display width. `setContentView` comes last, and the
     * wheel is found in the inflated view, so the final field is assigned once here.
     */
    public WheelPickerDialog(Context context, int themeResId,String title) {
        super(context, themeResId);
        Context dialogContext = getContext();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = (WindowManager) dialogContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final WindowManager.LayoutParams params = window.getAttributes();
        // 设置宽度，先全屏
        View bg = window.getDecorView();
        bg.setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        LayoutInflater layoutInflater = (LayoutInflater) dialogContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_wheel, null);
        View confirmButton = view.findViewById(R.id.btn_confirm);
        View cancelButton = view.findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        view.findViewById(R.id.root_layout).getLayoutParams().width = display.getWidth();
        setContentView(view);
        wheelPicker = (WheelPicker) view.findViewById(R.id.wheel);
    }

    public void setValues(int left, int middle, int right) {
        wheelPicker.setValues(left,middle,right);
    }

    /**
     * Reports the three wheel values only for the confirm id, reading them before cancelling. It
     * cancels after either button.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @TrackClick
        public void onClick(View v) {
            ClickTracker.trackViewOnClick(v);
            if (v.getId() == R.id.btn_confirm) {
                if (resultListener != null) {
                    resultListener.onWheelsPicked(WheelPickerDialog.this, wheelPicker.getLeftValue(), wheelPicker.getMiddleValue(),
                            wheelPicker.getRightValue());
                }
            }
            cancel();
        }
    };

    @Override
    @TrackClick
    public void onClick(DialogInterface dialog, int which) {
        ClickTracker.trackDialogClick(dialog, which);
    }

    /**
     * Hands the data adapter directly to the wheel, which then decides what the three wheels show.
     */
    public void setAdapter(WheelPicker.DataAdapter adapter) {
        wheelPicker.setDataAdapter(adapter);
    }

    public interface WheelListener{
        void onWheelsPicked(WheelPickerDialog dialog, int left, int middle, int right);
    }

    public void setResultListener(WheelListener resultListener){
        this.resultListener = resultListener;
    }

}
