/*
 * Enlarges a view's touchable area on every side by installing a TouchDelegate on its parent.
 */
package com.evrodor.common.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

/**
 * 可触摸区延伸工具
 *
 */
public class TouchAreaUtil {

    /**
     * 设置View的点击区域
     *
     * @param view  触发点击事件的View
     * @param delta 可触区域扩展的偏移量
     */
    public static void expandTouchArea(View view, int delta) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            final View parentView = (View) parent;
            // Posting to the parent defers the work until its message queue runs, after the
            // pending layout pass.
            parentView.post(() -> applyTouchDelegate(view, delta, parentView));
        }
    }

    public static void applyTouchDelegate(View view, int delta, View parentView) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        rect.top -= delta;
        rect.bottom += delta;
        rect.left -= delta;
        rect.right += delta;
        TouchDelegate touchDelegate = new TouchDelegate(rect, view);
        // A parent holds a single TouchDelegate, so expanding a second child of the same parent
        // replaces the first one's; a 40x40 hit rect with delta 10 becomes 60x60.
        parentView.setTouchDelegate(touchDelegate);
    }
}
