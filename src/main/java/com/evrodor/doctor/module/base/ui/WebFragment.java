/*
 * Fragment counterpart of WebActivity: it reads title, topic, intro, share image and URL from its
 * arguments instead of an intent. onContentViewCreated binds the views from rootView, reads the
 * arguments and wires the web view through initViews. initViews does not load the stored URL;
 * loading happens only when loadUrl is called. It has no action bar, so the colour, toggle, title
 * and share-button callbacks are empty, and back handling is exposed through goBack and
 * handleBackKey for the host to call.
 */
package com.evrodor.doctor.module.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import tracking.ClickTracker;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.jsbridge.AbstractWebView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.MWebView;

import app.session.UserSession;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import app.share.ShareCallback;
import app.share.StatisticsFragment;

import app.web.ResultCallback;

import app.webview.ShareParams;
import app.webview.WebViewCallbacks;

/**
 * 通用的webview
 */
public class WebFragment extends StatisticsFragment implements ResultCallback {
    public static final String EXTRA_URL = "html_Url";
    public static final String EXTRA_TITLE = "html_Title";
    public static final String EXTRA_TOPIC = "html_topic";
    public static final String EXTRA_INTRO = "html_Intro";
    public static final String EXTRA_SHARE_IMAGE = "html_Share_Image";
    public static final String EXTRA_SHOW_SHARE_BUTTON = "show_share_button";
    /**
     * Bound in onContentViewCreated before the base class runs; initViews and loadUrl use it
     * without null checks.
     */
    public MWebView webView;
    public String url;
    public String title;
    public String topic;
    public String intro;
    public String shareImage;
    /**
     * Set by releaseWebView so the teardown runs only once.
     */
    public boolean destroyed;

    public EmptyView emptyView;

    /**
     * Callbacks notified with each URL the page reports; copy-on-write allows changes to the list
     * during notification.
     */
    public CopyOnWriteArrayList<ShareCallback> shareListeners = new CopyOnWriteArrayList<>();

    @Override
    public void onMessage(String title) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_layout;
    }


    @Override
    public void onContentViewCreated(View v) {
        // The views must be assigned before initView (subclasses use them there) and initViews,
        // which use them without null checks.
        emptyView = rootView.findViewById(R.id.empty_view);
        webView = rootView.findViewById(R.id.web_view);
        super.onContentViewCreated(v);
        // Missing string arguments default to an empty string, except the URL, which stays null;
        // with no bundle at all, every field stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString(EXTRA_TITLE, "");
            topic = arguments.getString(EXTRA_TOPIC, "");
            intro = arguments.getString(EXTRA_INTRO, "");
            shareImage = arguments.getString(EXTRA_SHARE_IMAGE, "");
            url = getArguments().getString(EXTRA_URL);
        }
        initViews();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ShareActivity.shareRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            int shareType = data.getIntExtra("share_type", -1);
            String platformName = data.getStringExtra("share_platform_name");
            boolean isComplete = data.getBooleanExtra("share_complete", false);
            onShareResult(shareType, platformName, isComplete);
        }
        // Every result is passed on to the web view, whatever its request code.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike the activity, this is the only place the web view is released.
        releaseWebView();
    }

    @Override
    public void onFlag(boolean isFullScreen) {

    }

    @Override
    public void onToggle(boolean show) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            webView.notifyListenersReady();
        }
    }

    @Override
    public void onIndex(int color) {

    }

    /**
     * Same as the activity's teardown, but without the keep-screen-on step.
     */
    public void releaseWebView() {
        if (destroyed) {
            return;
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        shareListeners.clear();
        destroyed = true;
    }


    public MWebView getWebView() {
        return webView;
    }

    public void initViews() {
        webView.setEmptyView(emptyView);
        webView.setProgressBar((ProgressBar) rootView.findViewById(R.id.progress_bar));
        // Share requests from the page go straight to shareContent.
        webView.setShareListener(new AbstractWebView.ShareListener() {
            @Override
            public void onShareRequested(ShareParams shareInfo) {
                shareContent(shareInfo.action, shareInfo.title, shareInfo.description, shareInfo.imageUrl, shareInfo.link, shareInfo.extra);
            }
        });

        webView.addPageListener(new WebViewCallbacks() {
            @Override
            public void onUrlChange(String url) {
                super.onUrlChange(url);
                // URL changes are passed on to callbacks registered through addPageListener.
                notifyUrlListeners(url);
            }

            @Override
            public void onErrorMessage(String title) {
                if (webView != null) {
                    if (webView.canGoBack()) {

                    } else {

                    }
                }
            }

            @Override
            public void onProgressChanged(int progress) {
                super.onProgressChanged(progress);
                if (progress > 0) {
                    if (webView != null) {
                        if (webView.canGoBack()) {

                        } else {

                        }
                    }
                }
            }

        });
        //开启缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public void loadUrl(String url) {
        this.url = url;
        HashMap<String, String> map = new HashMap<>(1);
        webView.loadUrl(url, map);
        ClickTracker.trackWebViewLoad(webView, url, map);

        // Needs both a non-empty URL and the show_share_button argument; onResult is empty here,
        // so only a subclass override makes this visible.
        if (!TextUtils.isEmpty(url) && getArguments() != null && getArguments().getBoolean(EXTRA_SHOW_SHARE_BUTTON, false)) {
            onResult(true);
        }
    }

    public void notifyUrlListeners(String url) {
        for (ShareCallback shareCallback : shareListeners) {
            shareCallback.onResult(url);
        }
    }

    public void addPageListener(ShareCallback shareCallback) {
        // Duplicates are ignored, so each callback is notified once per URL change.
        if (!shareListeners.contains(shareCallback)) {
            shareListeners.add(shareCallback);
        }
    }

    public boolean goBack() {
        // Returns true when the web history consumed the step, so the host can fall back to its
        // own handling when it gets false.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleBackKey(int keyCode, KeyEvent event) {
        // Only the back key is handled, and only while the web view has history; any other key
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    public void onShareResult(int shareType, String platformName, boolean complete) {
    }

    @Override
    public void onResult(Boolean showShare) {
    }

    @Override
    public void onCount(int color) {
    }

    // 分享链接附带当前用户id和来源参数
    public void shareContent(int shareType, String url, String title, String content, String imageUrl, Object extra) {
        // Same URL rewriting as WebActivity; an empty title falls back to the argument title, and
        // the share screen is started from the host activity.
        if (TextUtils.isEmpty(title)) {
            title = this.title;
        }
        if (TextUtils.isEmpty(content)) {
            content = " ";
        }
        if (url.contains("?")) {
            url = String.format(Locale.CHINESE, "%1$s&t=%2$s&platform=2&source=shared", url, String.valueOf(UserSession.getInstance().getUser().userId));
        } else {
            url = String.format(Locale.CHINESE, "%1$s?t=%2$s&platform=2&source=shared", url, String.valueOf(UserSession.getInstance().getUser().userId));
        }
        new ShareActivity.ShareBuilder(getHostActivity()).setShareTypes(shareType).setTitle(title).setContent(content).setWebUrl(url).setWebImgUrl(imageUrl).setExtra(extra).launchForResult();
    }

    public void removePageListener(ShareCallback shareCallback) {
        shareListeners.remove(shareCallback);
    }

}
