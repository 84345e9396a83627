package com.evrodor.doctor.module.base.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.evrodor.common.widget.jsbridge.AbstractWebView;
import com.evrodor.doctor.module.base.widget.jsbridge.YMJSInterface;

import java.util.Map;

import app.photo.PhotoPickDelegate;
import app.web.ApkDownloadListener;
import app.web.RequestHeaders;
import app.web.WebActionSheetHandler;
import app.webview.BridgeWebViewClient;

/**
 * The app's web view: AbstractWebView joined to the app's JS bridge (YMJSInterface), its page
 * and chrome clients, .apk downloads, the image long-press menu, the photo picker, and the
 * request headers sent to the app's own hosts.
 */
public class MWebView extends AbstractWebView {

    /** Name under which the page's script reaches YMJSInterface. */
    public static final String JS_INTERFACE_NAME = "YMJSInterface";

    public MWebView(Context context) {
        super(context);
    }

    public MWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initSettings() {
        getSettings().setTextZoom(100);
    }

    @Override
    public void initClients() {
        setWebViewClient(new BridgeWebViewClient(this) {
        });
        setWebChromeClient(new ChromeClient());
        setDownloadListener(new ApkDownloadListener(this));
        WebActionSheetHandler actionSheet = new WebActionSheetHandler(this);
        setOnLongClickListener(actionSheet);
        addLifecycleListener(actionSheet);
        setPhotoPick(new PhotoPickDelegate(this));
    }

    @Override
    public void initJsEnvironment() {
        addJavascriptInterface(new YMJSInterface(this), JS_INTERFACE_NAME);
    }

    /**
     * Only the app's own hosts get the sign-in headers.
     */
    @Override
    public void beforeLoadUrl(String url, Map<String, String> headers) {
        if (RequestHeaders.isTrustedHost(Uri.parse(url).getHost())) {
            RequestHeaders.addAuthHeaders(headers);
        }
    }
}
