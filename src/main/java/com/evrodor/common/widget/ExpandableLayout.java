/*
 * Clips its content to a fixed collapsed height and lets the user expand it once with an
 * animation. Each measure pass measures the children and reads the content height from the first
 * child. While not expanded, it either clips to the collapsed height and adds a bottom gradient,
 * an expand button and a two-line text cap, or wraps the content with those extras removed.
 * Tapping the button sets the expanded flag, drops the extras and animates this view's
 * layout-params height toward the content height. Measuring then uses the content height exactly
 * until resetExpandState clears the flag.
 */
package com.evrodor.common.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.doctor.R;

import androidx.annotation.Nullable;
public class ExpandableLayout extends RelativeLayout {

    public static final int COLLAPSED_LINES = 2;
    public static final int MAX_LINES_UNLIMITED = Integer.MAX_VALUE;

    /**
     * Set only by animateExpand and cleared only by resetExpandState; while it is true, onMeasure
     * skips the collapse logic entirely.
     */
    public boolean expanded;
    public int collapsedHeight;
    public int contentHeight;
    public View expandButton;
    public View gradientView;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects at least one child and treats the first one as the content. For a RecyclerView it
     * sums the measured heights of the item views it currently holds, so only attached items
     * count. Must run after measureChildren so the heights are current.
     */
    private int getContentHeight() {
        View content = getChildAt(0);
        int contentHeight = 0;

        if (content instanceof RecyclerView) {
            RecyclerView recyclerView = ((RecyclerView) content);
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                contentHeight += child.getMeasuredHeight();
            }
        } else {
            contentHeight = content.getMeasuredHeight();
        }

        return contentHeight;
    }

    /**
     * Finds the text view anywhere in this subtree and does nothing if there is none. setMaxLines
     * requests a new layout, and this runs from onMeasure, so the value is only set when it
     * changes; that keeps measure passes from re-triggering each other.
     */
    private void setExpandableTextLines(boolean isCollapsed) {
        TextView expandableTextView = (TextView) findViewById(R.id.tv_expandable_content);
        if (expandableTextView == null) {
            return;
        }

        if (isCollapsed) {
            if (expandableTextView.getMaxLines() != COLLAPSED_LINES) {
                expandableTextView.setMaxLines(COLLAPSED_LINES);
            }
        } else {
            if (expandableTextView.getMaxLines() != MAX_LINES_UNLIMITED) {
                expandableTextView.setMaxLines(MAX_LINES_UNLIMITED);
            }
        }
    }

    public final void addExpandButton() {
        // Nothing to expand when the content fits, e.g. 500 px of content against a 600 px
        // collapsed height.
        if (contentHeight <= collapsedHeight) {
            return;
        }

        // The gradient is added first, so the button added after it draws on top.
        addGradientView();

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dp_50);
        if (expandButton == null) {
            expandButton = inflate(getContext(), R.layout.view_white_corner_button, null);
        }
        // Detached first because addView fails for a view that still has a parent, and this runs
        // on every collapsed measure pass.
        removeExpandButton();
        addView(expandButton, layoutParams);
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                animateExpand();
            }
        });
    }

    public final void addGradientView() {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_218));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        if (gradientView == null) {
            gradientView = inflate(getContext(), R.layout.view_white_gradient, null);
        }
        removeGradientView();

        addView(gradientView, layoutParams);
    }

    public final void removeExpandButton() {
        if (expandButton != null && expandButton.getParent() != null) {
            ((ViewGroup) expandButton.getParent()).removeView(expandButton);
        }
    }

    public final void removeGradientView() {
        if (gradientView != null && gradientView.getParent() != null) {
            ((ViewGroup) gradientView.getParent()).removeView(gradientView);
        }
    }

    /**
     * Only clears the flag; the next measure pass collapses again. The height the animation left
     * in the layout params has no effect, because onMeasure always replaces the height spec.
     */
    public void resetExpandState() {
        expanded = false;
        requestLayout();
    }

    public final void animateExpand() {
        if (expanded) {
            return;
        }

        // Set before the animation so that the layouts it requests take the expanded branch and do
        // not re-add the button or gradient.
        this.expanded = true;
        removeExpandButton();
        removeGradientView();

        final ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // E.g. 600 to 900 px over 300 ms, linearly, with each value written into this view's own
        // layout params; the text cap is lifted only when the animation ends.
        ValueAnimator va = ValueAnimator.ofInt(collapsedHeight, contentHeight);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                layoutParams.height = h;
                requestLayout();
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setExpandableTextLines(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        va.setInterpolator(new LinearInterpolator());
        va.setDuration(300);
        va.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        contentHeight = getContentHeight();

        if (!expanded) {
            collapsedHeight = (int) getResources().getDimension(R.dimen.dp_448);

            // Example: 900 px of content against 600 px adds the extras and measures exactly 600
            // px with two text lines. 500 px of content removes the extras and measures at most
            // 500 px.
            if (contentHeight > collapsedHeight) {
                addExpandButton();
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(collapsedHeight, MeasureSpec.EXACTLY));
                setExpandableTextLines(true);
            } else {
                removeExpandButton();
                removeGradientView();
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST));
                setExpandableTextLines(false);
            }
        } else {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
    }

}
