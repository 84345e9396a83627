/*
 * Formats a date or a time as Chinese text relative to the current clock, reading the gap from
 * DateUtil helpers; each call takes the current time itself.
 */
package app.drarania;

import com.evrodor.common.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 相对日期格式化
 */

public class RelativeDateFormatter {


    /**
     * 格式化未来日期
     * 年月日（今天 明天 后天 x天后 星期x）
     */

    public static String formatDateWithDayLabel(Date date) {
        int[] result = DateUtil.calcYearMonthDayDiff(Calendar.getInstance().getTime(), date);
        StringBuilder builder = new StringBuilder();
        builder.append(DateUtil.formatDate(date, "yyyy年MM月dd日"));
        builder.append(" ( ");
        // A day label is added only when the first two entries of the difference are zero and the
        // third is at most 7: 0 gives 今天, 1 gives 明天, 2 gives 后天 and 5 gives "5天后"; otherwise only
        // the date and weekday remain.
        if (result[0] == 0 && result[1] == 0 && result[2] <= 7) {
            if (result[2] == 0) {
                builder.append("今天 ");
            } else if (result[2] == 1) {
                builder.append("明天 ");
            } else if (result[2] == 2) {
                builder.append("后天 ");
            } else {
                builder.append(result[2]).append("天后 ");
            }
        }
        builder.append(DateUtil.getShortWeekdayName(date)).append(" ) ");
        return builder.toString();
    }


    /**
     * No range check here: the day count from daysBetweenMillis is always printed before 天前, and
     * the full weekday name is used instead of the short one.
     */
    public static String formatDateWithDaysAgo(Date date) {

        StringBuilder builder = new StringBuilder();
        builder.append(DateUtil.formatDate(date, "yyyy年MM月dd日"));
        builder.append(" ( ");
        builder.append(DateUtil.daysBetweenMillis(date.getTime(), Calendar.getInstance().getTimeInMillis()));
        builder.append("天前 ");
        builder.append(DateUtil.getWeekdayName(date)).append(" ) ");
        return builder.toString();
    }



    /**
     * 格式化未来时间
     * （今天 明天 后天 x天后）11点（19点）
     *
     */

    public static String formatTimeWithDayLabel(long mills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);
        int[] result = DateUtil.calcYearMonthDayDiff(Calendar.getInstance().getTime(), calendar.getTime());
        StringBuilder builder = new StringBuilder();
        if (result[0] == 0 && result[1] == 0 && result[2] <= 7) {
            if (result[2] == 0) {
                builder.append("今天");
            } else if (result[2] == 1) {
                builder.append("明天");
            } else if (result[2] == 2) {
                builder.append("后天");
            } else {
                builder.append(result[2]).append("天后");
            }
        }

        // HOUR_OF_DAY runs 0 to 23 and minutes are dropped, so a time of 19:30 ends in "19点".
        builder.append(calendar.get(Calendar.HOUR_OF_DAY)).append("点");
        return builder.toString();
    }
}
