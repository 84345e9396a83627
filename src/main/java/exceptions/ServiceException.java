/*
 * Checked exception whose integer code comes from a parsed string or a fixed default, or stays at
 * int's zero when only a cause is given.
 */
package exceptions;

public class ServiceException extends Exception {

    public int code;

    public int getCode() {
        return code;
    }

    public ServiceException(String message) {
        super(message);
        // code used when the message comes without one
        code = 30000;
    }

    public ServiceException(String message, String code) {
        super(message);
        // A null or non-numeric string such as "E12" throws NumberFormatException here, so the
        // code becomes 0; "404" gives 404.
        try {
            this.code = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            this.code = 0;
        }
    }


    public ServiceException(Throwable throwable) {
        super(throwable);
    }
}
