package ics.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evrodor.doctor.R;

import tracking.ClickTracker;
import tracking.TrackClick;
import java.util.Calendar;
import java.util.Date;

/**
 * A dialog to pick date and time contained in this dialog.
 */
public class DateTimePickerDialog extends Dialog implements DialogInterface.OnClickListener {

    public static final String KEY_YEAR = "year";
    public static final String KEY_MONTH = "month";
    public static final String KEY_DAY = "day";
    public static final String KEY_HOUR = "hour";
    public static final String KEY_MINUTE = "minute";

    /**
     * The callback used to indicate the user is done filling in the date.
     */
    public interface OnDateTimeSetListener {

        /**
         * @param view the picker associated with the dialog
         * @param year the selected year
         * @param monthOfYear the selected month (using zero-based index)
         * @param dayOfMonth the selected day of the month (using one-based index)
         */
        public void onDateTimeSet(DateTimePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public interface OnDateTimeCalendarSetListener {
        public void onCalendarSet(Calendar calendar);
    }

    public final DateTimePicker dateTimePicker;
    public final OnDateTimeSetListener dateSetListener;
    public final Calendar calendar;

    public boolean pendingUpdate = true;
    public OnDateTimeCalendarSetListener calendarListener;

    /**
     * @param context The context the dialog is to run in.
     */
    public DateTimePickerDialog(Context context) {
        // By default the dialog starts on the current date and time, with no
        // OnDateTimeSetListener.
        this(context, R.style.PickerDialog, null, new Date());
    }

    /**
     * @param context The context the dialog is to run in.
     * @param callBack How the parent is notified that the date is set.
     * @param date The initial date of the dialog.
     */
    public DateTimePickerDialog(Context context, OnDateTimeSetListener callBack, Date date) {
        this(context, R.style.PickerDialog, callBack, date);
    }

    /**
     * @param context The context the dialog is to run in.
     * @param theme the theme to apply to this dialog
     * @param callBack How the parent is notified that the date is set.
     * @param date The initial date of the dialog.
     */
    public DateTimePickerDialog(Context context, int theme, 
            OnDateTimeSetListener callBack, Date date) {
        super(context, theme);
        this.dateSetListener = callBack;
        calendar = Calendar.getInstance();
        Context c = getContext();
        // "window" is the name of the window manager service; the display is only read to size the
        // title bar.
        WindowManager wm = (WindowManager) c.getSystemService("window");
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = wm.getDefaultDisplay(); 
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);

        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.date_time_picker_dialog, null);
        View titleView = v.findViewById(R.id.title_bar);
        // The title bar is stretched to the full pixel width of the default display.
        titleView.getLayoutParams().width = display.getWidth();

        // Both buttons share clickListener, which tells them apart by view id.
        okButton = v.findViewById(R.id.ok_button);
        cancelButton = v.findViewById(R.id.cancel_button);     
        
        okButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        setContentView(v);

        dateTimePicker = (DateTimePicker) v.findViewById(R.id.date_time_picker);
        // This local shadows the calendar field. The picker takes the hour in 24-hour form from
        // HOUR_OF_DAY; seconds are dropped.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date); 
        dateTimePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                null);
    }

    /**
     * Gets the {@link DateTimePicker} contained in this dialog.
     *
     * @return The date time picker.
     */
    public DateTimePicker getDateTimePicker() {
        return dateTimePicker;
    }

    /**
     * Sets the current date.
     */
    public void init(Date date, DateTimePicker.OnDateTimeChangedListener listener) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        dateTimePicker.init(
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE),
                listener);
    }

    /**
     * Seconds and milliseconds of the date are dropped; only fields down to the minute are passed.
     */
    public void updateDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        dateTimePicker.updateDate(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE));
    }

    public void setCalendarListener(OnDateTimeCalendarSetListener listener) {
        this.calendarListener = listener;
    }

    @SuppressWarnings("deprecation")
    public void setMaxDate(long maxDate) {
        dateTimePicker.setMaxDate(maxDate);
    }

    @SuppressWarnings("deprecation")
    public void setMinDate(long minDate) {
        dateTimePicker.setMinDate(minDate);
    }

    /**
     * Only the date is reported to the listener, not the hour or minute. Does nothing when no
     * listener was set.
     */
    public final void notifyDateSet() {
        if (dateSetListener != null) {
            dateTimePicker.clearFocus();
            dateSetListener.onDateTimeSet(dateTimePicker, dateTimePicker.getYear(),
                    dateTimePicker.getMonth(), dateTimePicker.getDayOfMonth());
        }
    }

    /**
     * Unlike DatePickerDialog.setDate, a null date is not checked for and throws in
     * Calendar.setTime.
     */
    public void setDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        dateTimePicker.setDate(year, month, day, hour, minute);
    }

    /**
     * The dialog's own buttons use clickListener, whose OK handler also calls notifyDateSet.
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
            // cancel() also fires any OnCancelListener, so a press on OK is seen as a cancel by
            // that listener.
            if (v.getId() == okButton.getId()) {
                cancel();
                notifyDateSet();
                if (calendarListener != null) {
                    // Seconds and milliseconds keep the current time's values; only the fields
                    // from year to minute are replaced.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, dateTimePicker.getYear());
                    calendar.set(Calendar.MONTH, dateTimePicker.getMonth());
                    calendar.set(Calendar.DAY_OF_MONTH, dateTimePicker.getDayOfMonth());
                    calendar.set(Calendar.HOUR_OF_DAY, dateTimePicker.getHourOfDay());
                    calendar.set(Calendar.MINUTE, dateTimePicker.getMinute());
                    calendarListener.onCalendarSet(calendar);
                }
            } else if (v.getId() == cancelButton.getId()) {
                cancel();
            }
        }
    };    

    @SuppressWarnings("deprecation")
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt returns 0 for any missing key. The picker is re-initialised with no change
        // listener.
        int year = savedInstanceState.getInt(KEY_YEAR);
        int month = savedInstanceState.getInt(KEY_MONTH);
        int day = savedInstanceState.getInt(KEY_DAY);
        int hour = savedInstanceState.getInt(KEY_HOUR);
        int minute = savedInstanceState.getInt(KEY_MINUTE);
        dateTimePicker.init(year, month, day, hour, minute, null);
    }

    @Override
    public Bundle onSaveInstanceState() {
        // These five keys must match the ones read in onRestoreInstanceState.
        Bundle state = super.onSaveInstanceState();
        state.putInt(KEY_YEAR, dateTimePicker.getYear());
        state.putInt(KEY_MONTH, dateTimePicker.getMonth());
        state.putInt(KEY_DAY, dateTimePicker.getDayOfMonth());
        state.putInt(KEY_HOUR, dateTimePicker.getHourOfDay());
        state.putInt(KEY_MINUTE, dateTimePicker.getMinute());
        return state;
    }

    public void onDateChanged(DateTimePicker view, int year, int month, int day) { 
    }
}
