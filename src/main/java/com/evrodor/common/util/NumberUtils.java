/*
 * Formats numbers for display: distances in m or km, counts of ten thousand and up with the 万
 * suffix, truncated or rounded decimals, and capped counts. It also sums the message counts of
 * chat entries.
 */
package com.evrodor.common.util;

import com.evrodor.doctor.module.base.service.message.ChatInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Pattern;

public class NumberUtils {

    public static String formatDistance(double distance) {
        if (distance < 1000) {
            return formatOneDecimal(distance) + "m";
        } else {
            // Example: 850 gives "850m", and 1234 gives "1.2km".
            return formatOneDecimal(distance / 1000) + "km";
        }
    }

    public static String formatOneDecimal(double value) {
        // Keeps at most one fraction digit and drops it when zero. Uses DecimalFormat's default
        // HALF_EVEN rounding and the default locale's symbols.
        return new DecimalFormat("#.#").format(value);
    }

    public static String formatTenThousand(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Example: 12345 gives "1.2万". 20000 formats as "2", which isInteger catches, so it
        // becomes "2.0万".
        String value = formatOneDecimal(number / 10000d);
        if (isInteger(value)) {
            value = value + ".0";
        }
        return value + "万";
    }

    //验证一个字符串是否是整数
    public static Pattern INTEGER_PATTERN = Pattern.compile("^[-\\+]?[\\d]*$");

    public static boolean isInteger(String str) {
        return INTEGER_PATTERN.matcher(str).matches();
    }

    /**
     * 按指定小数位数向下截断，并去掉末尾的0
     */
    public static String formatDoubleTrimmed(double doubleValue, int decimal) {
        // Example: 3.14159 at 2 places gives "3.14", and 2.50 at 2 gives "2.5". toPlainString
        // keeps 100 from printing as 1E+2.
        return BigDecimal.valueOf(doubleValue).setScale(decimal, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    public static String formatCapped(long value, long max) {
        if (value > max) {
            // Example: 150 with max 99 gives "99+"; a value equal to max prints plainly.
            return String.format("%d+", max);
        }
        return value + "";
    }

    public static String formatRounded(double value, int decimal) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(decimal);
        numberFormat.setMinimumFractionDigits(decimal);
        // Always exactly decimal fraction digits, with ties rounded toward zero and no grouping
        // separators. Example: 2.5 at 0 places gives "2".
        numberFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(value);
    }

    /**
     * 计算消息条数信息
     */
    public static int countMessages(List<ChatInfo> list) {
        // A null list counts as 0.
        int timesNum = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                timesNum += list.get(i).msgNum;
            }
        }
        return timesNum;
    }
}
