/*
 * Reformats an editable phone field in place: each edit is reduced to its digits, rebuilt into
 * groups through PhoneFormatter, and written back with the cursor moved to the matching digit.
 * afterTextChanged uses skipChange to pause all formatting after reset() and the formatting flag
 * to ignore the change event that its own replace triggers. After each pass the callback gets the
 * digits and an eleven-digit check.
 */
package app.phone;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.regex.Pattern;

public class PhoneTextWatcher implements TextWatcher {

    public final static String TAG = "Phone_TextWatcher";

    /**
     * Set by reset(); while it is set, edits are left unformatted until the field becomes empty,
     * which clears it.
     */
    public boolean skipChange;

    public final PhoneFormatter formatter;

    public PhoneCallback callback;

    public PhoneTextWatcher() {
        this(PhoneFormatter.SPACE_SEPARATOR);
    }

    public PhoneTextWatcher(char separator) {
        formatter = PhoneUtils.createFormatter();
        formatter.setSeparator(separator);
        formatter.clear();
    }

    public void setCallback(PhoneCallback callback) {
        this.callback = callback;
    }

    public String stripSeparators(CharSequence s) {
        return s.toString().replace(String.valueOf(formatter.getSeparator()), "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (skipChange) {
            skipChange = s.length() == 0 ? false : true;
            return;
        }

        // s.replace below fires this method again; the flag makes that nested call return at once.
        if (formatting) {
            return;
        }

        int selEndIndex = Selection.getSelectionEnd(s);
        // A cursor at the end stays at the end of the new text; otherwise it is mapped by counting
        // digits.
        boolean isMoveCursorToEnd = (selEndIndex == s.length());
        String formatNumer = formatNumber(s);
        if (!formatNumer.equals(s.toString())) {
            if (isMoveCursorToEnd) {
                selEndIndex = formatNumer.length();
            } else {
                // count digits before the cursor in the original text
                int digitPosition = 0;
                for (int i = 0; i < s.length() && i < selEndIndex; i++) {
                    if (PhoneUtils.isDigit(s.charAt(i))) {
                        digitPosition++;
                    }
                }

                // get new position from foratted text
                int newSelEndIndex = 0;
                int count = 0;
                // Finds the index just after the same number of digits in the new text; in "138
                // 1234", five digits put the cursor at index 6.
                for (int i = 0; i < formatNumer.length(); i++) {
                    if (count == digitPosition) {
                        newSelEndIndex = i;
                        break;
                    }

                    if (PhoneUtils.isDigit(formatNumer.charAt(i))) {
                        count++;
                    }
                }

                selEndIndex = newSelEndIndex;
            }
        }

        // A cursor just after a separator steps back, so in "138 1234" index 4 becomes 3; index 0
        // is never examined.
        if (!isMoveCursorToEnd) {
            // set selEndIndex with next digit
            for (int i = selEndIndex - 1; i > 0; i--) {
                if (!PhoneUtils.isDigit(formatNumer.charAt(i))) {
                    selEndIndex--;
                } else {
                    break;
                }
            }
        }

        try {
            // The flag is cleared only if replace returns normally; it stays set when replace
            // throws.
            formatting = true;
            s.replace(0, s.length(), formatNumer, 0, formatNumer.length());
            formatting = false;

            Selection.setSelection(s, selEndIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The field text is now digits and separators, so removing the separator leaves just the
        // digits.
        if (callback != null) {
            String mobile = stripSeparators(s);
            boolean validMobile = isValidMobile(mobile);
            callback.onResult(mobile, validMobile);
        }
    }

    public boolean formatting = false;

    /**
     * Valid means exactly eleven ASCII digits, with nothing else.
     */
    public boolean isValidMobile(String mobile) {
        return Pattern.matches("\\d{11}", mobile);
    }

    /**
     * Each digit is fed to the formatter one step late and the last digit is fed after the loop,
     * so every digit is appended once in order and non-digits are skipped.
     */
    public String formatNumber(CharSequence phoneNumber) {
        formatter.clear();
        char lastChar = '\0';
        String formatted = "";
        int bound = phoneNumber.length();
        char c;
        for (int i = 0; i < bound; i++) {
            c = phoneNumber.charAt(i);
            if (PhoneUtils.isDigit(c)) {
                if (lastChar != '\0') {
                    formatted = formatter.appendAndFormat(lastChar);
                }
                lastChar = c;
            }
        }

        if (lastChar != '\0') {
            formatted = formatter.appendAndFormat(lastChar);
        }

        formatted = formatted.trim();

        // Text without digits returns an empty string.
        return !TextUtils.isEmpty(formatted) ? formatted : "";
    }

    /**
     * Also clears the formatter buffer so the next number starts empty.
     */
    public final void reset() {
        skipChange = true;
        formatter.clear();
    }

    /**
     * Checks the characters from start up to start plus count; a count of 0 returns false.
     */
    public final boolean hasNonDigitInRange(final CharSequence s, final int start,
                                            final int count) {
        for (int i = start; i < start + count; i++) {
            if (!PhoneUtils.isDigit(s.charAt(i))) {
                return true;
            }
        }

        return false;
    }
}
