/*
 * Callback that receives a JavaScript call's result as a JSON string.
 */
package app.jsbridge2;

public interface JsResultCallback {

    void onResult(String json);

}
