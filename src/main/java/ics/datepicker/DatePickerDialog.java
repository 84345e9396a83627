package ics.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.evrodor.doctor.R;

import tracking.ClickTracker;
import tracking.TrackClick;
import java.util.Calendar;
import java.util.Date;

/**
 * A simple dialog containing an {@link DatePicker}.
 */
public class DatePickerDialog extends Dialog implements DialogInterface.OnClickListener {

    public static final String KEY_YEAR = "year";
    public static final String KEY_MONTH = "month";
    public static final String KEY_DAY = "day";

    /**
     * The callback used to indicate the user is done filling in the date.
     */
    public interface OnDateSetListener {

        /**
         * @param view the picker associated with the dialog
         * @param year the selected year
         * @param monthOfYear the selected month (using zero-based index)
         * @param dayOfMonth the selected day of the month (using one-based index)
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
    
    public interface OnCalendarSetListener {
        void onCalendarSet(Calendar calendar);
    }

   
    public final DatePicker datePicker;
    public final OnDateSetListener dateSetListener;
    public final Calendar calendar;

    public boolean pendingUpdate = true;
	public OnCalendarSetListener calendarListener;

    /**
     * @param context The context the dialog is to run in.
     */
    public DatePickerDialog(Context context) {
        // The -1 values tell the main constructor to start the picker on today's date.
        this(context, R.style.PickerDialog, null, -1, -1, -1);
    }
    
    /**
     * @param context The context the dialog is to run in.
     * @param callBack How the parent is notified that the date is set.
     * @param year The initial year of the dialog.
     * @param monthOfYear The initial month of the dialog.
     * @param dayOfMonth The initial day of the dialog.
     */
    public DatePickerDialog(Context context, OnDateSetListener callBack, 
            int year, int monthOfYear, int dayOfMonth) {
        this(context, R.style.PickerDialog, callBack, year, monthOfYear, dayOfMonth);
    }

    /**
     * @param context The context the dialog is to run in.
     * @param theme the theme to apply to this dialog
     * @param callBack How the parent is notified that the date is set.
     * @param year The initial year of the dialog.
     * @param monthOfYear The initial month of the dialog.
     * @param dayOfMonth The initial day of the dialog.
     */
    public DatePickerDialog(Context context, int theme, OnDateSetListener callBack, 
            int year, int monthOfYear, int dayOfMonth) {
        super(context, theme);
        this.dateSetListener = callBack;
        calendar = Calendar.getInstance();
        Context c = getContext();
        // "window" is the name of the window manager service; the default display is only read to
        // size the title bar.
        WindowManager wm = (WindowManager) c.getSystemService("window");
        Window window = getWindow();
        // Bottom gravity and a decor view with no padding let the dialog sit flush against the
        // bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        Display display = wm.getDefaultDisplay(); 
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);

        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.date_picker_dialog, null);
        View titleView = v.findViewById(R.id.title_bar);
        // The title bar is stretched to the pixel width of the default display, so the dialog
        // spans the full screen width.
        titleView.getLayoutParams().width = display.getWidth();

        // Both buttons share one listener, which tells them apart by view id.
        okButton = v.findViewById(R.id.ok_button);
        cancelButton = v.findViewById(R.id.cancel_button);     
        
        okButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        setContentView(v);

        datePicker = (DatePicker) v.findViewById(R.id.date_picker);
        
        // If any one of the three values is -1, the picker starts on today's date and the other
        // two values are ignored.
        if (year == -1 || monthOfYear == -1 || dayOfMonth == -1) {
            // This local shadows the calendar field; the field is used only by updateHeader.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date()); 
            datePicker.init(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    null);
        } else {
            datePicker.init(year, monthOfYear, dayOfMonth, null);
        }
        
        // The raw arguments are passed here even when the picker was set to today.
        updateHeader(year, monthOfYear, dayOfMonth);
    }

    /**
     * Gets the {@link DatePicker} contained in this dialog.
     *
     * @return The date picker.
     */
    public DatePicker getDatePicker() {
        return datePicker;
    }

    /**
     * Sets the current date.
     *
     * @param year The date year.
     * @param monthOfYear The date month.
     * @param dayOfMonth The date day of month.
     */
    public void init(int year, int monthOfYear, int dayOfMonth, DatePicker.OnDateChangedListener listener) {
        datePicker.init(year, monthOfYear, dayOfMonth, listener);
    }
    
    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        datePicker.updateDate(year, monthOfYear, dayOfMonth);
    }  
    
    public void setCalendarListener(OnCalendarSetListener listener) {
        this.calendarListener = listener;
    }

    @SuppressWarnings("deprecation")
    public void setMaxDate(long maxDate) {
        datePicker.setMaxDate(maxDate);
    }
    
    @SuppressWarnings("deprecation")
    public void setMinDate(long minDate) {
        datePicker.setMinDate(minDate);
    }

    /**
     * Sets the title to be displayed.
     *
     * @param title The name of the title to be set.
     */
    public void setTitle(String title) {
        // The title view is looked up on each call; findViewById returns null if the layout has no
        // view with this id.
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText(title);
    }
    
    /**
     * Does nothing when no OnDateSetListener was given. The month is zero-based, for example 2 for
     * March.
     */
    public final void notifyDateSet() {
        if (dateSetListener != null) {
            datePicker.clearFocus();
            dateSetListener.onDateSet(datePicker, datePicker.getYear(),
                    datePicker.getMonth(), datePicker.getDayOfMonth());
        }
    }

    public void setDate(int year, int monthOfYear, int dayOfMonth) {
        datePicker.updateDate(year, monthOfYear, dayOfMonth);
    }
    
    /**
     * A null date is ignored. The fields come from the default time zone, so 5 March gives year,
     * 2, 5.
     */
    public void setDate(Date date) {
        if (date == null) {
            return ;
        }
        
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        
        if (year != -1 && month != -1 && day != -1) {
            datePicker.updateDate(year, month, day);
        }
    }

    /**
     * The dialog's own buttons use clickListener, not this method. The OK button also calls
     * notifyDateSet.
     */
    @Override
    @TrackClick
    public void onClick(DialogInterface dialog, int which) {
        ClickTracker.trackDialogClick(dialog, which);
        notifyDateSet();
    }

    public View okButton;
    public View cancelButton;
    
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @TrackClick
        public void onClick(View v) {
            ClickTracker.trackViewOnClick(v);
            // cancel() also fires any OnCancelListener, so a press on OK counts as a cancel to
            // that listener.
            if (v.getId() == okButton.getId()) {
                cancel();
                notifyDateSet();
                if (calendarListener != null) {
                    // Only the date fields are replaced, so the result keeps the current time of
                    // day. Calendar.set defers recomputation until a read, so setting the month to
                    // February while the day is still 31 does not roll over before the day is set.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, datePicker.getYear());
                    calendar.set(Calendar.MONTH, datePicker.getMonth());
                    calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                    calendarListener.onCalendarSet(calendar);
                }
            } else if (v.getId() == cancelButton.getId()) {
                cancel();
            }
        }
    };    

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key. The picker is re-initialised with no change
        // listener.
        int year = savedInstanceState.getInt(KEY_YEAR);
        int month = savedInstanceState.getInt(KEY_MONTH);
        int day = savedInstanceState.getInt(KEY_DAY);
        datePicker.init(year, month, day, null);
    }

    @Override
    public Bundle onSaveInstanceState() {
        // These keys must match the ones read in onRestoreInstanceState.
        Bundle state = super.onSaveInstanceState();
        state.putInt(KEY_YEAR, datePicker.getYear());
        state.putInt(KEY_MONTH, datePicker.getMonth());
        state.putInt(KEY_DAY, datePicker.getDayOfMonth());
        return state;
    }
    
    public void onDateChanged(DatePicker view, int year, int month, int day) { 
    }
    
    @Deprecated
    public final void updateHeader(int year, int month, int day) {
        if (!datePicker.getCalendarViewShown()) {
            // A lenient Calendar accepts out-of-range values; for example, month -1 becomes
            // December of the previous year.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // The formatted header text is not displayed.
            DateUtils.formatDateTime(getContext(), 
                    calendar.getTimeInMillis(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR
                            | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_ABBREV_WEEKDAY);
            pendingUpdate = true;
        } else if (pendingUpdate) {
            pendingUpdate = false;
        }
    }
}
