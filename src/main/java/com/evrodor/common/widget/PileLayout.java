/*
 * Arranges children left to right in rows, starting a new row when the next child would cross the
 * right padding. Neighbours on a row overlap by horizontalSpacing, and rows are separated by
 * verticalSpacing. onMeasure measures each visible child with its margins and adds up row widths
 * and heights; it uses that total whenever the size is not given exactly. onLayout then walks the
 * children again in the same order and places them. Both passes cast child params to
 * MarginLayoutParams, which the three generateLayoutParams overrides supply, and GONE children
 * take no space.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.doctor.R;

public class PileLayout extends ViewGroup {

    /**
     * Pixel overlap between neighbouring children on a row: it is subtracted from the running
     * position or width, not added.
     */
    public float horizontalSpacing;
    /**
     * Pixel gap added between rows, both when measuring and when laying out.
     */
    public float verticalSpacing;

    public PileLayout(Context context) {
        this(context, null, 0);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styleable index 1 is read into verticalSpacing and index 0 into horizontalSpacing, with
        // defaults of 4dp and 10dp converted to pixels.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
        verticalSpacing = array.getDimension(1, dpToPx(4));
        horizontalSpacing = array.getDimension(0, dpToPx(10));
        array.recycle();
    }

    /**
     * dp转px
     */
    public float dpToPx(float dpValue) {
        // Scales by display density; for example, a density of 2.0 turns 10dp into 20px.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, metrics);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // onMeasure and onLayout cast every child's params to MarginLayoutParams. These factories
        // give that type to children added in code, from XML, or with params of another type, so
        // the casts do not throw.
        return new MarginLayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        return new MarginLayoutParams(layoutParams);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        // The parent's bounds give the width that each row must fit in.
        final int width = r - l;
        int count = getChildCount();
        int lineHeight = 0;
        int lineCount = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
                final int childHeight = child.getMeasuredHeight() + lp.topMargin
                        + lp.bottomMargin;
                // When the child plus the right padding would pass the width, the position moves
                // back to the left padding and down by the tallest child of the finished row plus
                // verticalSpacing.
                if (childLeft + childWidth + getPaddingRight() > width) {
                    childLeft = getPaddingLeft();
                    childTop += lineHeight + verticalSpacing;
                    lineHeight = 0;
                    lineCount = 0;
                }
                // The child is placed inside its margins at its measured size.
                child.layout(childLeft + lp.leftMargin, childTop + lp.topMargin,
                        childLeft + lp.leftMargin + child.getMeasuredWidth(), childTop + lp.topMargin +
                                child.getMeasuredHeight());
                childLeft += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
                // Pulls the next start back by horizontalSpacing so the next child overlaps this
                // one; for example, a 60px child at 0 with spacing 10 leaves the next child
                // starting at 50.
                if (lineCount != count - 1) {
                    childLeft -= horizontalSpacing;
                }
                lineCount++;
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass sets a provisional size, which setMeasuredDimension at the end replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int hegithMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;
        int lineCount = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // A GONE last child would skip the commit step below, so the final row's height and
            // width are committed here instead.
            if (child.getVisibility() == View.GONE) {
                if (i == childCount - 1) {
                    height += lineHeight;
                    width = Math.max(width, lineWidth);
                }
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;

            // The available width is widthSize minus horizontal padding. For example, with 300
            // available, spacing 10 and 120px children, the row grows 120 then 230; a third child
            // would make 340, so it starts row two, with 230 kept as width and row height plus
            // verticalSpacing added.
            if (lineWidth + childWidth - (lineCount > 0 ? horizontalSpacing : 0) > widthSize - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height = (int) (height + (lineHeight + verticalSpacing));
                lineWidth = childWidth;
                lineHeight = childHeight;
                // The count resets to 0 and the increment below makes it 1, so the second child on
                // the new row already subtracts the overlap.
                lineCount = 0;
            } else {
                lineWidth = (int) (lineWidth + childWidth - (lineCount > 0 ? horizontalSpacing : 0));
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last row is never closed by a wrap, so its width and height are added here.
            if (i == childCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }

            lineCount++;
        }

        /**
         * 确定自己的宽度【宽度可能是父容器给的，也可能是自己包裹孩子给的】，除了考虑孩子的宽度
         */
        int selfWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : width + getPaddingLeft() + getPaddingRight();
        /**
         * 确定自己的高度【高度可能是父容器给的，也可能是自己包裹孩子给的】，除了考虑孩子的高度
         */
        int selfHeight = hegithMode == MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom();
        // An EXACTLY spec uses the parent's size; AT_MOST and UNSPECIFIED both use the content
        // size plus padding.
        setMeasuredDimension(selfWidth, selfHeight);
    }
}
