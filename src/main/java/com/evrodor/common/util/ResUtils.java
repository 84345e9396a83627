/*
 * Static helpers for resources and screen sizes. Each one reads through the DoctorApp instance
 * from getInstance3, so they need no Activity but only work once that instance exists. Every size
 * is in pixels. The status bar height comes from StatusBarUtil's cached value, while the nav bar
 * height is the app's own dimen, not a system value.
 */
package com.evrodor.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.ui.BaseActivity;

import androidx.annotation.StringRes;
public class ResUtils {


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        return StatusBarUtil.getStatusBarHeight();
    }

    public static int getColor(@androidx.annotation.ColorRes int id) {
        // Resolved against the application context, so any theme an Activity applies on top has no
        // effect here.
        return androidx.core.content.ContextCompat.getColor(DoctorApp.getInstance3(), id);
    }

    public static Drawable getDrawable(@androidx.annotation.DrawableRes int id) {
        return androidx.core.content.ContextCompat.getDrawable(DoctorApp.getInstance3(), id);
    }

    public static String getString(@StringRes int id) {
        return DoctorApp.getInstance3().getString(id);
    }

    public static String getFormattedString(@StringRes int id, Object... formatArgs) {
        return DoctorApp.getInstance3().getString(id, formatArgs);
    }

    public static int getDimenPixelSize(@androidx.annotation.DimenRes int id) {
        return DoctorApp.getInstance3().getResources().getDimensionPixelSize(id);
    }


    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        // getMetrics reports the app-usable area, which can leave out system decorations, unlike
        // getRealSize used in getNavBarOffset.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) DoctorApp.getInstance3().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) DoctorApp.getInstance3().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * 状态栏与导航栏高度之和
     */
    public static int getTopBarsHeight() {
        // For example, a 72 px status bar plus a 144 px nav_bar_height gives 216.
        return getStatusBarHeight() + getNavBarHeight();
    }

    /**
     * 获取导航栏高度 R.dimen.nav_bar_height
     */
    public static int getNavBarHeight() {
        // Reads the app-defined dimen, not a value measured from the window.
        return getDimenPixelSize(R.dimen.nav_bar_height);
    }

    /**
     * 获取底部虚拟导航栏的高度
     * @param _activity
     */
    public static int getNavBarOffset(BaseActivity _activity) {
        // getRealSize gives the full physical display including system bars; the content view and
        // visible frame are measured against it.
        Display display = _activity.getWindow().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        View decorView = _activity.getWindow().getDecorView();
        // In landscape the offset is the width gap between the display and the content view. In
        // portrait it is the gap below the visible frame, e.g. a real height of 2340 and a visible
        // bottom of 2214 give 126. The content width is 0 before layout, so this must run after
        // the first layout pass.
        if (Configuration.ORIENTATION_LANDSCAPE == _activity.getResources().getConfiguration().orientation) {
            View contentView = decorView.findViewById(android.R.id.content);
            return Math.abs(point.x - contentView.getWidth());
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            return Math.abs(rect.bottom - point.y);
        }

    }


}
