/*
 * Contract for invoking a named JavaScript method in a view, either with a result callback or
 * silently.
 */
package app.jsbridge2;

import android.view.View;

public interface JsBridgeHandler {

    void dispatch(View view, String jsMethodName, Object data, JsResultCallback resultCallback);

    void dispatchSilently(View view, String jsMethodName, Object data);

}
