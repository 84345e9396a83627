/*
 * WebViewClient base that forwards page events to the AbstractWebView passed in: a finished load
 * calls its onPageFinished with the URL, and a load error shows its error page.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evrodor.common.widget.jsbridge.AbstractWebView;

public abstract class BridgeWebViewClient extends WebViewClient {

    public AbstractWebView webView;

    public BridgeWebViewClient(AbstractWebView webView) {
        this.webView = webView;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onPageFinished(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The super call is skipped, so only the wrapper's error page reacts to the failing URL.
        webView.showErrorPage(failingUrl);
    }

}
