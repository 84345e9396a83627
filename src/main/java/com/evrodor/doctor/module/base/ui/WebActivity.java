/*
 * Shows a web page under a top bar owned by an ActionBarWebHost, and sends every setContentView
 * call into that host's content area. onCreate reads the title, topic, intro and share image from
 * the launching intent and installs the outer layout. It then inflates getLayoutId() into the
 * host, and initViews wires the web view to its empty view, progress bar, share requests and page
 * callbacks before loading the intent's URL. Page events keep the close button, the URL listeners
 * and the share button in step with the page. Shares go through shareContent, which appends the
 * user id and source parameters before launching ShareActivity.
 */
package com.evrodor.doctor.module.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.StatusBarUtil;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.jsbridge.AbstractWebView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ActionBarWebHost;
import com.evrodor.doctor.module.base.widget.ActionButton;
import com.evrodor.doctor.module.base.widget.MWebView;
import com.evrodor.doctor.module.player.ui.PlayerControllerActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

import app.session.UserSession;
import app.share.ShareCallback;
import app.tip.ButtonConfig;
import app.web.ResultCallback;
import app.webview.ShareParams;
import app.webview.WebViewCallbacks;

/**
 * 通用的webview
 */
public class WebActivity extends PlayerControllerActivity implements ResultCallback {
    /**
     * Intent extra keys read in onCreate, initViews and loadUrl; WebFragment uses the same strings
     * as argument keys.
     */
    public static final String EXTRA_URL = "html_Url";
    public static final String EXTRA_TITLE = "html_Title";
    public static final String EXTRA_TOPIC = "html_topic";
    public static final String EXTRA_INTRO = "html_Intro";
    public static final String EXTRA_SHARE_IMAGE = "html_Share_Image";
    public static final String EXTRA_SHOW_SHARE_BUTTON = "show_share_button";

    public MWebView webView;
    public ActionBarWebHost actionBarHost;
    public String title;
    public String url;
    public EmptyView emptyView;
    public String topic;
    public String intro;
    public String shareImage;
    /**
     * Set by releaseWebView so the web view teardown runs at most once, whether it is reached from
     * onPause or onDestroy.
     */
    public boolean destroyed;
    /**
     * Created lazily by onResult the first time sharing is enabled; after that it is only shown or
     * hidden.
     */
    public ActionButton shareButton;

    /**
     * Receives each URL the page reports through onUrlChange; a copy-on-write list lets a callback
     * add or remove listeners while notifyUrlListeners is iterating.
     */
    public CopyOnWriteArrayList<ShareCallback> shareListeners = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setImmersiveDisabled(true);
        super.onCreate(savedInstanceState);
        // Uses super directly because this class's setContentView writes into actionBarHost, which
        // is still null until the outer layout exists and is looked up on the next lines.
        super.setContentView(R.layout.action_bar_web_content_view);
        StatusBarUtil.setStatusBar(this, Color.WHITE, true);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        actionBarHost = findViewById(R.id.action_bar_host);
        Intent intent = getIntent();
        title = intent.getStringExtra(EXTRA_TITLE);
        topic = intent.getStringExtra(EXTRA_TOPIC);
        intro = intent.getStringExtra(EXTRA_INTRO);
        shareImage = intent.getStringExtra(EXTRA_SHARE_IMAGE);
        actionBarHost.setOnCloseClick(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                // Closing goes through requestClose, so the page gets to decide before the
                // activity finishes.
                onCloseClicked(WebActivity.this);
            }
        });
        // 设置布局内容
        setContentView(getLayoutId());
        // Must run after getLayoutId's layout is inflated into the host, because initViews looks
        // up web_view and related ids there.
        initViews(savedInstanceState);
    }

    @Override
    public void onMessage(String title) {
        // Page-supplied titles update both the window title and the action bar through
        // setTitle(CharSequence).
        setTitle(title);
    }

    /**
     * Subclasses may return their own layout; it must contain a view with id web_view, because
     * initViews uses it without a null check.
     */
    public int getLayoutId() {
        return R.layout.activity_web_layout;
    }

    @Override
    public void onDestroy() {
        // Usually a no-op, because onPause has already released the web view when the activity is
        // finishing.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseWebView();
    }

    public void releaseWebView() {
        if (destroyed) {
            return;
        }
        if (webView != null) {
            // Child views are detached before destroy; the keep-screen-on flag and the URL
            // listeners are cleared too, so no listener fires after teardown.
            webView.removeAllViews();
            webView.destroy();
        }
        super.removeKeepScreenOn();
        shareListeners.clear();
        destroyed = true;
    }

    public ActionButton addActionButton(ButtonConfig config) {
        return actionBarHost.addRightButton(config);
    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        actionBarHost.getContentView().removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, actionBarHost.getContentView());
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        // Both setTitle overloads update the window title and the action bar text together.
        super.setTitle(titleId);
        actionBarHost.setTitle(titleId);
    }

    @Override
    public void setContentView(View view) {
        actionBarHost.getContentView().removeAllViews();
        actionBarHost.getContentView().addView(view);
    }


    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        actionBarHost.setTitle(title);
    }

    public ActionBarWebHost getActionBarHost() {
        return actionBarHost;
    }

    public MWebView getWebView() {
        return webView;
    }

    /**
     * Looks up the views inside the layout inflated into the host, connects the page callbacks,
     * applies the title and loads the URL from the intent.
     */
    public void initViews(Bundle savedInstanceState) {
        emptyView = findViewById(R.id.empty_view);
        webView = findViewById(R.id.web_view);
        webView.setEmptyView(emptyView);
        webView.setProgressBar((ProgressBar) findViewById(R.id.progress_bar));
        webView.setShareListener(new AbstractWebView.ShareListener() {
            @Override
            public void onShareRequested(ShareParams shareInfo) {
                // Share requests raised by the page skip the share button flow and go straight to
                // shareContent with the page's own fields.
                shareContent(shareInfo.action, shareInfo.title, shareInfo.description, shareInfo.imageUrl, shareInfo.link, shareInfo.extra);
            }
        });

        webView.addPageListener(new WebViewCallbacks() {
            @Override
            public void onUrlChange(String url) {
                super.onUrlChange(url);
                notifyUrlListeners(url);
            }

            @Override
            public void onErrorMessage(String title) {
                // A load error can change the back history, so the close button state is
                // recomputed.
                refreshNavigation(WebActivity.this);
            }

            @Override
            public void onProgressChanged(int progress) {
                super.onProgressChanged(progress);
                // Every positive progress update rechecks canGoBack, so the close button follows
                // navigation while pages load.
                if (progress > 0) {
                    refreshNavigation(WebActivity.this);
                }
            }

        });
        //开启缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        setTitle(title);
        loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * Stores the URL, which the share fallback reads through getUrl. The same empty header map is
     * given to the loader and the tracker.
     */
    public void loadUrl(String url) {
        this.url = url;
        HashMap<String, String> map = new HashMap<>(1);
        webView.loadUrl(url, map);
        ClickTracker.trackWebViewLoad(webView, url, map);
        // The share button appears only for a non-empty URL with show_share_button set; for
        // example, an empty URL with the flag set adds no button.
        if (!TextUtils.isEmpty(url) && getIntent().getBooleanExtra(EXTRA_SHOW_SHARE_BUTTON, false)) {
            onResult(true);
        }
    }

    public void notifyUrlListeners(String url) {
        for (ShareCallback shareCallback : shareListeners) {
            shareCallback.onResult(url);
        }
    }

    public void addPageListener(ShareCallback shareCallback) {
        // Duplicates are ignored, so a callback added twice is notified once per URL change.
        if (!shareListeners.contains(shareCallback)) {
            shareListeners.add(shareCallback);
        }
    }

    public void resetActionBar() {
        actionBarHost.clearRightViews();
    }

    public void setLeftListener(View.OnClickListener listener) {
        actionBarHost.setLeftButtonListener(listener);
    }

    public void onShareResult(int shareType, String platformName, boolean complete) {

    }

    // 能后退时显示关闭按钮，否则隐藏
    public final void updateNavigationState() {
        if (webView != null) {
            if (webView.canGoBack()) {
                getActionBarHost().showCloseButton();
            } else {
                getActionBarHost().hideCloseButton();
            }
        }
    }

    public final void requestClose() {
        if (webView != null) {
            // With a web view, the page decides: the activity finishes only when the callback
            // receives false. Without a web view it finishes at once.
            webView.registerCloseCallback(aBoolean -> {
                if (!aBoolean) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first; only on the first page does it fall through to the
        // close check.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            requestClose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // When finishing, the web view is torn down at pause rather than waiting for onDestroy.
        if (isFinishing()) {
            releaseWebView();
        }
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
    public void addEmptyView(EmptyView emptyView) {
        // The empty view is stretched over the whole host content container.
        actionBarHost.getContentView().addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }


    @Override
    public void onFlag(boolean isFullScreen) {
        View inflatedView = getInflatedView();
        View wrapperView = getWrapperView();
        // Full screen removes the top margin of the inflated view and hides the wrapper; otherwise
        // the margin is reset to the navigation bar height and the wrapper shown. Nothing changes
        // if either view is null.
        if (isFullScreen) {
            // 全屏隐藏导航
            if (inflatedView != null && wrapperView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) inflatedView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                wrapperView.setVisibility(View.GONE);
            }
        } else {
            if (inflatedView != null && wrapperView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) inflatedView.getLayoutParams();
                layoutParams.setMargins(0, getNavigationBarHeight(), 0, 0);
                wrapperView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onToggle(boolean show) {
        // The flag is inverted here: true hides the top bar and false shows it.
        if (show) {
            actionBarHost.hideTopBar();
        } else {
            actionBarHost.showTopBar();
        }
    }

    @Override
    public void onIndex(int color) {
        // One colour is applied to the back icon, the close button, the share icon (only once it
        // exists) and the title text.
        getActionBarHost().setLeftIconColor(color);
        getActionBarHost().setCloseButtonColor(color);
        if (shareButton != null) {
            shareButton.setImageColor(color);
        }
        getActionBarHost().setTitleTextColor(color);
    }

    @Override
    public void onCount(int color) {
        // One colour is applied to both the top bar background and the wrapper background.
        getActionBarHost().setTopBarBackgroundColor(color);
        setWrapperBackground(color);
    }


    @Override
    public void onResult(Boolean showShare) {
        // Null or false hides an existing button; true adds the button on first use and re-shows
        // it afterwards, so only one share button is ever added.
        if (showShare == null || !showShare) {
            if (shareButton != null) {
                shareButton.setVisibility(View.GONE);
            }
        } else {
            if (shareButton == null) {
                shareButton = addActionButton(new ButtonConfig(R.drawable.icon_share_line, shareClickListener));
            } else {
                shareButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A click first asks the page through the JS function checkShareFlowFunc; its callback
     * supplies the flow type, the onlyShowByJsShare string and the isAction flag.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {

        private void handleShareFlow(String shareFlowType, String onlyShowByJsShare, boolean isAction) {
            // Shares only when isAction is false or onlyShowByJsShare is exactly "false"; for
            // example, isAction true with "true" shares nothing here.
            if (!isAction || "false".equals(onlyShowByJsShare)) {
                ShareParams shareInfo = webView.getJsShareInfo();
                // Page-provided share data is used when it has a title. Otherwise share type 21 is
                // used with the current URL, topic as title, intro as content and the intent's
                // share image.
                if (shareInfo != null && !TextUtils.isEmpty(shareInfo.title)) {
                    shareContent(shareInfo.action, shareInfo.title, shareInfo.description, shareInfo.imageUrl, shareInfo.link, shareInfo.extra);
                } else {
                    shareContent(21, getUrl(WebActivity.this), topic, intro, shareImage, null);
                }

            }
        }

        @Override
        @TrackClick
        public void onClick(View v) {
            ClickTracker.trackViewOnClick(v);
            webView.callJs("checkShareFlowFunc", (s, s2, aBoolean) -> handleShareFlow(s, s2, aBoolean));
        }
    };



    // 分享链接附带当前用户id和来源参数
    public void shareContent(int shareType, String url, String title, String content, String imageUrl, Object extra) {
        // An empty title falls back to the intent title, and empty content becomes a single space.
        if (TextUtils.isEmpty(title)) {
            title = this.title;
        }
        if (TextUtils.isEmpty(content)) {
            content = " ";
        }
        // An existing query string is extended with &, otherwise one is started: with user id 42,
        // page?a=1 becomes page?a=1&t=42&platform=2&source=shared and page becomes
        // page?t=42&platform=2&source=shared. The url must not be null.
        if (url.contains("?")) {
            url = String.format(Locale.CHINESE, "%1$s&t=%2$s&platform=2&source=shared", url, String.valueOf(UserSession.getInstance().getUser().userId));
        } else {
            url = String.format(Locale.CHINESE, "%1$s?t=%2$s&platform=2&source=shared", url, String.valueOf(UserSession.getInstance().getUser().userId));
        }
        // Launched for a result, which comes back in onActivityResult.
        new ShareActivity.ShareBuilder(this).setShareTypes(shareType).setTitle(title).setContent(content).setWebUrl(url).setWebImgUrl(imageUrl).setExtra(extra).launchForResult();
    }

    public void removePageListener(ShareCallback shareCallback) {
        shareListeners.remove(shareCallback);
    }

    public static String getUrl(WebActivity activity) {
        return activity.url;
    }

    public static void onCloseClicked(WebActivity activity) {
        activity.requestClose();
    }

    public static void refreshNavigation(WebActivity activity) {
        activity.updateNavigationState();
    }

    @Override
    public FrameLayout.LayoutParams createPlayerLayoutParams() {
        // Adds the web_view_margin_bottom dimension as a bottom margin to the player layout from
        // the base class.
        FrameLayout.LayoutParams params = super.createPlayerLayoutParams();
        return setBottomMargin(params,
                (int) getResources()
                        .getDimension(R.dimen.web_view_margin_bottom));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing extras default to type -1 and incomplete; onShareResult is empty here and exists
        // for subclasses to override.
        if (requestCode == ShareActivity.shareRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            int shareType = data.getIntExtra("share_type", -1);
            String platformName = data.getStringExtra("share_platform_name");
            boolean isComplete = data.getBooleanExtra("share_complete", false);
            onShareResult(shareType, platformName, isComplete);
        }
        // Every result, whatever its request code, is also forwarded to the web view.
        webView.onActivityResult(requestCode, resultCode, data);
    }
}
