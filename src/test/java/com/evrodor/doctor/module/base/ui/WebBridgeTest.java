/*
 * Tests WebActivity, the web container, under Robolectric, with the common service URL pointed at
 * a local BackendServer. open starts the activity with a URL extra, and bridge takes the
 * JavaScript interface object the activity's MWebView registered, so tests call the bridge as page
 * script would. Two tests send the same bridge call from a local page and from another host, and
 * check that only the local page closes the window, after the white host list is fetched. Two
 * tests report a load error to the WebViewClient by hand and expect a visible retry button. One
 * test asks the WebChromeClient for a video file under an older SDK level.
 */
package com.evrodor.doctor.module.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.doctor.module.base.widget.jsbridge.YMJSInterface;

import backend.BackendServer;
import run.LoggedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** J48: the web container loads its page, and a JS bridge call from a white-listed page reaches its handler. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Each 100 ms of looper time is followed by 10 ms of real sleep, so network replies from other
     * threads get posted and run.
     */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    private WebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static YMJSInterface bridge(WebActivity web) {
        MWebView view = web.getWebView();
        // Robolectric's WebView shadow keeps each object passed to addJavascriptInterface under
        // its name, so the test can fetch the interface and call it directly.
        return (YMJSInterface) shadowOf(view).getJavascriptInterface(MWebView.JS_INTERFACE_NAME);
    }

    @Test
    public void closeCallFromWhiteListedPageClosesTheWindow() throws Exception {
        WebActivity web = open("http://127.0.0.1/h5/page.html");
        bridge(web).callNativeParmFunc("00020", "{}", "onClosed");
        settle(1500);
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("basedata/app/getWhiteHosts")));
        assertTrue(web.isFinishing());
    }

    @Test
    public void callFromOtherHostIsRefused() throws Exception {
        WebActivity web = open("https://elsewhere.example/page.html");
        bridge(web).callNativeParmFunc("00020", "{}", "onClosed");
        settle(1500);
        // The same call from elsewhere.example leaves the activity open, so the host of the loaded
        // page decides the outcome.
        assertFalse(web.isFinishing());
    }

    @Test
    public void failedPageShowsRetryButton() throws Exception {
        String url = "https://elsewhere.example/page.html";
        WebActivity web = open(url);
        MWebView view = web.getWebView();
        // The error is reported to the activity's own client directly, as a failed name lookup for
        // the loaded URL, with no real network involved.
        shadowOf(view).getWebViewClient().onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        settle(300);
        TextView retry = LoggedInApp.findText(web.getWindow().getDecorView(), "重试");
        assertTrue(retry != null && retry.isShown());
    }

    @Test
    public void failedPageKeepsRetryButtonWhenItFinishes() throws Exception {
        String url = "https://elsewhere.example/page.html";
        WebActivity web = open(url);
        MWebView view = web.getWebView();
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        // A WebView can also report the page as finished after an error, and the retry button must
        // stay shown through that second callback.
        client.onPageFinished(view, url);
        settle(300);
        TextView retry = LoggedInApp.findText(web.getWindow().getDecorView(), "重试");
        assertTrue(retry != null && retry.isShown());
    }

    @Test
    public void videoFileInputOnOlderAndroidPicksFromTheVideoStore() throws Exception {
        WebActivity web = open("http://127.0.0.1/h5/page.html");
        MWebView view = web.getWebView();
        // Only the accept types and the mode matter to the chooser here: one video type, opening a
        // single file.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public Intent createIntent() { return null; }
            @Override public String[] getAcceptTypes() { return new String[]{"video/*"}; }
            @Override public String getFilenameHint() { return null; }
            @Override public int getMode() { return MODE_OPEN; }
            @Override public CharSequence getTitle() { return null; }
            @Override public boolean isCaptureEnabled() { return false; }
        };
        ValueCallback<Uri[]> callback = value -> { };
        int sdk = Build.VERSION.SDK_INT;
        // S_V2 is API level 32, below 33. The real level is saved first and restored in finally,
        // so later tests see it unchanged.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            shadowOf(view).getWebChromeClient().onShowFileChooser(view, callback, params);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The activity starts a chooser, and the intent wrapped as its EXTRA_INTENT must pick from
        // the external video store.
        Intent chooser = shadowOf(web).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }
}
