/*
 * Receives the separator-free number and whether it looks valid.
 */
package app.phone;

public abstract class PhoneCallback {

    public abstract void onResult(String mobile, boolean valid);

}
