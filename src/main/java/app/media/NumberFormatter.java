/*
 * Formats float scores as plain decimal strings by truncating, never rounding, to a scale that
 * depends on magnitude. Whole values print as integers, and trailing zeros are stripped.
 */
package app.media;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatter {

    /**
     * 大于等于1000的，小数截取1位
     * 大于等于100小于1000的，小数截取2位
     * 大于等于10小于100的，小数截取3位
     * 其余小数截取4位
     */
    public static String formatAdaptive(float score) {
        if (score >= 1000) {
            return formatWithScale(score, 1);
        } else if (score >= 100) {
            return formatWithScale(score, 2);
        } else if (score >= 10) {
            return formatWithScale(score, 3);
        } else {
            return formatWithScale(score, 4);
        }
    }

    /**
     * The float passes through its String form into BigDecimal, so truncation works on the printed
     * digits. Example: 12.5f at scale 3 (the scale formatAdaptive picks from 10 up to 100) becomes
     * "12.500" and then "12.5", while 5.0f returns "5" directly.
     */
    public static String formatWithScale(float score, int decimalPlaces) {
        return (score == (int) score) ?
                "" + ((int) score) :
                new BigDecimal("" + score)
                        .setScale(decimalPlaces, RoundingMode.DOWN)
                        .stripTrailingZeros().toPlainString();
    }

    /**
     * 验示用BigDecimal来显示 最多展示小数点后4位
     */
    public static String formatFourDecimals(float score) {
        if (score == (int) score) {
            return "" + ((int) score);
        }
        return new BigDecimal("" + score)
                .setScale(4, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * 分数格式 大于等于100显示99.99+ ，小于10时小数点后最多展示4位，否则最多展示3位
     */
    public static String formatCappedScore(float score) {
        // Anything from 100 upward shows the fixed cap text; below that, 3.14159f truncates to
        // "3.1415".
        if (score >= 100) {
            return "99.99+";
        }

        if (score == (int) score) { // 若整数部分等于原值则直接返回整数部分
            return "" + ((int) score);
        }
        BigDecimal bigDecimal = new BigDecimal("" + score);
        if (score < 10) { // 小于10的截取4位
            bigDecimal = bigDecimal.setScale(4, RoundingMode.DOWN);
        } else { // 大于等于10小于100的截取3位
            bigDecimal = bigDecimal.setScale(3, RoundingMode.DOWN);
        }
        return bigDecimal.stripTrailingZeros().toPlainString();
    }
}
