/*
 * Handles the bridge call that opens a page. It reads url, title, type and share from the JSON
 * params, replies success right away, and then posts the opening of the page to the handler.
 */
package app.jsbridge;

import android.os.Handler;

import com.evrodor.doctor.module.base.widget.MWebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.media.PageRouter;
import app.router2.Request;

/**
 * 打开新页面
 */
public class OpenPageHandler extends JsBridgeHandler {

    public OpenPageHandler(Handler handler, MWebView webView) {
        super(handler, webView);
    }

    @Override
    public boolean handle(String params, final String callback) {
        if (params != null) {
            try {
                JSONObject jso = new JSONObject(params);
                final String url = jso.optString("url");
                final String title = jso.optString("title");
                // Missing keys default to type 3, sharing on, and an empty url and title.
                final int openType = jso.optInt("type", 3);
                final boolean shareAble = jso.optBoolean("share", true);
                replySuccess(callback);
                handler.post(()-> openPage(url, title, shareAble, openType));
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                replyParamError(callback);
            }
        }
        // Null params get no reply. Malformed JSON has already been answered with a parameter
        // error.
        return false;
    }

    private void openPage(String url, String title, boolean shareAble, int openType) {
        // The URL of the current page is passed along with the target.
        PageRouter.buildAndOpen(webView.getContext(), webView.getUrl(), url, title, shareAble, Request.OpenType.fromCode(openType));
    }
}
