package app.phone;

/**
 * Phone number helpers shared by the phone input watcher and the phone forms.
 */
public class PhoneUtils {

    /**
     * ASCII digits only, the ones a mobile number is made of.
     */
    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static PhoneFormatter createFormatter() {
        return new PhoneFormatter();
    }

    /**
     * Drops every non-digit, so "138 1234-5678" gives "13812345678". Null gives "".
     */
    public static String normalizePhone(String phone) {
        if (phone == null) {
            return "";
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
