/*
 * Horizontal container that places its visible children in a single row, each centered vertically
 * inside the padding. The rightToLeft attribute packs them from the right edge in reverse child
 * order instead. When the width is unconstrained, the measured width is the sum of the children.
 * Otherwise one stretch child, the first whose LayoutParams has stretch set or else child 0, is
 * measured last and gets the width the others leave. The nested LayoutParams carries stretch and a
 * pixel weight, which is reserved for the stretch child while the others are measured.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.doctor.R;

/**
 * 自动换行的水平容器
 */
public class AutoWrapHBox extends ViewGroup {
    /**
     * Read once in the constructor; it decides only the direction of onLayout.
     */
    public final boolean rightToLeft;

    public AutoWrapHBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AutoWrapHBox);
        this.rightToLeft = attributes.getBoolean(R.styleable.AutoWrapHBox_rightToLeft, false);
        attributes.recycle();
    }

    public AutoWrapHBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoWrapHBox(Context context) {
        this(context, null);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Default children wrap their content and have zero margins.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false makes ViewGroup convert foreign params through generateLayoutParams(p),
        // so the MarginLayoutParams casts below always hold.
        return p instanceof LayoutParams;
    }

    public final void measureChildWithLimit(final View child, int widthMeasureSpec, int heightMeasureSpec, int maxWidth) {
        // A positive limit becomes an AT_MOST width, from which measureChildWithMargins also
        // removes padding and margins; zero or less measures the child with the parent's own
        // specs, ignoring margins.
        if (maxWidth > 0) {
            measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), 0, heightMeasureSpec, 0);
        } else {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Children are centered within this height, the measured height minus the vertical
        // padding.
        int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (rightToLeft) {
            int right = getMeasuredWidth() - getPaddingRight();
            // Walks backwards so the last child sits flush against the right padding.
            for (int i = count - 1; i >= 0; i--) {
                final View child = getChildAt(i);
                // INVISIBLE children are skipped like GONE ones, so they take no room in the row.
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int childLeft = right - lp.rightMargin - childWidth;
                // Centers inside the margins, e.g. content height 100, child 40, top margin 10,
                // bottom 0 gives paddingTop + 10 + 25.
                int childTop = getPaddingTop() + lp.topMargin + (contentHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2;
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
                int fullChildWidth = childWidth + lp.leftMargin + lp.rightMargin;
                right -= fullChildWidth;
            }
        } else {
            int left = getPaddingLeft();
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // Every child shares one row, and left only grows by each child's width plus its
                // margins.
                int childLeft = left + lp.leftMargin;
                int childTop = getPaddingTop() + lp.topMargin + (contentHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2;
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

                int fullChildWidth = childWidth + lp.leftMargin + lp.rightMargin;

                left += fullChildWidth;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Under EXACTLY, height stays 0 and the spec's size is used unchanged.
        boolean calculateHeight = (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST);

        int width = 0;
        int height = 0;

        // With no width limit, each visible child is measured with the parent's specs and the
        // widths are summed with margins and padding.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                if (calculateHeight) {
                    height = Math.max(height, childHeight + lp.topMargin + lp.bottomMargin);
                }

                width += childWidth + lp.leftMargin + lp.rightMargin;
            }
            width += getPaddingLeft() + getPaddingRight();
        } else {
            // Covers EXACTLY and AT_MOST, where the row must fit widthSize.
            if (count > 0) {
                View stretchView = null;
                int stretchedWidth = 0;
                // The first child flagged stretch wins even if it is not visible, and its weight
                // becomes the reserved width.
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    final ViewGroup.LayoutParams lp = child.getLayoutParams();
                    if (!(lp instanceof LayoutParams)) {
                        continue;
                    }

                    LayoutParams wrapLp = (LayoutParams) lp;
                    if (!wrapLp.stretch) {
                        continue;
                    }
                    stretchedWidth = wrapLp.weight;
                    stretchView = child;
                    break;
                }

                if (stretchView == null) {
                    // With no stretch child, child 0 stretches and nothing is reserved.
                    stretchView = getChildAt(0);
                }

                // 计算padding
                width += stretchedWidth;
                // width now holds the reserved weight plus padding before any child is counted.
                width += getPaddingLeft() + getPaddingRight();


                // 开始测量非拉伸控件的宽度
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (child == stretchView || child.getVisibility() != VISIBLE) {
                        continue;
                    }

                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    int fullMargin = lp.leftMargin + lp.rightMargin;
                    // Limit is what is left after the width so far and the child's margins, e.g.
                    // widthSize 300, padding 10+10, weight 50 and margins 8 give 222.
                    measureChildWithLimit(child, widthMeasureSpec, heightMeasureSpec, widthSize - width - fullMargin);

                    int ww = child.getMeasuredWidth();
                    // Once width reaches widthSize, later children add nothing, and their limit of
                    // zero or less means they are measured with the full parent spec.
                    if (width < widthSize) {
                        width += ww + fullMargin;
                    }

                    if (calculateHeight) {
                        int fullMarginHeight = lp.topMargin + lp.bottomMargin;
                        height = Math.max(height, child.getMeasuredHeight() + fullMarginHeight);
                    }
                }


                // Measured even when not visible. Continuing the example, if the other child
                // measured 100 then width is 178 and the limit is 300 - 178 + 50 = 172.
                if (stretchView != null) {
                    MarginLayoutParams lp = (MarginLayoutParams) stretchView.getLayoutParams();
                    // Measured last, so it gets whatever width the others left, including the
                    // reserved weight.
                    measureChildWithLimit(stretchView, widthMeasureSpec, heightMeasureSpec, widthSize - width + stretchedWidth);
                    if (calculateHeight) {
                        int fullMarginHeight = lp.topMargin + lp.bottomMargin;
                        height = Math.max(height, stretchView.getMeasuredHeight() + fullMarginHeight);
                    }
                }
            }
        }

        int finalHeight;
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            finalHeight = height + getPaddingTop() + getPaddingBottom();
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Clamps to the offer, e.g. heightSize 80, tallest child 60 and padding 8+8 give 76.
            finalHeight = Math.min(heightSize, height + getPaddingTop() + getPaddingBottom());
        } else {
            finalHeight = heightSize;
        }

        // 宽度不受限时使用子控件的总宽度，否则使用给定的宽度
        setMeasuredDimension(widthMode == MeasureSpec.UNSPECIFIED ? width : widthSize, finalHeight);
    }


    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Defaults to false
         */
        public boolean stretch;
        /**
         * Pixel width kept free for the stretch child while the others are measured; it only
         * counts on that child.
         */
        public int weight;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            final TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.AutoWrapHBox_Layout);
            this.stretch = a.getBoolean(R.styleable.AutoWrapHBox_Layout_stretch, false);
            this.weight = a.getDimensionPixelSize(R.styleable.AutoWrapHBox_Layout_weight, 0);
            a.recycle();
        }

        /**
         * This constructor and the two copy constructors leave stretch false and weight 0.
         */
        public LayoutParams(int width, int height) {
            super(width, height);

        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);

        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
