/*
 * Narrows the chat time-stamp decoration to one header per calendar day. It shrinks the padding,
 * gap and text size, prints only month and day (plus the year outside the current year), and
 * starts a new group whenever neighbouring items fall on different dates.
 */
package app.dialog;

import android.content.Context;

import com.evrodor.common.util.DateUtil;
import com.evrodor.doctor.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateOnlyTimeStampDecoration extends TimeStampDecoration {
    public DateOnlyTimeStampDecoration(Context context) {
        super(context);
        headerPadding = context.getResources().getDimensionPixelOffset(R.dimen.dp_40);
        headerTopGap = context.getResources().getDimensionPixelOffset(R.dimen.dp_24);
        textSize = context.getResources().getDimensionPixelOffset(R.dimen.sp_26);
        // With line height equal to text size, the (lineHeight - textSize) / 2 offset used when
        // drawing becomes zero, so the text sits right on the computed baseline.
        lineHeight = textSize;
        // The base constructor already sized the paint with its own text size, so the paint is set
        // again here to match the new value.
        textPaint.setTextSize(textSize);
    }

    @Override
    public String formatDate(String currItemDate) {
        if (currItemDate == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.parseDate(currItemDate, "yyyy-MM-dd HH:mm:ss"));

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(new Date());

        int nowYear = calendar.get(Calendar.YEAR);

        // Calendar months are zero-based, hence month + 1. For example, month index 2 and day 5
        // print as 3-5 in the current year, and with the year in front otherwise.
        if (nowYear == year) {
            return String.format(Locale.CHINESE, "%1$d-%2$d", month + 1, date);
        }
        return String.format(Locale.CHINESE, "%1$d-%2$d-%3$d", year, month + 1, date);
    }


    @Override
    public boolean isTimeGapExceeded(String currItemDate, String preItemDate) {
        if (currItemDate == null) {
            return false;
        }

        if (preItemDate == null) {
            return true;
        }

        Calendar currCalendar = Calendar.getInstance();
        // Only year, month and day are compared, so items minutes apart on the same day share one
        // header, while items on either side of midnight get separate headers.
        currCalendar.setTime(DateUtil.parseDate(currItemDate, "yyyy-MM-dd"));

        Calendar preCalendar = Calendar.getInstance();
        preCalendar.setTime(DateUtil.parseDate(preItemDate, "yyyy-MM-dd"));
        return currCalendar.get(Calendar.YEAR) != preCalendar.get(Calendar.YEAR)
                || currCalendar.get(Calendar.MONTH) != preCalendar.get(Calendar.MONTH)
                || currCalendar.get(Calendar.DAY_OF_MONTH) != preCalendar.get(Calendar.DAY_OF_MONTH);
    }
}
