/*
 * Static helpers that parse and format date strings, count days, months and years between dates,
 * name weekdays in Chinese and render durations as text, all in the default time zone. Most
 * parsing and formatting share one SimpleDateFormat per thread from getFormatter. Each caller sets
 * its own pattern with applyPattern right before use, so no call may rely on a pattern left by
 * another. Parse errors are caught and printed: parseDate then yields the current time, which its
 * callers inherit, while other methods return 0, null or an empty string. Day counts first move
 * both ends to local midnight, so the time of day does not shift the result.
 */
package com.evrodor.common.util;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseArray;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE_CN = "yyyy年MM月dd日";
    public static final String FORMAT_DATE_CN_SHORT = "yyyy年M月d日";
    public static final String FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_MONTH_DAY = "MM-dd";
    public static final String FORMAT_MONTH_DAY_CN = "M月d日";
    public static final String FORMAT_TIME = "HH:mm";
    public static final String FORMAT_SHORT_DOT = "yy.MM.dd";
    public static final String FORMAT_DOT_DATE = "yyyy.MM.dd";
    public static final String FORMAT_DOT_MINUTE = "yyyy.MM.dd HH:mm";
    public static final String FORMAT_DOT_MONTH_DAY = "MM.dd";
    public static final String FORMAT_SLASH_MONTH_DAY = "MM/dd";
    public static final String FORMAT_SLASH_DATE = "yyyy/MM/dd";
    public static final String FORMAT_MINUTE_SECOND = "mm:ss";

    /**
     * Keyed by Calendar.DAY_OF_WEEK values, SUNDAY (1) through SATURDAY (7); the map is public and
     * mutable, so a put elsewhere changes every later lookup.
     */
    public static SparseArray<String> WEEKDAY_FULL_CN = new SparseArray<>();

    public static SparseArray<String> WEEKDAY_SHORT_CN = new SparseArray<>();

    /**
     * Keyed 0 to 11 to match the zero-based Calendar.MONTH field.
     */
    public static SparseArray<String> MONTH_NAMES_CN = new SparseArray<>();

    static {
        WEEKDAY_FULL_CN.put(Calendar.SUNDAY, "星期日");
        WEEKDAY_FULL_CN.put(Calendar.MONDAY, "星期一");
        WEEKDAY_FULL_CN.put(Calendar.TUESDAY, "星期二");
        WEEKDAY_FULL_CN.put(Calendar.WEDNESDAY, "星期三");
        WEEKDAY_FULL_CN.put(Calendar.THURSDAY, "星期四");
        WEEKDAY_FULL_CN.put(Calendar.FRIDAY, "星期五");
        WEEKDAY_FULL_CN.put(Calendar.SATURDAY, "星期六");

        WEEKDAY_SHORT_CN.put(Calendar.SUNDAY, "周日");
        WEEKDAY_SHORT_CN.put(Calendar.MONDAY, "周一");
        WEEKDAY_SHORT_CN.put(Calendar.TUESDAY, "周二");
        WEEKDAY_SHORT_CN.put(Calendar.WEDNESDAY, "周三");
        WEEKDAY_SHORT_CN.put(Calendar.THURSDAY, "周四");
        WEEKDAY_SHORT_CN.put(Calendar.FRIDAY, "周五");
        WEEKDAY_SHORT_CN.put(Calendar.SATURDAY, "周六");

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
     * 是否为当前年
     */
    public static boolean isInCurrentYear(Date date) {
        // Only the YEAR fields are compared, in the default time zone; month and day play no part.
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        int x = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        int y = calendar.get(Calendar.YEAR);
        return x == y;
    }


    /**
     * parseDate never throws and turns unreadable text into the current time. So a non-empty
     * string that fails to parse returns the current millis; only null or empty input gives 0.
     */
    public static long parseMillis(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                Date data = parseDate(time, FORMAT_DATE_TIME);
                return data.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static String formatMillisToDateTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatDate(calendar.getTime(), FORMAT_DATE_TIME);
    }

    public static String formatMillis(long time, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return formatDate(calendar.getTime(), format);
    }

    /**
     * month is zero-based as in Calendar, and the default lenient Calendar rolls out-of-range
     * values over. For example, month 1 with day 30, in a year whose second month has 29 days,
     * lands on the first day of the third month.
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
     * 使用用户格式提取字符串日期
     */
    public static Date parseDate(String strDate, String pattern) {
        // Null, empty or whitespace-only input and any parse failure return new Date(), never
        // null, so callers cannot tell a failure from the current moment.
        if (strDate != null && strDate.trim().length() > 0) {
            try {
                SimpleDateFormat sdf = getFormatter();
                sdf.applyPattern(pattern);
                return sdf.parse(strDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new Date();
    }

    /**
     * Zeroing seconds and milliseconds makes every result end in :00, so 10:15:42 prints as
     * 10:15:00.
     */
    public static String formatMillisTruncSeconds(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return formatDate(calendar.getTime(), FORMAT_DATE_TIME);
    }

    public static void clearTimeOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Unlike parseMillis, a parse failure here returns 0 rather than the current time. The
     * formatter is created per call with the default locale instead of the shared thread-local
     * one.
     */
    public static long parseMillisOrZero(String dataTime) {
        if (TextUtils.isEmpty(dataTime)) {
            return 0L;
        }
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE_TIME);
        try {
            Date date = format.parse(dataTime);
            if (date != null) {
                return date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 计算离今天天数
     * 日期格式传入
     */
    public static int daysFromTodayByPattern(String calDate, String pattern) {
        // An unparseable calDate becomes the current time in parseDate, which gives 0.
        return daysFromToday(parseDate(calDate, pattern));
    }

    /**
     * 计算离今天天数
     */
    public static int daysFromToday(Date calDate) {
        // Both today and calDate are cut to local midnight before subtracting, so only calendar
        // days count: any time tomorrow gives 1, any time yesterday gives -1, and a null date
        // gives 0.
        if (calDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long todayMillis = calendar.getTimeInMillis();
            calendar.setTime(calDate);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long diff = calendar.getTimeInMillis() - todayMillis;
            return (int) (diff / (24 * 60 * 60 * 1000));
        }
        return 0;
    }

    /**
     * Returns Calendar's 1 (Sunday) to 7 (Saturday), which are the keys of both weekday maps.
     */
    public static int getDayOfWeek(Date mDate) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(mDate);
        return gc.get(Calendar.DAY_OF_WEEK);
    }

    public static String getWeekdayName(Date mDate) {
        return WEEKDAY_FULL_CN.get(getDayOfWeek(mDate));
    }

    public static String getShortWeekdayName(Date mDate) {
        return WEEKDAY_SHORT_CN.get(getDayOfWeek(mDate));
    }

    /**
     * 将日期时间转换成指定的格式
     *
     */
    public static String convertDateFormat(String strTime, String patternFrom, String patternTo) {
        // One thread-local formatter parses with patternFrom and is then switched to patternTo to
        // format, so text in yyyy-MM-dd turned into MM.dd keeps only month and day, each with two
        // digits. Blank or unparseable input returns null.
        if (strTime != null && strTime.trim().length() > 0) {
            try {
                SimpleDateFormat sdf = getFormatter();
                sdf.applyPattern(patternFrom);
                Date date = sdf.parse(strTime);
                sdf.applyPattern(patternTo);
                return sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 将日期转成时间字符串yyyy-MM-dd HH:mm:ss
     *
     */
    public static String formatDateTime(Date date) {
        SimpleDateFormat sdf = getFormatter();
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 将日期转成日期字符串
     *
     */
    public static String formatDate(Date date, String pattern) {
        if(date == null){
            return "";
        }
        SimpleDateFormat sdf = getFormatter();
        sdf.applyPattern(pattern);
        return sdf.format(date);
    }

    /**
     * Dates in the current year print as MM-dd, others as yyyy-MM-dd. Since parseDate turns bad
     * text into now, an unparseable non-empty string prints today's month and day.
     */
    public static String formatSmartDate(String dataTime) {
        if (!TextUtils.isEmpty(dataTime)) {
            Date date = parseDate(dataTime, FORMAT_DATE_TIME);
            if(isInCurrentYear(date)){
                return formatDate(date,FORMAT_MONTH_DAY);
            }else{
                return formatDate(date,FORMAT_DATE);
            }
        }
        return "";
    }

    public static String formatDotDateOrToday(String date, String pattern) {
        return formatDotDate(date, pattern, true);
    }

    /**
     * 今年的日期显示为MM.dd，今天可显示为"今天"，其他年份显示为yyyy.MM.dd
     */
    public static String formatDotDate(String date, String pattern, boolean showTodayTip) {
        // The target is compared with today field by field. The same day with showTodayTip prints
        // 今天. The same year prints two-digit month and day, using month+1 because Calendar.MONTH
        // starts at 0, so index 2, day 5 gives 03.05. Any other year prints yyyy.MM.dd. Null
        // returns null, and unreadable text parses to now, so it shows 今天 or today's date.
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int nowYear = calendar.get(Calendar.YEAR);
            int nowMonth = calendar.get(Calendar.MONTH);
            int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
            Date target = parseDate(date, pattern);
            calendar.setTime(target);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            if (nowYear == year) {
                if (showTodayTip && nowMonth == month && nowDay == day) {
                    return "今天";
                }
                return String.format(Locale.CHINESE, "%1$02d.%2$02d", month + 1, day);
            }
            return formatDate(target, FORMAT_DOT_DATE);
        }
        return null;
    }


    /**
     * 格式化今天的日期
     *
     */
    public static String getTodayDate() {
        return formatDate(new Date(), FORMAT_DATE);
    }

    public static String getNowDateTime() {
        return formatDate(new Date(), FORMAT_DATE_TIME);
    }

    /**
     * Each instant is cut to local midnight and each start is divided by a day separately. With
     * the same zone offset at both ends, the two quotients shift equally, so the result is the
     * count of calendar days, negative when the first argument is later.
     */
    public static long daysBetweenMillis(long beforeDayMillisecond,long afterDayMillisecond){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(beforeDayMillisecond);
        clearTimeOfDay(calendar);
        long beforeDayStart = calendar.getTimeInMillis();
        calendar.setTimeInMillis(afterDayMillisecond);
        clearTimeOfDay(calendar);
        long afterDayStart = calendar.getTimeInMillis();
        return afterDayStart/ DateUtils.DAY_IN_MILLIS - beforeDayStart/DateUtils.DAY_IN_MILLIS;
    }


    /**
     * Returns {years, months, days} from before to after. It subtracts the day, month and year
     * fields, then borrows when the day difference is negative. Example: before on day 20 of month
     * index 0 and after on day 10 of month index 2, same non-leap year, give dayDiff -10, month 2,
     * year 0. Day 10 is not its month's last, so month becomes 1, and the previous month's 28 days
     * give 28 - 20 + 10 = 18, so the result is {0, 1, 18}.
     */
    public static int[] calcYearMonthDayDiff(Date before, Date after) {
        // 生日
        Calendar bef = Calendar.getInstance();
        bef.setTime(before);

        Calendar aft = Calendar.getInstance();
        aft.setTime(after);
        // 出生天
        int dayOfBefore = bef.get(Calendar.DAY_OF_MONTH);
        // 当前天
        int dayOfAfter = aft.get(Calendar.DAY_OF_MONTH);
        // 天计算
        int dayDiff = dayOfAfter - dayOfBefore;
        // 月计算
        int month = aft.get(Calendar.MONTH) - bef.get(Calendar.MONTH);
        // 年计算
        int year = aft.get(Calendar.YEAR) - bef.get(Calendar.YEAR);

        // 获取当前月的最大天数
        int max = aft.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 当天数为负数的时候，需要借1个月的天数
        if (dayDiff < 0) {
            // 如果当前日期是最大天数
            if (max == dayOfAfter) {
                // When after falls on the last day of its month, a negative day difference counts
                // as zero days: day 31 to day 30 of a 30-day month adds no days and borrows no
                // month.
                dayDiff = 0;
            } else {
                boolean needMaxDay = true;
                // 当月份>0时，月份减1
                if (month > 0) {
                    month -= 1;
                } else {
                    // 当年数>0时，年数减1月份加11
                    if (year > 0) {
                        year -= 1;
                        // Here month is 0 or negative, so borrowing a year and a month adds 11:
                        // month 0 becomes 11 and month -3 becomes 8, with year reduced by one.
                        month += 11;
                    } else {
                        // 否则返回计算天数
                        needMaxDay = false;
                    }
                }
                if (needMaxDay) {
                    // 取当前日期的上个月
                    Calendar c = Calendar.getInstance();
                    c.setTime(after);
                    c.add(Calendar.MONTH, -1); // 减1个月，
                    int diff = c.getActualMaximum(Calendar.DAY_OF_MONTH) - dayOfBefore;
                    dayDiff = dayOfAfter;
                    // If before's day exceeds the length of the previous month, diff is negative
                    // and only dayOfAfter counts: before on day 31, a 30-day previous month and
                    // after on day 5 give 5 days.
                    if (diff >= 0) {
                        dayDiff += diff;
                    }
                } else {
                    // Reached only with no year or month to borrow from; the negative day
                    // difference is kept, and describeYmd reports it as 未出生.
                    dayDiff = dayOfAfter - dayOfBefore;
                }
            }
        }

        // Normalizes a negative month left when no day borrow happened: year 1 and month -2 become
        // year 0 and month 10.
        if ((month < 0) && (year > 0)) {
            month = 12 + month;
            year = year - 1;
        }
        return new int[]{year, month, dayDiff};
    }

    public static String describeDateSpan(Date before, Date after) {
        return describeYmd(calcYearMonthDayDiff(before, after));
    }

    /**
     * Any negative part prints 未出生 and all zeros prints 刚出生; otherwise each non-zero part is
     * appended in order, so {1, 0, 5} prints 1岁5天. Null or an array shorter than 3 gives an empty
     * string.
     */
    public static String describeYmd(int[] ymd) {
        if (ymd == null || ymd.length < 3) {
            return "";
        }
        int year = ymd[0];
        int month = ymd[1];
        int day = ymd[2];
        if (year < 0 || month < 0 || day < 0) {
            // 未出生
            return "未出生";
        }
        if (year == 0 && month == 0 && day == 0) {
            // 刚出生 0：0：0
            return "刚出生";
        }
        StringBuilder ageBuilder = new StringBuilder();
        if (year > 0) {
            ageBuilder.append(year).append("岁");
        }
        if (month > 0) {
            ageBuilder.append(month).append("个月");
        }
        if (day > 0) {
            ageBuilder.append(day).append("天");
        }
        return ageBuilder.toString();
    }

    /**
     * Negative input gives an empty string. Minutes are always printed because min >= 0 holds for
     * every non-negative total, while zero hours and zero seconds are left out. For example, 3725
     * splits into 1 hour with 125 left, then 2 minutes and 5 seconds, giving 1小时2分5秒; 3600 gives
     * 1小时0分.
     */
    public static String formatDurationCn(int totalSecond) {
        if (totalSecond >= 0) {
            int hour = (int) (totalSecond / 3600);
            int mod = totalSecond % 3600;
            int min = mod / 60;
            int second = mod % 60;
            return String.format("%1$s%2$s%3$s",
                    hour > 0 ? hour + "小时" : "",
                    min >= 0 ? min + "分" : "",
                    second > 0 ? second + "秒" : "");
        }
        return "";
    }
    /**
     * Same split as formatDurationCn, with the caller's labels appended to each number: 65 with
     * labels h, m, s gives 1m5s.
     */
    public static String formatDurationWithLabels(int totalSecond, String hLabel,
                                                  String mLabel, String sLabel) {
        if (totalSecond >= 0) {
            int hour = (int) (totalSecond / 3600);
            int mod = totalSecond % 3600;
            int min = mod / 60;
            int second = mod % 60;
            return String.format("%1$s%2$s%3$s",
                    hour > 0 ? hour + hLabel : "",
                    min >= 0 ? min + mLabel : "",
                    second > 0 ? second + sLabel : "");
        }
        return "";
    }

    /**
     * 考虑到线程安全问题，FORMATTER使用ThreadLocal
     */
    public static ThreadLocal<SimpleDateFormat> formatterHolder = new ThreadLocal<>();

    /**
     * 创建一个DateFormat对象
     *
     */
    public static SimpleDateFormat getFormatter() {
        // Each thread lazily gets its own SimpleDateFormat with the Chinese locale, since
        // SimpleDateFormat keeps mutable parse and format state. Every caller in this class resets
        // the pattern, so the initial FORMAT_DATE is never the one used.
        SimpleDateFormat sdf = formatterHolder.get();
        if (sdf == null) {
            sdf = new SimpleDateFormat(FORMAT_DATE, Locale.CHINESE);
            formatterHolder.set(sdf);
        }
        return sdf;
    }

    /**
     * 两个日期的间隔，格式为"年-月-天"，只有天数时仅返回天数
     */
    public static String formatDateSpan(Date befDate, Date aftDate) {
        // A before later than after returns 0, as does a zero span, and a span of only days
        // returns the bare day count. Otherwise the year appears only when above 0, followed by
        // month and day: {0, 2, 3} gives 2-3 and {1, 0, 4} gives 1-0-4.
        StringBuilder builder = new StringBuilder();
        if (befDate.getTime() > aftDate.getTime()) {
            return "0";
        }
        int[] ymd = calcYearMonthDayDiff(befDate, aftDate);
        int year = ymd[0];
        int month = ymd[1];
        int day = ymd[2];
        if (year == 0 && month == 0 && day == 0) {
            return "0";
        }
        if (year == 0 && month == 0 && day > 0) {
            return builder.append(day).toString();
        }
        if (year > 0) {
            builder.append(year).append("-");
        }
        if (month >= 0) {
            builder.append(month).append("-");
        }
        if (day >= 0) {
            builder.append(day);
        }
        return builder.toString();
    }

    public static int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Monday-first week order; toWeekOrderIndex maps a Calendar day constant to its position here.
     */
    public static int[] WEEK_ORDER = new int[]{Calendar.MONDAY,Calendar.TUESDAY,
            Calendar.WEDNESDAY,Calendar.THURSDAY,Calendar.FRIDAY,Calendar.SATURDAY,Calendar.SUNDAY};


    /**
     * Monday gives 0 and Sunday gives 6; a value outside the seven constants also gives 0, the
     * same as Monday.
     */
    public static int toWeekOrderIndex(int calendarDay){
        for (int i = 0; i < WEEK_ORDER.length; i++) {
            if(calendarDay == WEEK_ORDER[i]){
                return i;
            }
        }
        return 0;
    }

    public static long millisToSeconds(long millisecond) {
        return millisecond/DateUtils.SECOND_IN_MILLIS;
    }

    public static int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * duration is in seconds. When hours are shown, more than 99 hours is capped at 99:59:59. 3725
     * gives 01:02:05 even when alwaysShowHour is false, because hour is 1, while 125 gives 02:05.
     * Zero or negative durations print all zeros in the chosen shape.
     */
    public static String formatClockDuration(boolean alwaysShowHour, long duration) {
        String time = "";
        if(duration > 0){
            long hour = duration / 3600;
            long remMinute = duration % 3600;
            long minute = remMinute / 60;
            long second = remMinute % 60;

            if(alwaysShowHour ||  hour > 0){
                if(hour > 99){
                    time = "99:59:59";
                }else{
                    time = String.format(Locale.CHINESE, "%1$02d:%2$02d:%3$02d", hour,minute,second);
                }
            }else{
                time = String.format(Locale.CHINESE, "%1$02d:%2$02d", minute, second);
            }
        }else {
            if(alwaysShowHour){
                time = "00:00:00";
            }else{
                time = "00:00";
            }
        }
        return time;
    }
}
