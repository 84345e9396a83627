/*
 * Full-size white placeholder that shows either a Lottie loading animation or a status panel with
 * message, image and an optional retry button. Both children are inflated lazily and added once.
 * playAnimation hides the panel and prepareContentView hides and stops the animation, so only one
 * shows at a time. The show and set methods all lead to showStatusWithButton, which makes the view
 * visible, prepares the panel and binds it. Measuring tracks the tallest child, and layout centers
 * content below a fixed top margin, toward the screen's middle, or at the view's middle.
 */
package com.evrodor.doctor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.airbnb.lottie.LottieAnimationView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.common.util.DrawableUtils;
import com.evrodor.doctor.res.StyleableAttrs;

/**
 * 无数据提示类
 */
public class EmptyView extends ViewGroup {
    /**
     * 加载时动画图层
     */
    private LottieAnimationView animationView;
    /**
     * 无数据提示图层
     */
    private View contentView;
    /**
     * 内容最大高度
     */
    private int maxChildHeight;
    /**
     * 是否居中
     */
    private boolean screenCenter;
    /**
     * 内容区域顶部间距
     */
    private int contentAreaMarginTop;


    public EmptyView(Context context) {
        this(context, null);
    }


    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.EmptyView);
        screenCenter = attributes.getBoolean(1, true);
        // -1 marks the top margin as unset; layout honors only values above zero.
        contentAreaMarginTop = attributes.getDimensionPixelSize(0, -1);
        attributes.recycle();

        // 白色背景
        setBackgroundColor(Color.WHITE);
        // The super constructor has already applied any android:visibility from XML, so the
        // animation starts at once unless the view was declared hidden or invisible.
        if (isShowing()) {
            playAnimation();
        }
    }

    public void setScreenCenter(boolean screenCenter) {
        this.screenCenter = screenCenter;

        requestLayout();
    }

    public void setContentAreaMarginTop(int contentAreaMarginTop) {
        this.contentAreaMarginTop = contentAreaMarginTop;

        requestLayout();
    }

    /**
     * 隐藏控件
     */
    public void hide() {
        // hide and show change only this view's visibility; the animation is left in whatever
        // state it was.
        this.setVisibility(GONE);
    }

    /**
     * 显示控件
     */
    public void show() {
        this.setVisibility(VISIBLE);
    }

    /**
     * 是否显示
     */
    public boolean isShowing() {
        return this.getVisibility() == VISIBLE;
    }

    /**
     * 显示加载动画
     */
    public void showAnimation() {
        setVisibility(VISIBLE);
        playAnimation();
    }

    /**
     * 播放动画
     */
    protected void playAnimation() {
        if (animationView == null) {
            // The root of layout d8 must be a LottieAnimationView for this cast; inflated without
            // a parent, it gets params from generateDefaultLayoutParams when added.
            animationView = (LottieAnimationView) inflate(getContext(), R.layout.d8, null);
            // 添加到父控件中
            addView(animationView);
        }
        animationView.setVisibility(VISIBLE);
        animationView.playAnimation();

        // 隐藏内容
        if (contentView != null) {
            contentView.setVisibility(GONE);
        }
    }

    /**
     * 设置空状态
     */
    public void setEmptyStatus(@StringRes int messageResId) {
        showEmptyStatusRes(R.drawable.m6, messageResId);
    }

    /**
     * 设置空状态
     */
    public void setEmptyStatus(CharSequence message) {
        showEmptyStatusText(R.drawable.m6, message);
    }

    /**
     * 显示空状态
     */
    public void showEmptyStatusRes(@DrawableRes int imageResId, @StringRes int messageResId) {
        showEmptyStatusText(imageResId, getResources().getString(messageResId));
    }

    /**
     * 显示空状态
     */
    public void showEmptyStatusText(@DrawableRes int imageResId, CharSequence message) {
        setVisibility(VISIBLE);
        // Null button text and listener leave the retry button hidden.
        showStatusWithButton(imageResId, message, null, null);
    }

    /**
     * 设置错误状态
     */
    public void setErrorStatus(CharSequence message) {
        // Without a listener the error state has no button, only the m7 image and the message.
        showErrorStatus(message, null);
    }

    /**
     * 错误状态:新增一个重试事件
     */
    public void showErrorStatus(CharSequence message, View.OnClickListener theOnClickListener) {
        showStatusWithAction(R.drawable.m7, message, theOnClickListener);
    }

    /**
     * 显示状态
     */
    public void showStatus(@DrawableRes int imageResId, CharSequence message) {
        showStatusWithAction(imageResId, message, null);
    }

    /**
     * 显示错误状态:新增一个重试事件
     */
    public void showStatusWithAction(@DrawableRes int imageResId, CharSequence message, View.OnClickListener theOnClickListener) {
        showStatusWithButton(imageResId, message, null, theOnClickListener);
    }

    /**
     * 显示错误状态:新增一个重试事件
     */
    public void showStatusWithButton(@DrawableRes int imageResId, CharSequence message, String buttonText, View.OnClickListener theOnClickListener) {
        setVisibility(VISIBLE);
        // Works from any prior state: the animation is stopped and the panel created or shown
        // again before binding.
        bindStatusViews(prepareContentView(), imageResId, message, buttonText, theOnClickListener);
    }

    /**
     * 准备转化控件
     */
    protected View prepareContentView() {
        // 隐藏动画
        if (animationView != null) {
            animationView.setVisibility(GONE);
            // 终止动画
            animationView.cancelAnimation();
        }

        if (contentView == null) {
            contentView = inflateContentView();
            addView(contentView);
        }

        contentView.setVisibility(VISIBLE);
        return contentView;
    }

    /**
     * 创建内容控件
     */
    protected View inflateContentView() {
        return inflate(getContext(), R.layout.d9, null);
    }


    protected void bindStatusViews(View contentView, int imageResId, CharSequence message, String buttonText, View.OnClickListener theOnClickListener) {
        TextView messageTv = contentView.findViewById(R.id.jk);
        TextView retryBtn = contentView.findViewById(R.id.jj);

        // An id of 0 or below leaves whatever top drawable the message already had.
        if (imageResId > 0) {
            messageTv.setCompoundDrawables(null, DrawableUtils.getDrawable(getResources(), imageResId), null, null);
        }
        messageTv.setText(message);
        messageTv.setVisibility(VISIBLE);

        if (theOnClickListener != null) {
            // A listener with no text gets the default label; with no listener the button is
            // hidden, whatever text was passed.
            if (buttonText == null) {
                buttonText = "重试";
            }
            retryBtn.setVisibility(VISIBLE);
            retryBtn.setText(buttonText);
            retryBtn.setOnClickListener(theOnClickListener);
            retryBtn.requestLayout();
        } else {
            retryBtn.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This view's own size comes from default measuring; children are then measured with
        // margins, which needs the MarginLayoutParams subclass below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 需要处理两种约束的高度
        if (animationView != null) {
            measureChildWithMargins(animationView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // maxChildHeight only ever grows across passes, so a taller child measured once keeps
            // affecting later layouts.
            maxChildHeight = Math.max(maxChildHeight, animationView.getMeasuredHeight());
        }

        if (contentView != null) {
            measureChildWithMargins(contentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            maxChildHeight = Math.max(maxChildHeight, contentView.getMeasuredHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    /**
     * 重新布局
     */
    protected void layoutChildren() {
        final int width = getMeasuredWidth();

        // Starts at the view's vertical middle; contentTop is where each child's center is placed.
        int contentTop = getMeasuredHeight() >> 1;

        if (contentAreaMarginTop > 0) {
            // Puts the tallest child's top at the margin, e.g. margin 100 and maxChildHeight 400
            // give a center of 300 and a top edge of 100.
            contentTop = contentAreaMarginTop + (maxChildHeight >> 1);
        } else if (screenCenter) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            // Distance from this view's top to the screen's vertical middle, e.g. a 2000px screen
            // with the view top at 300 gives 700.
            int boundScreenCenterHeight = (getResources().getDisplayMetrics().heightPixels >> 1) - location[1];

            // Used only if half the tallest child fits above that point, and never below the
            // view's own middle: with view center 800 and child height 400, 700 wins; with the
            // view top at 900 the result is 100, under 200, so 800 stays.
            if (boundScreenCenterHeight >= maxChildHeight >> 1) {
                contentTop = Math.min(boundScreenCenterHeight, contentTop);
            }

        }

        if (animationView != null) {
            int childWidth = animationView.getMeasuredWidth();
            int childHeight = animationView.getMeasuredHeight();

            // Centered horizontally; child margins are not applied in layout.
            int childLeft = (width - childWidth) / 2;
            int childTop = contentTop - (childHeight >> 1);
            animationView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }

        if (contentView != null) {
            int childWidth = contentView.getMeasuredWidth();
            int childHeight = contentView.getMeasuredHeight();

            int childLeft = (width - childWidth) / 2;
            int childTop = contentTop - (childHeight >> 1);
            contentView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }

    }


    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Limiting params to this class keeps the MarginLayoutParams cast in
        // measureChildWithMargins valid.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);

    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }


    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

        }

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
