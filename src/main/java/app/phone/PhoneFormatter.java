/*
 * Accumulates typed characters in buffer and reformats the whole text on each append into 3-4-4
 * groups, such as "138 1234 5678". insertSeparators works only on the text passed in, so buffer
 * must be cleared before a new number is rebuilt.
 */
package app.phone;

public class PhoneFormatter {

    public static char DASH_SEPARATOR = '-';

    public static char SPACE_SEPARATOR = ' ';

    public final StringBuilder buffer = new StringBuilder();

    public char separator = SPACE_SEPARATOR;

    public final String insertSeparators(String accruedInputNumber) {
        StringBuilder formattedNumber = new StringBuilder();
        if (!accruedInputNumber.isEmpty()) {
            for (int i = 0; i < accruedInputNumber.length(); ++i) {

                // A separator is kept only at input index 3 or 8; separators anywhere else are
                // removed.
                if (i == 3 || i == 8 || accruedInputNumber.charAt(i) != separator) {
                    formattedNumber.append(accruedInputNumber.charAt(i));
                    int length = formattedNumber.length();
                    // When the output reaches 4 or 9 characters, a separator is inserted before
                    // the new character, so "1381" becomes "138 1".
                    if ((length == 4 || length == 9) &&
                            formattedNumber.charAt(length - 1) != separator) {
                        formattedNumber.insert(length - 1, separator);
                    }
                }
            }
        }
        return formattedNumber.toString();
    }

    public void clear() {
        buffer.setLength(0);
    }

    public char getSeparator() {
        return separator;
    }

    public void setSeparator(char separator) {
        this.separator = separator;
    }

    public String appendAndFormat(char nextChar) {
        buffer.append(nextChar);
        String raw = buffer.toString();
        String formattedPhone = insertSeparators(raw);
        // An empty result happens only when every character was a dropped separator; the raw
        // buffer is returned then.
        if (formattedPhone.length() > 0) {
            return formattedPhone;
        }
        return raw;
    }
}
