/*
 * Checked exception that pairs an integer code with either a message or a wrapped cause; the code
 * is a public, mutable field.
 */
package exceptions;

public class ErrorCodeException extends Exception {

    public int code;

    public int getCode() {
        return code;
    }

    public ErrorCodeException(String message, int code) {
        super(message);
        this.code = code;
    }


    public ErrorCodeException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
