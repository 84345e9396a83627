/*
 * Callback interface with one method for each kind of result value.
 */
package app.web;

public interface ResultCallback {
    void onMessage(String message);
    void onResult(Boolean success);

    void onCount(int count);

    void onToggle(boolean checked);

    void onFlag(boolean value);

    void onIndex(int index);
}
