/*
 * Single-method callback that delivers a result as one string message.
 */
package app.share;

public interface ShareCallback {

    void onResult(String message);
}
