/*
 * Measures the status bar height once and caches it in a static field. Other helpers use that
 * height to either put a white bar-sized view above content or push a view down by a top margin.
 * The height is taken from API 30 window insets, then from the platform's status_bar_height dimen,
 * then from an app default. setStatusBar and setTransparentStatusBar change the window's bar
 * colour and icon tone from API 23 on.
 */
package com.evrodor.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evrodor.doctor.R;
import com.evrodor.common.CommonApp;

import meizu.MeizuFlymeUtil;

public class StatusBarUtil {

    /**
     * 0 means not yet measured; once a non-zero value is stored it is never recomputed.
     */
    public static int cachedHeight;

    /**
     * The caller gives the view its size, which is the status bar height in addStatusBarView.
     */
    public static View createWhiteView(Context context){
        View statusBarView=new View(context);
        statusBarView.setBackgroundColor(Color.WHITE);
        return statusBarView;
    }

    /**
     * Returns the white bar view, or null when layout is not a FrameLayout, RelativeLayout or
     * LinearLayout, in which case nothing is added. The bar is always sized to the cached status
     * bar height.
     */
    public static View addStatusBarView(ViewGroup layout, View view) {
        View root = null;
        if (layout instanceof FrameLayout) {
            int statusBarHeight = getStatusBarHeight();
            root = createWhiteView(layout.getContext());
            // The top margin keeps the content clear of the white bar view.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, statusBarHeight, 0, 0);
            // The bar is added after the content, so it draws on top of the strip the margin
            // leaves empty.
            FrameLayout.LayoutParams statusBarLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    statusBarHeight);
            layout.addView(view, lp);
            layout.addView(root, statusBarLp);
        } else if (layout instanceof RelativeLayout) {
            int statusBarHeight = getStatusBarHeight();
            root = createWhiteView(layout.getContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, statusBarHeight, 0, 0);
            RelativeLayout.LayoutParams statusBarLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    statusBarHeight);
            layout.addView(view, lp);
            layout.addView(root, statusBarLp);
        } else if (layout instanceof LinearLayout) {
            int statusBarHeight = getStatusBarHeight();
            root = createWhiteView(layout.getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams statusBarLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    statusBarHeight);
            // A LinearLayout stacks children in the order they are added, so adding the bar first
            // puts it above the content without any margin.
            layout.addView(root, statusBarLp);
            layout.addView(view, lp);
        }

        return root;
    }

    public static int getStatusBarHeight() {
        // If every source fails or throws, the value stays 0 and the next call measures again.
        if (cachedHeight == 0) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From API 30 the top inset comes from the current window metrics, ignoring
                    // visibility, so a hidden bar still counts. Only the status bar inset is used.
                    WindowInsets insets = ((WindowManager) CommonApp.getInstance2().getSystemService(Context.WINDOW_SERVICE)).getCurrentWindowMetrics().getWindowInsets();
                    cachedHeight = insets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top;
                }
                // Checked with <= 0 because the inset is 0 on a window that has no status bar.
                if (cachedHeight <= 0) {
                    Resources res = CommonApp.getInstance2().getResources();
                    // getIdentifier returns 0 when the framework has no dimen by that name, so the
                    // value is read only for a positive id.
                    int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        cachedHeight = res.getDimensionPixelSize(resourceId);
                    }
                }
                // Last resort: the app's own defaultStatusBarHeight dimen.
                if (cachedHeight == 0) {
                    cachedHeight = CommonApp.getInstance2().getResources()
                            .getDimensionPixelSize(R.dimen.defaultStatusBarHeight);
                }
            } catch (Exception ex) {
                // Any failure is only printed, and the method returns whatever was cached so far,
                // possibly 0.
                ex.printStackTrace();
            }
        }
        return cachedHeight;
    }

    public static boolean supportsLightStatusBar() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so callers can use this to decide
        // whether dark icons are possible.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void setStatusBar(Activity activity, int color, boolean isDark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // The translucent flag would override the colour set below, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            View decorView = window.getDecorView();
            int vis = decorView.getSystemUiVisibility();
            // isDark true sets the light-status-bar flag, which draws dark icons for a light bar
            // colour. It is a read-modify-write, so the other visibility flags are kept.
            if (isDark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        if (supportsLightStatusBar()) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Unlike setStatusBar, this replaces every visibility flag: content is laid out under
            // the transparent bar and icons are drawn dark.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // On devices whose Build.MANUFACTURER matches this string, ignoring case, the vendor
            // helper's setStatusBarDarkIcon is also called with true.
            if ("Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
                MeizuFlymeUtil.setStatusBarDarkIcon(window, true);
            }
        }
    }

    public static void applyTopMargin(View view) {
        if (view != null) {
            ViewGroup.LayoutParams lps = view.getLayoutParams();
            // Only margin-capable params are changed; the top margin is replaced by the bar
            // height, not added to it.
            if (lps instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lps).topMargin = getStatusBarHeight();
                // Changing the params fields in place does not trigger a layout, so one is
                // requested.
                view.requestLayout();
            }
        }
    }

}
