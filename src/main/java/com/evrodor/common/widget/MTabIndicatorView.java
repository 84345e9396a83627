/*
 * Draws a fixed-width, round-ended tab underline and, while no tabs exist, a row of placeholder
 * bars. k slides the indicator between the tab at position and the next one in proportion to
 * offset. q snaps it under one view, checking and bolding that view if it is a CheckedTextView. f
 * paints the indicator from j and l. onDraw adds the placeholder bars only after showSkeleton has
 * set skeletonEnabled and while C is null or has no items; setTabIndicatorFactory clears that
 * flag.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.rey.material.widget.TabIndicatorView;
import com.evrodor.doctor.R;

import androidx.annotation.NonNull;
/**
 * 统一的Tab下划线
 *
 */
public class MTabIndicatorView extends TabIndicatorView {

    public MTabIndicatorView(Context context) {
        super(context);
    }

    public MTabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTabIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reused on every f call rather than allocated per draw.
     */
    public final RectF indicatorRect = new RectF();
    public final int indicatorWidth;

    /**
     * Last offset passed to k; q resets it to 0.
     */
    public float positionOffset;

    {
        // The instance initializer runs for all three constructors, so the width always comes from
        // the dimension resource.
        indicatorWidth = getResources().getDimensionPixelSize(R.dimen.m_tab_indicator_width);
    }

    @Override
    public void f(@NonNull Canvas canvas) {
        int start = j;
        // When p is false, the bar of thickness l sits at the bottom edge.
        int top = p ? 0 : getHeight() - l;
        indicatorRect.set(start, top, start + indicatorWidth, top + l);
        // A radius of half the thickness gives fully round ends, e.g. l=6 gives radius 3.
        canvas.drawRoundRect(indicatorRect, l >> 1, l >> 1, x);
    }

    @Override
    public void g(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.g(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void k(int position, float offset) {
        positionOffset = offset;

        View view = B.findViewByPosition(position);
        View view2 = B.findViewByPosition(position + 1);
        // With no next tab, as at the last position, the indicator stays where it was, but
        // positionOffset is already updated.
        if (view == null || view2 == null) {
            return;
        }
        int w1 = view.getMeasuredWidth();
        int w2 = view2.getMeasuredWidth();
        w1 = measureViewWidth(view);
        w2 = measureViewWidth(view2);
        w1 = view.getMeasuredWidth();
        float w3 = (view.getMeasuredWidth() + view2.getMeasuredWidth()) / 2f;
        // The center moves from the first tab's center by the mean width times offset, e.g. left
        // 100, widths 80 and 120, offset 0.5, indicatorWidth 40: 100+40+50-20+0.5 = 170.5,
        // truncated to 170.
        p((int) (view.getLeft() + w1 / 2f + w3 * offset - indicatorWidth / 2f + 0.5f), indicatorWidth);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (skeletonEnabled) {
            TabIndicatorView.Adapter adapter = C;
            if (adapter == null || adapter.getItemCount() == 0) {
                drawSkeleton(canvas);
            }
        }
    }

    @Override
    public void q(View view) {
        if (view != null) {
            if (view instanceof CheckedTextView) {
                ((CheckedTextView) view).setChecked(true);
                ((CheckedTextView) view).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            measureViewWidth(view);
            view.getMeasuredWidth();
            // Centers under the view with integer division, e.g. left 100, width 80,
            // indicatorWidth 40 gives 120.
            p(view.getLeft() + (view.getMeasuredWidth() - indicatorWidth) / 2, indicatorWidth);
            positionOffset = 0;

            B.getPosition(view);

        } else {
            p(getWidth(), 0);
        }
    }

    public final int measureViewWidth(View view) {
        int width = 0;
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (textView.getPaint() != null) {
                    // Only the text's drawn width is returned, not the view's padding.
                    width = (int) textView.getPaint().measureText(textView.getText().toString());
                }
            } else {
                width = view.getMeasuredWidth() - m * 2;
            }
        }
        return width;
    }


    /**
     * Set the factory used to generate the indicator which is showed under tabs.
     * Also turns the skeleton placeholder off.
     *
     * @param f The factory used to generate indicator.
     */
    @Override
    public void setTabIndicatorFactory(TabIndicatorView.TabIndicatorFactory f) {
        // Cleared before delegating, so the placeholder stops once real tab content is supplied.
        skeletonEnabled = false;
        super.setTabIndicatorFactory(f);
    }

    public Paint skeletonPaint;
    public boolean skeletonEnabled;
    public int skeletonTabWidth;
    public int skeletonTabHeight;

    /**
     * Draws placeholder bars across the width while there are no tabs.
     */
    public void drawSkeleton(@NonNull Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Centers the bars vertically, e.g. height 48 and bar height 20 give top 14 and bottom 34.
        int top = (height - skeletonTabHeight) >> 1;
        int bottom = top + skeletonTabHeight;
        int left = 0;

        // Each pass leaves a gap of m on both sides of a bar. With width 100, bar 30 and m 10,
        // bars go at 10, 60 and 110, and the last one starts past the right edge.
        while (left < width + skeletonTabWidth) {
            left += m;
            canvas.drawRect(left, top, left + skeletonTabWidth, bottom, skeletonPaint);
            left += m + skeletonTabWidth;
        }
    }

    public void showSkeleton(int childWidth, int childHeight) {
        skeletonEnabled = true;
        this.skeletonTabWidth = childWidth;
        this.skeletonTabHeight = childHeight;
        // The paint is created once and reused by later calls.
        if (skeletonPaint == null) {
            skeletonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            skeletonPaint.setColor(getResources().getColor(R.color.skeleton_color));
        }
        invalidate();
    }
}
