/*
 * Listener contract for an AbstractWebView's lifecycle stages; ImageLongPressHandler implements it
 * and removes itself from the view in onDetached.
 */
package app.webview;

import com.evrodor.common.widget.jsbridge.AbstractWebView;

public interface WebViewLifecycleListener {

    /**
     * 附着前
     */
    void onAttached(AbstractWebView webView);

    /**
     * 加载开始
     */
    void onSessionStart(AbstractWebView webView);

    /**
     * 页面加载结束
     */
    void onPageEnd(AbstractWebView webView);

    /**
     * 分离前
     */
    void onDetached(AbstractWebView webView);
}
