/*
 * Base activity that adds loading-dialog handling, an overlay empty view, permission result
 * forwarding, page analytics and a fixed font scale on top of CommonActivity. Lifecycle hooks
 * drive the shared tracking: onCreate records page timing and registers for events, onResume and
 * onPause start and end analytics and push sessions only while AnalyticsManager reports started,
 * onPostCreate attaches the view and click trackers, and onPageHide sends the EventPacket built
 * lazily by getStatTracker. While the page is resumed, setTitle reports title changes. finish and
 * onStop ask the AppComponent whether this is the bottom activity.
 */
package com.evrodor.doctor.module.base.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import stat.StatProvider;

import cn.jpush.android.api.JPushInterface;

import com.evrodor.common.CommonActivity;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.IphoneLoadingDialog;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.guidance.ui.GuidanceCheckCenter;
import com.evrodor.xxpermission.PermissionDelegate;
import com.evrodor.xxpermission.PermissionHost;

import app.component.AppComponent;
import app.event.EventCenter;
import app.media.BarHeightUtil;
import app.router.MainRouter;
import app.router.SplashRouter;
import app.session.AnalyticsManager;
import app.session.UserSession;
import app.screen.AnalyticsTracker;

import analytics.UmengAnalytics;
import analytics.event.EventPacket;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.EvaluationManager;

import util.AppNameHelper;

import tracker.ViewTracker;
import tracker.ClickTracker;
public class BaseActivity extends CommonActivity implements PermissionHost, StatProvider {

    public IphoneLoadingDialog loadingDialog;
    public EmptyView emptyView;
    public PermissionDelegate permissionDelegate;
    public Resources resourcesCache;
    public EventPacket eventPacket;

    @Override
    public void setPermissionDelegate(PermissionDelegate delegate) {
        // The stored delegate receives every later onActivityResult; setting a new one replaces
        // the old one.
        permissionDelegate = delegate;
    }

    @Override
    public void initData() {
        // Only dismisses and drops the loading dialog, so the next showLoadingDialog builds a
        // fresh one.
        releaseResources();
    }

    @Override
    public void releaseResources() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadingDialog = null;
    }

    @Override
    public String getStatPageName() {
        // Supplies no page name here; subclasses that want one override this.
        return null;
    }

    @Override
    public JSONObject getStatParams() throws JSONException {
        JSONObject params = new JSONObject();
        // $title comes from getPageTitle, so it is "" when the title is null or equals the app
        // name.
        params.put("$title", getPageTitle());
        return params;
    }

    @Override
    public boolean shouldUseWrapper() {
        // The wrapper is requested exactly while the loading dialog is on screen.
        return loadingDialog != null && loadingDialog.isShowing();
    }

    @Override
    public void finish() {
        AppComponent appComponent = getAppComponent();
        // Opens the home tab first only when no main activity exists, this page is both the bottom
        // and the current activity, and a user is logged in; otherwise finishing behaves as usual.
        if (appComponent != null && !appComponent.hasMainActivity()
                && appComponent.isBottomActivity(this)
                && appComponent.isCurrentActivity(this)
                && UserSession.getInstance().isLoggedIn()) {
            MainRouter.openHomeTab(this);
        }
        super.finish();
    }


    @Override
    public Resources getResources() {
        // A cached value exists only after the equal-font-scale branch below has run; the other
        // branch returns a rebuilt Resources without storing it.
        if (resourcesCache != null) {
            return resourcesCache;
        }
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // A system font scale other than 1.0 is forced back to 1.0 and the resources are rebuilt
        // from that configuration, so text ignores the user's font setting, and scaledDensity then
        // equals density times 1.0.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources = createConfigurationContext(configuration).getResources();
            displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
        } else {
            // Saves the pixel size because setToDefaults overwrites it, then restores it so only
            // the density values are reset.
            final int dw = displayMetrics.widthPixels;
            final int dh = displayMetrics.heightPixels;
            displayMetrics.setToDefaults();
            displayMetrics.widthPixels = dw;
            displayMetrics.heightPixels = dh;
            configuration.densityDpi = displayMetrics.densityDpi;
            // Converts pixels to dp with rounding: for example, 1080 px at a density of 3.0 after
            // the reset gives (int)(360 + 0.5) = 360 dp.
            configuration.screenWidthDp = ((int) (dw / displayMetrics.density + 0.5f));
            configuration.screenHeightDp = ((int) (dh / displayMetrics.density + 0.5f));
            // The smallest width is taken as the screen width, with no comparison against the
            // height.
            configuration.smallestScreenWidthDp = configuration.screenWidthDp;
            resourcesCache = resources;
        }

        return resources;
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Does nothing once the activity is finishing; otherwise it reuses one non-cancelable
        // dialog, updates its message, and shows it only if it is hidden.
        if (!isFinishing()) {
            if(loadingDialog == null){
                loadingDialog = new IphoneLoadingDialog(this);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
            }
            loadingDialog.setMessage(msg);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void onPageHide() {
        super.onPageHide();
        if (eventPacket != null) {
            eventPacket.send();
        }
    }

    public EmptyView getOrCreateEmptyView() {
        if (emptyView == null) {
            emptyView = new EmptyView(this);
        }
        // A cached view that was detached gets reattached through addEmptyView, which subclasses
        // may redirect to another container.
        if (emptyView.getParent() == null) {
            addEmptyView(emptyView);
        }
        return emptyView;
    }

    public void addEmptyView(EmptyView emptyView) {
        ViewGroup rootView = getRootView();
        // Attaches the field this.emptyView rather than the argument; getOrCreateEmptyView passes
        // that same object, so the two agree on that path.
        rootView.addView(this.emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean ensureLoggedIn() {
        // When no user is logged in, opens the splash screen and returns false so the caller can
        // stop.
        if (!UserSession.getInstance().isLoggedIn()) {
            SplashRouter.openSplash(this);
            return false;
        }
        return true;
    }

    public int getPageTheme() {
        return BarHeightUtil.getNavBarHeight(isWrapped());
    }

    public int getNavigationBarHeight() {
        return BarHeightUtil.getStatusBarHeight();
    }

    public EmptyView getEmptyView() {
        return emptyView;
    }

    public String getPageTitle() {
        CharSequence title = getTitle();
        // A title equal to the app name is treated as no title, so getPageTitle never returns null
        // and gives "" in that case.
        if (title != null && AppNameHelper.getAppName(this).equals(title.toString())) {
            title = null;
        }
        return title == null ? "" : title.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result after super so that permission flows started through the delegate
        // can complete.
        if (permissionDelegate != null) {
            permissionDelegate.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page timing is recorded under the simple class name at creation.
        EvaluationManager.getInstance().trackPage(this.getClass().getSimpleName(), getPageTimer());
        registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end, pause and the JPush pause run only while analytics is started, which keeps
        // them paired with the calls in onResume.
        if (AnalyticsManager.getInstance().isStarted()) {
            UmengAnalytics.endPage(getClassName());
            UmengAnalytics.pause(this);
            JPushInterface.onPause(this);
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate, so the views set up there exist when the guidance check and the
        // trackers attach.
        GuidanceCheckCenter.checkAndGuide(this,null,null);//检查是否有需要新手引导处理的控件
        ViewTracker.INSTANCE.attach(this);
        ClickTracker.INSTANCE.attach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AnalyticsManager.getInstance().isStarted()) {
            UmengAnalytics.startPage(getClassName());
            UmengAnalytics.resume(this);
            JPushInterface.onResume(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the bottom activity going to the background schedules an app restart through
        // DoctorApp.
        if (getAppComponent().isBottomActivity(this)) {
            DoctorApp.getInstance3().scheduleRestart();
        }
    }

    public EventPacket getStatTracker(String statPageName) {
        // One packet exists per activity, and later page names are ignored: trackPage("a")
        // followed by trackPage("b") keeps the packet for "a".
        if (eventPacket == null) {
            eventPacket = EventPacket.obtainWithAppContext(statPageName, this);
        }
        return eventPacket;
    }

    public void registerEventBus() {
        EventCenter.Companion.getInstance().register(this);
    }

    public void removeEmptyView() {
        if (emptyView != null) {
            ViewParent parent = emptyView.getParent();
            // The field is cleared only when the view had a ViewGroup parent; a view that was
            // already detached stays cached for getOrCreateEmptyView to reuse.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(emptyView);
                emptyView = null;
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    @CallSuper
    @Override
    public void setTitle(int titleId) {
        // Sends the resolved string through the CharSequence overload so both overloads share the
        // tracking logic; super is not called here, which the lint suppression allows.
        setTitle(getString(titleId));
    }

    public void trackPage(String statPageName) {
        getStatTracker(statPageName);
    }

    @CallSuper
    @Override
    public void setTitle(CharSequence title) {
        // When not resumed, the title is only set. While resumed, the page titles before and after
        // are compared, and AnalyticsTracker is called only when they differ, so setting the same
        // title twice reports once.
        if (!isResumed()) {
            super.setTitle(title);
        } else {
            String oldTitle = getPageTitle();
            super.setTitle(title);
            CharSequence newTitle = getPageTitle();
            if (!Objects.equals(oldTitle, newTitle)) {
                AnalyticsTracker.getInstance().trackActivity(this, newTitle == null ? null : newTitle.toString());
            }
        }
    }
}
