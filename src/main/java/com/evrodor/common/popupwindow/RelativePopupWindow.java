/*
 * Positions a PopupWindow relative to an anchor view in three steps: it measures the content
 * against the visible display area, then turns a vertical and a horizontal position code into
 * pixel offsets. Every show method funnels into showOnAnchorFull. When fitting is on, the popup
 * drops down from the anchor with offsets clamped so it stays vertically on screen. When fitting
 * is off, it is placed at window coordinates with clipping disabled.
 */
package com.evrodor.common.popupwindow;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 可相对Anchor进行定位的PopupWindow
public class RelativePopupWindow extends PopupWindow {
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalPosition {
        int CENTER      = 0;	// 默认居中
        int ABOVE       = 1;	// 在anchor上
        int BELOW       = 2;	// 在anchor下
        int ALIGN_TOP   = 3;    // 顶部对齐
        int ALIGN_BOTTOM = 4;   // 底部对齐
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalPosition {
        int CENTER      = 0;	// 默认居中
        int LEFT        = 1;	// 在anchor左侧
        int RIGHT       = 2;    // 在anchor右侧
        int ALIGN_LEFT  = 3;	// 左对齐
        int ALIGN_RIGHT = 4;	// 右对齐
    }

    @TargetApi(11)
    public RelativePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RelativePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public RelativePopupWindow() {
    }

    public RelativePopupWindow(View contentView) {
        super(contentView);
    }

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public RelativePopupWindow(int width, int height) {
        super(width, height);
    }

    /**
     * MATCH_PARENT maps to the screen dimension; any other value is read through
     * MeasureSpec.getSize, so an explicit width of 300 comes back as 300.
     */
    private static int resolveSize(int spec, int parentSize) {
        if (spec == ViewGroup.LayoutParams.MATCH_PARENT) return parentSize;
        return View.MeasureSpec.getSize(spec);
    }

    /**
     * Only WRAP_CONTENT measures without a constraint; MATCH_PARENT and fixed sizes measure
     * exactly, so a width of 300 becomes EXACTLY 300.
     */
    private static int toMeasureMode(int spec) {
        if (spec == ViewGroup.LayoutParams.WRAP_CONTENT) return View.MeasureSpec.UNSPECIFIED;
        return View.MeasureSpec.EXACTLY;
    }

    private static int makeMeasureSpec(int spec, int parentSize) {
        return View.MeasureSpec.makeMeasureSpec(resolveSize(spec, parentSize), toMeasureMode(spec));
    }

    // 显示在anchor上面
    public void showOnAnchor(@NonNull View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos) {
        showOnAnchorWithOffset(anchor, vertPos, horizPos, 0, 0);
    }

    // anchor上面再加上一个偏移显示
    public void showOnAnchorWithOffset(@NonNull View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos, int x, int y) {
        showOnAnchorFull(anchor, vertPos, horizPos, x, y, true);
    }

    // 显示在anchor上面
    public void showOnAnchorFull(@NonNull View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos, int x, int y, boolean fitInScreen) {
        // Clipping follows fitInScreen, so a popup shown without fitting may extend past the
        // screen edges.
        setClippingEnabled(fitInScreen);
        View contentView = getContentView();
        // 获取屏幕大小
        Rect rect = new Rect();
        // This visible display area serves twice: as the size for MATCH_PARENT measuring and as
        // the bound for the vertical clamp below.
        contentView.getWindowVisibleDisplayFrame(rect);
        int width = rect.width();
        int height = rect.height();
        // 计算视图的大小
        contentView.measure(makeMeasureSpec(getWidth(), width), makeMeasureSpec(getHeight(), height));

        int xOffset = x;
        int yOffset = y;

        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();

        int[] pos = new int[2];
        anchor.getLocationInWindow(pos);
        int anchorYBottom = pos[1] + anchor.getHeight();
        // Without fitting, the offsets become absolute window coordinates that start at the
        // anchor's bottom-left corner. This is the same reference point that showAsDropDown uses
        // in the fitted path.
        if (!fitInScreen) {
            xOffset += pos[0];
            yOffset += anchorYBottom;
        }

        // Offsets start at the anchor's bottom edge, so BELOW needs no change. For an anchor 40
        // high and a popup 100 high, ABOVE subtracts 140, CENTER subtracts 50+20=70, ALIGN_TOP
        // subtracts 40 and ALIGN_BOTTOM subtracts 100.
        switch (vertPos) {
            case VerticalPosition.ALIGN_BOTTOM:
                yOffset -= h;
                break;
            case VerticalPosition.ALIGN_TOP:
                yOffset -= anchor.getHeight();
                break;
            case VerticalPosition.CENTER:
                yOffset -= h / 2 + anchor.getHeight() / 2;
                break;
            case VerticalPosition.ABOVE:
                yOffset -= h + anchor.getHeight();
                break;
        }

        // Offsets start at the anchor's left edge, so ALIGN_LEFT needs no change. For an anchor 80
        // wide and a popup 200 wide, RIGHT adds 80, LEFT subtracts 200, ALIGN_RIGHT subtracts 120
        // and CENTER adds 40-100=-60.
        switch (horizPos) {
            case HorizontalPosition.RIGHT:
                xOffset += anchor.getWidth();
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                xOffset -= w - anchor.getWidth();
                break;
            case HorizontalPosition.LEFT:
                xOffset -= w;
                break;
            case HorizontalPosition.CENTER:
                xOffset += anchor.getWidth() / 2 - w / 2;
                break;
        }

        if (fitInScreen) {
            // 调整到屏幕范围内
            int yEnd = yOffset + anchorYBottom;
            if (yEnd < 0) {
                yOffset = - anchorYBottom;
            } else if (yEnd + h > height) {
                yOffset = height - anchorYBottom - h;
            }
            PopupWindowCompat.showAsDropDown(this, anchor, xOffset, yOffset, 0);
        } else {
            // NO_GRAVITY makes the offsets absolute positions within the anchor's window.
            showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);
        }
    }

    // 显示在anchor上面，可以指定是否调整到屏幕范围内
    public void showOnAnchorFitScreen(@NonNull View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos, boolean fitInScreen) {
        showOnAnchorFull(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }
}
