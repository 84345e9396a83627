/*
 * Shows a PopupWindow next to an anchor view, placed by a vertical and a horizontal position
 * constant plus optional x and y offsets. showAtAnchor, showAtAnchorWithOffset and showAtAnchorFit
 * all call showAtAnchorPosition. That method measures the content against the window's visible
 * frame through the static measure-spec helpers, then works out the offset from the anchor's
 * edges. With fitInScreen the popup is shown as a drop-down offset from the anchor's bottom-left
 * and clamped vertically to the frame. Without it, the offsets become window coordinates for
 * showAtLocation.
 */
package ui.popup;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import androidx.annotation.NonNull;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnchorPopupWindow extends PopupWindow {

    /**
     * Source-only int constants used as parameter annotations. Nothing checks them at run time,
     * and an unknown value leaves x unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalPosition {
        int CENTER = 0;
        int LEFT_OF = 1;
        int RIGHT_OF = 2;
        int ALIGN_START = 3;
        int ALIGN_END = 4;
    }

    /**
     * Same scheme for y; an unknown value leaves y unchanged.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerticalPosition {
        int CENTER = 0;
        int ABOVE = 1;
        int BELOW = 2;
        int ANCHOR_TOP = 3;
        int ANCHOR_BOTTOM = 4;
    }

    /**
     * WRAP_CONTENT measures without a bound; every other value, including MATCH_PARENT and fixed
     * sizes, measures exactly.
     */
    public static int toMeasureMode(int layoutParam) {
        return layoutParam == ViewGroup.LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.UNSPECIFIED
                : View.MeasureSpec.EXACTLY;
    }

    /**
     * MATCH_PARENT takes the parent size; other values pass through MeasureSpec.getSize, so a
     * fixed 300 stays 300.
     */
    public static int resolveMeasureSize(int layoutParam, int parentSize) {
        return layoutParam == ViewGroup.LayoutParams.MATCH_PARENT
                ? parentSize
                : View.MeasureSpec.getSize(layoutParam);
    }

    /**
     * Example: a MATCH_PARENT width in a 1080 px frame gives an exact 1080 spec, and a 300 px
     * width gives an exact 300 spec.
     */
    public static int resolveMeasureSpec(int layoutParam, int parentSize) {
        return View.MeasureSpec.makeMeasureSpec(
                resolveMeasureSize(layoutParam, parentSize),
                toMeasureMode(layoutParam));
    }

    public AnchorPopupWindow() {
        super();
    }

    public AnchorPopupWindow(Context context) {
        super(context);
    }

    public AnchorPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AnchorPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AnchorPopupWindow(View contentView) {
        super(contentView);
    }

    public AnchorPopupWindow(int width, int height) {
        super(width, height);
    }

    public AnchorPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public AnchorPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * showAtAnchor:将 PopupWindow 显示在 anchor 的指定位置
     *
     */
    public void showAtAnchor(@NonNull View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos) {
        // No offsets, with screen fitting on.
        showAtAnchorWithOffset(anchor, vertPos, horizPos, 0, 0);
    }

    /**
     * showAtAnchorWithOffset:将 PopupWindow 显示在 anchor 的指定位置,
     * 并在此基础之上增加一个偏移量(x和y)
     */
    public void showAtAnchorWithOffset(@NonNull View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos, int x, int y) {
        showAtAnchorPosition(anchor, vertPos, horizPos, x, y, true);
    }

    /**
     * showAtAnchorPosition:将 PopupWindow 显示在 anchor 的指定位置,
     */
    public void showAtAnchorPosition(@NonNull View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos, int x, int y, boolean fitInScreen) {

        // Clipping follows fitInScreen, so PopupWindow keeps only fitted popups within the screen
        // bounds.
        setClippingEnabled(fitInScreen);

        View contentView = getContentView();
        Rect rect = new Rect();
        // The visible frame serves as the parent size for MATCH_PARENT and as the bottom limit for
        // the vertical clamp.
        contentView.getWindowVisibleDisplayFrame(rect);
        final int measureSpecWidth = resolveMeasureSpec(getWidth(), rect.width());
        final int measureSpecHeight = resolveMeasureSpec(getHeight(), rect.height());
        // Measuring before showing gives the measured width and height that the offset math below
        // needs.
        contentView.measure(measureSpecWidth, measureSpecHeight);

        //anchor 的宽
        int anchorWidth = anchor.getWidth();
        //anchor 的高
        int anchorHeight = anchor.getHeight();
        //计算后的 x
        int resX = x;
        //计算后的 y
        int resY = y;
        //尺寸
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();

        // 记录anchor在窗口中的位置
        int[] location = new int[2];
        anchor.getLocationInWindow(location);

        // Holds the anchor's bottom edge in window coordinates (top plus height), where a
        // drop-down begins.
        int winAnchorTop = location[1] + anchorHeight;

        // Without fitting, the offsets become window coordinates measured from the anchor's left
        // and bottom edges, which is what showAtLocation takes.
        if (!fitInScreen) {
            resX = resX + location[0];
            resY = y + winAnchorTop;
        }

        //垂直方向平移
        switch (vertPos) {
            // BELOW needs no case, since the base y already sits at the anchor's bottom. CENTER
            // lifts by half of each height. Example: anchor 100 and popup 40 give -70, which puts
            // both centers 50 below the anchor's top.
            case VerticalPosition.CENTER:
                resY -= height / 2 + anchorHeight / 2;
                break;

            // Lifts by the popup height plus the anchor height, so the popup's bottom meets the
            // anchor's top.
            case VerticalPosition.ABOVE:
                //在 anchor 上边
                resY -= height + anchorHeight;
                break;

            case VerticalPosition.ANCHOR_TOP:
                //顶部对齐 anchor 的顶部
                resY -= anchorHeight;
                break;

            case VerticalPosition.ANCHOR_BOTTOM:
                //底部对齐 anchor 的底部
                resY -= height;
                break;
        }

        //水平方向平移
        switch (horizPos) {
            // Example: an anchor 200 wide and a popup 120 wide give +40, so both centers line up.
            case HorizontalPosition.CENTER:
                resX += anchorWidth / 2 - width / 2;
                break;

            case HorizontalPosition.LEFT_OF:
                //在左边
                resX -= width;
                break;

            // Keeps x at the anchor's left edge.
            case HorizontalPosition.ALIGN_START:
                break;

            case HorizontalPosition.ALIGN_END:
                // With the same widths, 200 and 120 give +80, so the right edges line up.
                resX -= width - anchorWidth;
                break;

            case HorizontalPosition.RIGHT_OF:
                //在右边
                resX += anchorWidth;
                break;
        }

        if (fitInScreen) {
            // The popup's top in the window is winAnchorTop + resY. It is moved down to 0, or up
            // so the popup ends at the frame's height. Example: frame 1000, anchor bottom 900,
            // popup 200 and resY 0 give resY -100. x is not clamped.
            if (winAnchorTop + resY < 0) {
                resY = -winAnchorTop;
            } else if (winAnchorTop + resY + height > rect.height()) {
                resY = rect.height() - winAnchorTop - height;
            }

            // NO_GRAVITY keeps the offsets relative to the anchor's bottom-left corner.
            PopupWindowCompat.showAsDropDown(this, anchor, resX, resY, Gravity.NO_GRAVITY);

        } else {
            // Uses the window coordinates computed above.
            showAtLocation(anchor, Gravity.NO_GRAVITY, resX, resY);
        }
    }


    /**
     * showAtAnchorFit:将 PopupWindow 显示在 anchor 的指定位置,
     * 如果显示区域超过屏幕范围,可以选择性的进行内部适配
     */
    public void showAtAnchorFit(@NonNull View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos, boolean fitInScreen) {
        // Zero offsets, with fitting chosen by the caller.
        showAtAnchorPosition(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }
}
