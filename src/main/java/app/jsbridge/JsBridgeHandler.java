/*
 * Base for every JavaScript bridge command. Each subclass implements handle, and the helpers here
 * wrap a result in a JSON envelope with a numeric code. They Base64-encode it and pass it as the
 * single argument of the page function named by the callback. Subclasses share the public handler,
 * used to post work onto its thread, and the web view that makes the JavaScript calls.
 */
package app.jsbridge;

import android.os.Handler;
import android.util.Base64;

import com.evrodor.common.widget.jsbridge.AbstractWebView;
import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理js交互
 */
public abstract class JsBridgeHandler {

    public Handler handler;
    public MWebView webView;

    public JsBridgeHandler(Handler handler, MWebView webView) {
        this.webView = webView;
        this.handler = handler;
    }

    /**
     * Returns whether the command was accepted. Params is the raw JSON string from the page, and
     * callback names the JavaScript function that receives the reply.
     */
    abstract public boolean handle(String params, final String callback);


    /**
     * Empty hook that subclasses may override.
     */
    public void release() {
    }

    /**
     * Returns whatever the web view's callJs returns, and callback receives the JavaScript result.
     */
    public String callJsForResult(final String fun, final AbstractWebView.JsResultCallback callback, Object... objects) {
        return webView.callJs(fun, callback, objects);
    }

    public void callJs(String fun, Object... objects) {
        webView.callJs(fun, null, objects);
    }

    /**
     * Values placed in the "code" field of each reply envelope.
     */
    public static final int CODE_OK = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_SERVER_ERROR = 500;
    public static final int CODE_OTHER = 999;

    public void replyParamError(final String callback) {
        replyWithStatus(callback, CODE_BAD_REQUEST, " request parameter error !");
    }

    /**
     * Builds {"code":..,"msg":..}. For example, replyParamError produces code 400 with msg "
     * request parameter error !".
     */
    public void replyWithStatus(final String callback, final int code, final String msg) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("code", code);
            jo.put("msg", msg);
            String text = jo.toString();
            // NO_WRAP omits line breaks, so the encoded text is one unbroken token that the page
            // function must Base64-decode. getBytes uses the platform default charset.
            String value = Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
            callJs(callback, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void replyServerError(final String callback, final String msg) {
        replyWithStatus(callback, CODE_SERVER_ERROR, msg);
    }

    public void replySuccess(final String callback) {
        replySuccessWithData(callback, null);
    }


    /**
     * The envelope is {"code":200,"data":...}. A null data, as sent by replySuccess, makes
     * JSONObject.put drop the key, so the page sees only the code.
     */
    public void replySuccessWithData(final String callback, JSONObject data) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("code", CODE_OK);
            jo.put("data", data);
            String text = jo.toString();
            String value = Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
            callJs(callback, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
