/*
 * Parses, formats and compares dates for display, mostly with Chinese labels. Every parse and
 * format call goes through getFormatter, which hands each thread one cached SimpleDateFormat; each
 * caller applies its own pattern to it just before use. parseDate falls back to the current time,
 * so the checks built on it (isToday, formatRelativeDate, the day counts) treat bad input as
 * "now". Day differences are measured between local midnights, which clearTime produces.
 * calculateDateDiff yields a {years, months, days} triple that formatAge and formatAgeDetailed
 * turn into text.
 */
package app.util3;

import android.text.TextUtils;
import android.util.SparseArray;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String CHINESE_DATE_FORMAT = "yyyy年MM月dd日";
    public static final String CHINESE_MONTH_DAY_FORMAT = "MM月dd日";
    public static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String MONTH_DAY_FORMAT = "MM-dd";
    public static final String TIME_FORMAT = "HH:mm";
    public static final String SHORT_YEAR_DOTTED_FORMAT = "yy.MM.dd";
    public static final String DOTTED_DATE_FORMAT = "yyyy.MM.dd";
    public static final String DOTTED_MONTH_DAY_FORMAT = "MM.dd";
    public static final String SLASH_MONTH_DAY_FORMAT = "MM/dd";
    public static final String SLASH_DATE_FORMAT = "yyyy/MM/dd";
    public static final String MINUTE_SECOND_FORMAT = "mm:ss";
    /**
     * Keys 1 to 7 match Calendar.DAY_OF_WEEK, where Sunday is 1, so getDayOfWeek's result indexes
     * this map directly.
     */
    public static final SparseArray<String> WEEKDAY_NAMES_CN = new SparseArray<>();
    public static final SparseArray<String> WEEK_NAMES_CN = new SparseArray<>();
    /**
     * Keys 0 to 11 follow the zero-based Calendar.MONTH field, so key 0 holds the first month.
     */
    public static final SparseArray<String> MONTH_NAMES_CN = new SparseArray<>();
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. Every user
     * changes that instance's pattern, so a pattern must be applied right before each parse or
     * format.
     */
    public static final ThreadLocal<SimpleDateFormat> FORMATTER_CACHE = new ThreadLocal<>();

    static {
        WEEKDAY_NAMES_CN.put(1, "星期日");
        WEEKDAY_NAMES_CN.put(2, "星期一");
        WEEKDAY_NAMES_CN.put(3, "星期二");
        WEEKDAY_NAMES_CN.put(4, "星期三");
        WEEKDAY_NAMES_CN.put(5, "星期四");
        WEEKDAY_NAMES_CN.put(6, "星期五");
        WEEKDAY_NAMES_CN.put(7, "星期六");

        WEEK_NAMES_CN.put(1, "周日");
        WEEK_NAMES_CN.put(2, "周一");
        WEEK_NAMES_CN.put(3, "周二");
        WEEK_NAMES_CN.put(4, "周三");
        WEEK_NAMES_CN.put(5, "周四");
        WEEK_NAMES_CN.put(6, "周五");
        WEEK_NAMES_CN.put(7, "周六");

        MONTH_NAMES_CN.put(0, "一月");
        MONTH_NAMES_CN.put(1, "二月");
        MONTH_NAMES_CN.put(2, "三月");
        MONTH_NAMES_CN.put(3, "四月");
        MONTH_NAMES_CN.put(4, "五月");
        MONTH_NAMES_CN.put(5, "六月");

        MONTH_NAMES_CN.put(6, "七月");
        MONTH_NAMES_CN.put(7, "八月");
        MONTH_NAMES_CN.put(8, "九月");
        MONTH_NAMES_CN.put(9, "十月");
        MONTH_NAMES_CN.put(10, "十一月");
        MONTH_NAMES_CN.put(11, "十二月");
    }

    /**
     * Takes the duration in seconds. For example, 3725 gives hour 1, minutes 2 and seconds 5, so
     * "01:02:05"; with showHours false, 125 gives "02:05". The hour field is shown anyway once
     * hours reach 1. Zero or negative input gives an all-zero string in the requested shape.
     */
    public static String formatDuration(boolean showHours, long duration) {
        String str = "";
        if (duration > 0L) {
            long hour = duration / 3600L;
            long minutes = duration % 3600L / 60L;
            long seconds = duration % 60L;
            if (showHours || hour > 0L) {
                // From 100 hours on, the output is capped at "99:59:59" so the hour field keeps
                // two digits; exactly 99 hours still formats normally.
                if (hour > 99L) {
                    str = "99:59:59";
                } else {
                    str = String.format(Locale.CHINESE, "%1$02d:%2$02d:%3$02d", new Object[]{Long.valueOf(hour), Long.valueOf(minutes), Long.valueOf(seconds)});
                }
            } else {
                str = String.format(Locale.CHINESE, "%1$02d:%2$02d", new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)});
            }
        } else {
            str = showHours ? "00:00:00" : "00:00";
        }

        return str;
    }

    public static boolean isSameYear(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTime(d);
        int year = calendar.get(Calendar.YEAR);
        return currentYear == year;
    }

    /**
     * Compares year, month and day in the default time zone. Empty input gives false, but text
     * that fails to parse becomes the current time through parseDate and so counts as today.
     */
    public static boolean isToday(String dateTime, String format) {
        if (TextUtils.isEmpty(dateTime)) {
            return false;
        } else {
            Date date = parseDate(dateTime, format);
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return currentYear == year && currentMonth == month && currentDay == day;
        }
    }

    public static String formatDateTime(long millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisecond);
        return formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }
    //Millisecond
    public static String formatMillis(long ms, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        return formatDate(calendar.getTime(), format);
    }

    /**
     * month is zero-based as in Calendar.MONTH, so 0 is the first month. The time is set to local
     * midnight so the result lines up with clearTime-based comparisons.
     */
    public static Date buildDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Never returns null. Blank text, null text or a parse failure all yield the current time, and
     * a failure also prints the stack trace.
     */
    public static Date parseDate(String strDate, String format) {
        if (strDate != null && strDate.trim().length() > 0) {
            try {
                SimpleDateFormat formatter = getFormatter();
                formatter.applyPattern(format);
                return formatter.parse(strDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new Date();
    }

    public static String formatDateTimeNoSeconds(long millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisecond);
        // Zeroing seconds and milliseconds makes the full pattern always end in ":00".
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Rewinds the calendar in place to local midnight of its own day; it returns nothing, so
     * callers read the calendar afterwards.
     */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Passes now as the first date, so a past dateTime gives a negative count, such as -1 for
     * yesterday. An unparseable string counts as now and gives 0.
     */
    public static int daysSinceDate(String dateTime, String inFormat) {
        Date date = parseDate(dateTime, inFormat);
        Date now = new Date();
        return daysBetweenDates(now, date);
    }

    public static int daysBetweenStrings(String strDate1, String strDate2, String dateTimeFormat) {
        Date date1 = parseDate(strDate1, dateTimeFormat);
        Date date2 = parseDate(strDate2, dateTimeFormat);
        return daysBetweenDates(date1, date2);
    }

    /**
     * Returns date2 minus date1 in whole days, counted between the two midnights. For example,
     * 23:00 one day to 01:00 the next gives 1, not 0. A null on either side gives 0.
     */
    public static int daysBetweenDates(Date date1, Date date2) {
        if (date2 != null && date1 != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            clearTime(calendar);
            long millis1 = calendar.getTimeInMillis();
            calendar.setTime(date2);
            clearTime(calendar);
            long millis2 = calendar.getTimeInMillis();
            // 86400000 is the number of milliseconds in a day; the integer cast truncates toward
            // zero.
            return (int)((millis2 - millis1) / 86400000L);
        } else {
            return 0;
        }
    }

    public static int getDayOfWeek(Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static String getWeekdayName(Date date) {
        return WEEKDAY_NAMES_CN.get(getDayOfWeek(date));
    }

    public static String getWeekNameChinese(Date date) {
        return WEEK_NAMES_CN.get(getDayOfWeek(date));
    }

    /**
     * Unlike parseDate, this returns null for blank or unparseable input rather than falling back
     * to the current time. The source pattern must be applied before parse and the output pattern
     * after it, because both share the one cached formatter.
     */
    public static String convertDateFormat(String strDate, String sourceFormat, String outFormat) {
        if (strDate != null && strDate.trim().length() > 0) {
            try {
                SimpleDateFormat formatter = getFormatter();
                formatter.applyPattern(sourceFormat);
                Date date = formatter.parse(strDate);
                formatter.applyPattern(outFormat);
                return formatter.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static String formatDateTimeStd(Date date) {
        SimpleDateFormat formatter = getFormatter();
        formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    public static String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        } else {
            SimpleDateFormat formatter = getFormatter();
            formatter.applyPattern(format);
            return formatter.format(date);
        }
    }

    /**
     * Gives "今天" for the current day, "MM-dd" for another day in the current year and "yyyy-MM-dd"
     * otherwise. One is added to month because Calendar.MONTH starts at 0. Null input gives null.
     */
    public static String formatRelativeDate(String dateTime, String format) {
        if (dateTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            Date date = parseDate(dateTime, format);
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return currentYear == year ? (currentMonth == month && currentDay == day ? "今天" : String.format(Locale.CHINESE, "%1$02d-%2$02d", new Object[]{Integer.valueOf(month + 1), Integer.valueOf(day)})) : String.format(Locale.CHINESE, "%1$d-%2$02d-%3$02d", new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day)});
        } else {
            return null;
        }
    }

    public static String today() {
        return formatDate(new Date(), "yyyy-MM-dd");
    }

    public static String now() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Each value is first moved to local midnight, and then prev's day count minus now's day count
     * is returned. The result is positive when prev falls on a later day than now.
     */
    public static long daysBetweenMillis(long now, long prev) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        clearTime(calendar);
        now = calendar.getTimeInMillis();
        calendar.setTimeInMillis(prev);
        clearTime(calendar);
        prev = calendar.getTimeInMillis();
        return prev / 86400000L - now / 86400000L;
    }

    /**
     * Returns {years, months, days} from prev to now, taking fields from the default calendar.
     * When the day difference is negative and now is the last day of its month, days become 0 and
     * the month counts as complete. Otherwise a month is borrowed and the days are rebuilt. For
     * example, with prev at month 10, day 20 and now at month 1, day 5 of the next year, the raw
     * result is {1, -9, -15}. The borrow gives year 0 and month -9 + 11 = 2, and days are 5 + (31
     * - 20) = 16, so the result is {0, 2, 16}.
     */
    public static int[] calculateDateDiff(Date prev, Date now) {
        Calendar prevCalendar = Calendar.getInstance();
        prevCalendar.setTime(prev);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(now);
        int prevDay = prevCalendar.get(Calendar.DAY_OF_MONTH);
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
        int year = nowCalendar.get(Calendar.YEAR) - prevCalendar.get(Calendar.YEAR);
        int month = nowCalendar.get(Calendar.MONTH) - prevCalendar.get(Calendar.MONTH);
        int day = nowDay - prevDay;
        int daysInMonth;
        daysInMonth = nowCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (day < 0) {
            if (nowDay == daysInMonth) {
                day = 0;
            } else {
                boolean borrowed = false;
                if (month > 0) {
                    --month;
                    borrowed = true;
                } else if (year > 0) {
                    --year;
                    // Borrowing one month out of a year leaves 11 months, so 11 rather than 12 is
                    // added here.
                    month += 11;
                    borrowed = true;
                }

                if (borrowed) {
                    // days left in the month before "now" after prevDay, added to nowDay
                    Calendar prevMonth = Calendar.getInstance();
                    prevMonth.setTime(now);
                    prevMonth.add(Calendar.MONTH, -1);
                    int remaining = prevMonth.getActualMaximum(Calendar.DAY_OF_MONTH) - prevDay;
                    day = nowDay;
                    // remaining is negative when prevDay exceeds the length of the month before now;
                    // only nowDay is kept then.
                    if (remaining >= 0) {
                        day += remaining;
                    }
                } else {
                    // Neither years nor months were left to borrow from, so days stay negative.
                    // This happens when prev is after now, and formatAgeDetailed then reports
                    // "未出生".
                    day = nowDay - prevDay;
                }
            }
        }

        // This normalises a negative month when no day borrow happened. For example, {1, -3, d}
        // becomes {0, 9, d}.
        if (month < 0 && year > 0) {
            --year;
            month += 12;
        }

        return new int[]{year, month, day};
    }

    /**
     * The order of the arguments does not matter. The gap is first truncated to whole days, then
     * rounded up to whole weeks: 8 days gives 2, 14 gives 2 and 0 gives 0.
     */
    public static int weeksBetween(Date d1, Date d2) {
        long time1 = d1.getTime();
        long time2 = d2.getTime();
        long weeks = Math.abs((time2 - time1) / 86400000L);
        return (int)(weeks % 7L == 0L ? weeks / 7L : weeks / 7L + 1L);
    }

    /**
     * Shows only years ("岁") and months ("月龄"); days are ignored. Zero years and months together,
     * and any negative field, both give "出生". A null array or one shorter than 3 gives "".
     */
    public static String formatAge(int[] age) {
        if (age != null && age.length >= 3) {
            int year = age[0];
            int month = age[1];
            int day = age[2];
            if (year >= 0 && month >= 0 && day >= 0) {
                if (year == 0 && month == 0) {
                    return "出生";
                } else {
                    StringBuilder sb = new StringBuilder();
                    if (year > 0) {
                        sb.append(year);
                        sb.append("岁");
                    }

                    if (month > 0) {
                        sb.append(month);
                        sb.append("月龄");
                    }
                    return sb.toString();
                }
            } else {
                return "出生";
            }
        } else {
            return "";
        }
    }

    public static String formatAgeBetween(Date prev,Date now){
        return formatAgeDetailed(calculateDateDiff(prev,now));
    }

    /**
     * Like formatAge but also appends days. All three fields at zero give "刚出生", and any negative
     * field, meaning prev was after now, gives "未出生".
     */
    public static String formatAgeDetailed(int[] age) {
        if (age != null && age.length >= 3) {
            int year = age[0];
            int month = age[1];
            int day = age[2];
            if (year >= 0 && month >= 0 && day >= 0) {
                if (year == 0 && month == 0 && day == 0) {
                    return "刚出生";
                } else {
                    StringBuilder sb = new StringBuilder();
                    if (year > 0) {
                        sb.append(year);
                        sb.append("岁");
                    }

                    if (month > 0) {
                        sb.append(month);
                        sb.append("个月");
                    }

                    if (day > 0) {
                        sb.append(day);
                        sb.append("天");
                    }

                    return sb.toString();
                }
            } else {
                return "未出生";
            }
        } else {
            return "";
        }
    }

    /**
     * Takes seconds and returns whole hours as text. For example, 7200 gives "2", while anything
     * under an hour or any negative value gives "".
     */
    public static String formatHours(int totalTime) {
        if (totalTime >= 0) {
            int hour = totalTime / 3600;
            return String.format("%1$s", new Object[]{hour > 0 ? hour : ""});
        } else {
            return "";
        }
    }

    /**
     * The minute part is always included, even when zero. For example, 3605 gives "1小时0分5秒", and
     * 59 gives "0分59秒". Zero seconds are left out.
     */
    public static String formatHoursMinutesSeconds(int totalTime) {
        if (totalTime >= 0) {
            int hour = totalTime / 3600;
            int minute = totalTime % 3600 / 60;
            int second = totalTime % 60;
            return String.format("%1$s%2$s%3$s", new Object[]{hour > 0 ? hour + "小时" : "", minute >= 0 ? minute + "分" : "", second > 0 ? second + "秒" : ""});
        } else {
            return "";
        }
    }

    public static String formatMinutes(int totalTime) {
        // Gives only the minute within the current hour: 3725 gives "2". Negative input gives "".
        return totalTime >= 0 ? String.format("%1$s", new Object[]{totalTime % 3600 / 60}) : "";
    }

    /**
     * The initial pattern and Locale.CHINESE are set once per thread. Later callers overwrite the
     * pattern, so no caller may rely on it staying "yyyy-MM-dd".
     */
    public static SimpleDateFormat getFormatter() {
        SimpleDateFormat formatter = FORMATTER_CACHE.get();
        if (formatter == null) {
            formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            FORMATTER_CACHE.set(formatter);
        }

        return formatter;
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * Expects text in "yyyy-MM-dd HH:mm:ss" form and drops the seconds. For a date in the current
     * year it also drops the "yyyy-" prefix, giving "MM-dd HH:mm"; otherwise it gives "yyyy-MM-dd
     * HH:mm". Text shorter than 16 characters gives "".
     */
    public static String formatShortDateTime(String strDate) {
        if (TextUtils.isEmpty(strDate) || strDate.length() < 16) {
            return "";
        }
        Date date = parseDate(strDate, "yyyy-MM-dd HH:mm:ss");
        return !isSameYear(date) ? strDate.substring(0, 16) : strDate.substring(5, 16);
    }

    /**
     * Expects text in "yyyy-MM-dd" form, at least 10 characters long. A date in the current year
     * is cut to "MM-dd"; any other date keeps its first 10 characters.
     */
    public static String formatShortDate(String strDate) {
        if (TextUtils.isEmpty(strDate) || strDate.length() < 10) {
            return "";
        }
        Date date = parseDate(strDate, "yyyy-MM-dd");
        return !isSameYear(date) ? strDate.substring(0, 10) : strDate.substring(5, 10);
    }
}
