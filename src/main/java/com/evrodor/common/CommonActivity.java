/*
 * Base activity that builds every screen inside a TackerRootView it creates itself, sets a
 * transparent status bar unless immersive mode is turned off, and times the page through a
 * lifecycle observer. onCreate must run first: it makes the root view the window content, and
 * setContentView, onResume and onPause all use that root view. Subclasses then call setContentView
 * with a layout id. Depending on useWrapper, immersiveDisabled and device support, the layout
 * either goes straight into the root or is wrapped by StatusBarUtil. Fragment helpers delegate to
 * FragmentUtils, and task helpers delegate to the application object.
 */
package com.evrodor.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import app.activity.ActivityTracker;

import com.evrodor.doctor.module.base.ui.BaseFragment;

import com.evrodor.application.PageLifecycleTimer;
import com.evrodor.doctor.R;
import com.evrodor.common.util.FragmentUtils;
import com.evrodor.common.util.StatusBarUtil;
import com.evrodor.common.widget.TackerRootView;

/**
 * 公共界面基类
 * 封装系统沉浸式样式设置，Fragment操作
 */
public abstract class CommonActivity extends AppCompatActivity {

    /**
     * Registered as a lifecycle observer in onCreate; getPageDuration reads its active time.
     */
    public final PageLifecycleTimer pageTimer = new PageLifecycleTimer();
    /**
     * Set true in onResume and false in onPause; isPageResumed reads it.
     */
    public boolean resumed;
    public TackerRootView rootView;

    /**
     * Only assigned when setContentView(int) takes the wrapper branch, so it stays null otherwise
     * and setWrapperBackground then does nothing.
     */
    public View wrapperView;
    public View inflatedView;

    /**
     * These flags are read in initImmersive during onCreate and in setContentView(int), so a
     * subclass must set them before those calls for them to take effect.
     */
    public boolean immersiveDisabled = false;
    public boolean useWrapper = true;
    public boolean wrapped = false;

    public Fragment addFragment(int containerViewId, BaseFragment fragment, String tag) {
        // Passes a fresh empty bundle and turns animation on.
        return addFragmentWithBundle(containerViewId, fragment, tag, new Bundle(), true);
    }

    public Fragment addFragmentWithBundle(int containerViewId, BaseFragment fragment, String tag, Bundle bundle, boolean isAnim) {
        return FragmentUtils.addFragment(getSupportFragmentManager(), containerViewId, fragment, tag, bundle, isAnim);
    }

    public ActivityTracker getAppComponent() {
        // Goes through the static application instance, which is null until CommonApp.onCreate has
        // run.
        return getCommonApp().getServiceHolder();
    }

    public CommonApp getCommonApp() {
        return CommonApp.getInstance2();
    }

    public Bundle getIntentExtras() {
        return getIntent().getExtras();
    }

    /**
     * 获取子类填充视图
     */
    public View getInflatedView() {
        return this.inflatedView;
    }

    public Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    public PageLifecycleTimer getPageTimer() {
        return pageTimer;
    }

    public long getPageDuration() {
        return pageTimer.getActiveTime();
    }

    /**
     * 获取当前类名称
     */
    public String getClassName() {
        return getClass().getName();
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    public View getWrapperView() {
        return wrapperView;
    }

    /**
     * 对视图进行填充
     *
     * @param viewId resource id
     */
    public View inflateView(int viewId) {
        // Inflating with a null parent means the layout's root layout_ attributes are not applied,
        // and the caller must attach the view itself.
        LayoutInflater li = LayoutInflater.from(this);
        return li.inflate(viewId, null);
    }

    /**
     * 初始化系统根视图，所有其它视图包含在该容器内
     */
    public void initRootView() {
        rootView = new TackerRootView(this);
        // Falls back to R.id.root_view when the new view has no id, so the root can always be
        // looked up by that id.
        if (rootView.getId() == View.NO_ID) {
            rootView.setId(R.id.root_view);
        }
        rootView.setHasParent(false);
        // Uses the two-argument setContentView, which this class does not override, so the root
        // goes straight to the window instead of being added to itself.
        setContentView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 初始化系统沉浸式，对于一些特殊需求界面（比如地图和视频节目点播界面）应该特殊考虑
     */
    public void initImmersive() {
        if (!immersiveDisabled) {
            StatusBarUtil.setTransparentStatusBar(this);
        }
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    public boolean isWrapped() {
        return wrapped;
    }

    public boolean isPageResumed() {
        return resumed;
    }

    /**
     * 释放资源
     */
    public abstract void releaseResources();

    @Override
    public void onBackPressed() {
        if (!isFinishing()) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // super.onCreate and initRootView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(pageTimer);
        // The root view must exist before initImmersive and before any subclass calls
        // setContentView or the lifecycle reaches onResume.
        initRootView();
        initImmersive();
    }

    @Override
    public void onDestroy() {
        // Subclass cleanup runs before the framework tears the activity down.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;

        // rootView is created in onCreate, so this relies on onCreate having completed.
        rootView.setExposed(false);
        onPageHide();
    }

    /**
     * 通过应用投递任务
     *
     * @param runnable 待执行的任务
     */
    public void postRunnable(Runnable runnable) {
        getCommonApp().post(runnable);
    }

    /**
     * 通过应用延迟投递任务
     *
     * @param runnable 待执行的任务
     * @param time     延迟
     */
    public void postRunnableDelayed(Runnable runnable, int time) {
        // The delay is passed straight through, and removeRunnable takes the same Runnable to
        // cancel it.
        getCommonApp().postDelayed(runnable, time);
    }

    /**
     * 移除已投递的任务
     *
     * @param runnable 待移除的任务
     */
    public void removeRunnable(Runnable runnable) {
        getCommonApp().removeCallbacks(runnable);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        rootView.setExposed(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    public void onPageHide() {

    }

    public abstract boolean shouldUseWrapper();

    @Override
    public void setContentView(int childViewId) {
        // Inflated without a parent and kept so getInflatedView can return it.
        inflatedView = LayoutInflater.from(this).inflate(childViewId, null);
        // The layout goes directly into the root when immersive mode is off, wrapping is off, or
        // the device lacks light status bar support; only when all three allow it does
        // StatusBarUtil insert a status bar view and return the wrapper.
        if (immersiveDisabled || !useWrapper || !StatusBarUtil.supportsLightStatusBar()) {
            rootView.addView(inflatedView);
            wrapped = StatusBarUtil.supportsLightStatusBar();
        } else {
            wrapperView = StatusBarUtil.addStatusBarView(rootView, inflatedView);
            wrapped = false;
        }
    }

    @Override
    public void setContentView(View contentView) {
        // Adds to the root instead of replacing the window content, so every view passed here sits
        // inside rootView.
        rootView.addView(contentView);
    }

    public void setWrapperBackground(int color) {
        if (wrapperView != null) {
            wrapperView.setBackgroundColor(color);
        }
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    public void setImmersiveDisabled(boolean immersiveDisabled) {
        this.immersiveDisabled = immersiveDisabled;
    }

    /**
     * 动态设置页面亮度
     *
     * @param activity       当前页面
     * @param screenBrightness 屏幕亮度值
     */
    public void setScreenBrightness(Activity activity, float screenBrightness) {
        // Changes the window of the activity passed in, which need not be this one; per
        // WindowManager.LayoutParams, 0 to 1 sets the level and a negative value defers to the
        // user's setting.
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = screenBrightness;
        window.setAttributes(attributes);
    }

    /**
     * 显示加载对话框
     */
    public abstract void showLoadingDialog(String message);

    public void showLoading() {
        // showLoadingDialog implementations must accept null.
        showLoadingDialog(null);
    }

    /**
     * Colours the status bar; its icons turn dark on a light colour so they stay readable.
     */
    public void setStatusBarColor(int color) {
        // For example, white has luminance 1.0 and passes true, while mid grey 0xFF808080 has
        // about 0.22 and passes false.
        StatusBarUtil.setStatusBar(this, color, ColorUtils.calculateLuminance(color) > 0.5);
    }

    public <T extends BaseFragment> T getOrCreateFragment(int containerViewId, Class<T> clazz, Bundle bundle) {
        return FragmentUtils.findOrCreateFragment(getSupportFragmentManager(), containerViewId, clazz, bundle);
    }

    public boolean switchFragment(int containerViewId, String fragmentTag) {
        // Delegates with an empty bundle as the arguments.
        return switchFragmentWithArgs(containerViewId, fragmentTag, new Bundle());
    }

    public boolean switchFragmentWithArgs(int containerViewId, String fragmentTag, Bundle args) {
        return FragmentUtils.reattachFragmentWithArgs(getSupportFragmentManager(), containerViewId, fragmentTag, args);
    }
}
