/*
 * Callback told the new integer load state each time a pull adapter changes it.
 */
package app.dialog;

public interface LoadStateListener {
    void onStateChanged(int state);
}
