/*
 * Spells an int in Chinese numerals. It walks the decimal digits from least to most significant
 * and, for each non-zero digit, prepends a place-unit character and then the digit character.
 * digitToChinese supplies the digit characters and the units array supplies the place markers.
 */
package app.widget2;

public class ChineseNumberFormatter {

    public static String toChinese(int num) {

        String[] units = {"", "\u5341", "\u767e", "\u5343", "\u4e07", "\u4ebf"};

        StringBuilder builder = new StringBuilder();
        StringBuilder sourceBuf = new StringBuilder();
        sourceBuf.append(num);

        // Trace for 105: the 5 at place 0 adds an empty unit and its digit. The 0 adds one zero
        // character because the builder is non-empty. The 1 at place 2 adds units[2] and then its
        // digit, giving digit 1, units[2], zero, digit 5.
        for (int i = sourceBuf.length() - 1; i >= 0; i--) {
            char c = sourceBuf.charAt(i);
            // Zeros are skipped while nothing has been built, which drops trailing zeros as in
            // 1000. A run of zeros yields a single zero character, because the check on the front
            // character blocks a second one.
            if (c == '0') {
                if (builder.length() > 0 && builder.charAt(0) != '\u96f6') {
                    builder.insert(0, digitToChinese(c));
                }
            } else {

                // Places 6 and above get no unit character, only the digit.
                if (sourceBuf.length() - 1 - i < 6) {
                    builder.insert(0, units[sourceBuf.length() - 1 - i]);
                }
                if (i != 1 || i != sourceBuf.length() - 1) {
                    builder.insert(0, digitToChinese(c));
                }
            }

        }
        return builder.toString();
    }

    public static String digitToChinese(char digit) {
        // Any character other than '0' to '9', such as the minus sign of a negative number, maps
        // to an empty string.
        String result = "";
        switch (digit) {
            case '0':
                result = "\u96f6";
                break;
            case '1':
                result = "\u4e00";
                break;
            case '2':
                result = "\u4e8c";
                break;
            case '3':
                result = "\u4e09";
                break;
            case '4':
                result = "\u56db";
                break;
            case '5':
                result = "\u4e94";
                break;
            case '6':
                result = "\u516d";
                break;
            case '7':
                result = "\u4e03";
                break;
            case '8':
                result = "\u516b";
                break;
            case '9':
                result = "\u4e5d";
                break;
            default:
                break;
        }
        return result;
    }


}
