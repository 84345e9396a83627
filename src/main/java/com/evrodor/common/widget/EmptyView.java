/*
 * A state overlay that shows either a Lottie loading animation or an inflated state panel with
 * icon, title, message and button, and hides itself entirely when content is shown. Both children
 * are created lazily and added once. showLoadingView and ensureStateView toggle which child is
 * visible, and every content setter goes through prepareStateView, so setting any text switches
 * from loading to the panel. onMeasure takes the larger visible child as the content size, and
 * layoutContent centers both children horizontally on a shared vertical center chosen from
 * contentAreaMarginTop, screen centering or the view's own middle.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evrodor.common.util.DrawableUtils;
import com.evrodor.doctor.R;


import androidx.annotation.StringRes;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
public class EmptyView extends AbstractEmptyView {
    public View emptyStateView;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public TextView buttonView;
    public LottieAnimationView loadingView;
    public boolean screenCenter;
    public int contentAreaMarginTop;
    public int contentWidth;
    public int contentHeight;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        // Styled attributes are read by raw index: 1 is screen centering (default true) and 0 is
        // the top margin (default -1, treated as unset).
        screenCenter = ta.getBoolean(1, true);
        contentAreaMarginTop = ta.getDimensionPixelSize(0, -1);
        ta.recycle();

        setBackgroundColor(Color.WHITE);

        // A new view is visible by default, so it starts with the loading animation playing.
        if (isShowingEmpty()) {
            showLoadingView();
        }
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public void showEmpty() {
        setVisibility(VISIBLE);
        showLoadingView();
    }

    @Override
    public void showLoading() {
        setVisibility(VISIBLE);
        showLoadingView();
    }

    @Override
    public void showContent() {
        // Hides the whole overlay; the children keep their state for the next show call.
        setVisibility(GONE);
    }

    @Override
    public void setEmptyIconAndStatus(@DrawableRes int icon, @StringRes int statusMsg) {
        setEmptyText(icon, getResources().getString(statusMsg));
    }

    @Override
    public void setEmptyStatus(@StringRes int statusMsg) {
        // Uses the default empty drawable.
        setEmptyIconAndStatus(R.drawable.prompt_empty, statusMsg);
    }

    @Override
    public void setEmptyText(@DrawableRes int icon, CharSequence statusMsg) {
        setErrorActionWithLabel(icon, statusMsg, null, null);
    }

    @Override
    public void setEmptyStatus(CharSequence statusMsg) {
        setEmptyText(R.drawable.prompt_empty, statusMsg);
    }

    @Override
    public void setEmptyAction(@DrawableRes int icon, CharSequence statusMsg, String buttonTxt, OnClickListener clickListener) {
        setErrorActionWithLabel(icon, statusMsg, buttonTxt, clickListener);
    }

    @Override
    public void setErrorIconAndText(@DrawableRes int icon, CharSequence statusMsg) {
        setErrorActionWithIcon(icon, statusMsg, null);
    }

    @Override
    public void setErrorStatus(CharSequence statusMsg) {
        setErrorAction(statusMsg, null);
    }

    @Override
    public void setErrorAction(CharSequence statusMsg, OnClickListener clickListener) {
        // Uses the default error drawable.
        setErrorActionWithIcon(R.drawable.prompt_error, statusMsg, clickListener);
    }

    @Override
    public void setScreenCenter(boolean screenCenter) {
        this.screenCenter = screenCenter;
        requestLayout();
    }

    @Override
    public boolean isShowingEmpty() {
        // True whenever the overlay is visible, whether it is loading or showing a message.
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setContentAreaMarginTop(int contentAreaMarginTop) {
        this.contentAreaMarginTop = contentAreaMarginTop;
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Ignores the given bounds and positions the children inside the view's own measured size.
        layoutContent();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        contentWidth = 0;
        contentHeight = 0;
        if (loadingView != null && loadingView.getVisibility() != GONE) {
            measureChildWithMargins(loadingView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // contentWidth and contentHeight are reset on each pass, so they hold the largest
            // shown child size of this measure.
            contentHeight = Math.max(contentHeight, loadingView.getMeasuredHeight());
            contentWidth = Math.max(contentWidth, loadingView.getMeasuredWidth());
        }

        if (emptyStateView != null && emptyStateView.getVisibility() != GONE) {
            measureChildWithMargins(emptyStateView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            contentHeight = Math.max(contentHeight, emptyStateView.getMeasuredHeight());
            contentWidth = Math.max(contentWidth, emptyStateView.getMeasuredWidth());
        }

        int dw = 0;
        int dh = 0;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With AT_MOST or UNSPECIFIED the view wraps to the content size, even past an AT_MOST
        // limit; only EXACTLY uses the parent's size.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                dw = contentWidth;
                break;
            case MeasureSpec.EXACTLY:
                dw = widthSize;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                dh = contentHeight;
                break;
            case MeasureSpec.EXACTLY:
                dh = heightSize;
                break;
        }

        setMeasuredDimension(dw, dh);

    }

    @Override
    public void setErrorActionWithIcon(@DrawableRes int icon, CharSequence statusMsg, OnClickListener clickListener) {
        setErrorActionWithLabel(icon, statusMsg, null, clickListener);
    }

    @Override
    public void setErrorActionWithLabel(@DrawableRes int icon, CharSequence statusMsg, String buttonTxt, OnClickListener clickListener) {
        setVisibility(VISIBLE);
        // Shows the overlay and the panel first, then binds; any title set earlier is left as it
        // is.
        bindState(ensureStateView(), icon, statusMsg, buttonTxt, clickListener);
    }

    public View createStateView() {
        return View.inflate(getContext(), R.layout.empty_state_view, null);
    }

    public void bindState(View stateView, int icon, CharSequence statusMsg, String buttonTxt, OnClickListener clickListener) {
        setIcon(icon);
        setMessage(statusMsg);
        // A button appears only with a click listener, and a null label falls back to a fixed
        // default; without a listener the button is hidden.
        if (clickListener != null) {
            setButtonText(buttonTxt == null ? "重试" : buttonTxt);
            setButtonClickListener(clickListener);
        } else {
            setButtonClickListener(null);
        }

    }

    /**
     * Once the panel exists this only hides loading and shows the panel, without looking up the
     * child views again as ensureStateView does on creation.
     */
    public final void prepareStateView() {
        if (emptyStateView == null) {
            emptyStateView = ensureStateView();
        }
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
            loadingView.cancelAnimation();
        }
        emptyStateView.setVisibility(VISIBLE);
    }

    public void setTitle(@StringRes int text) {
        setTitle(getResources().getString(text));
    }

    public void setTitle(CharSequence msg) {
        prepareStateView();
        if (titleView != null) {
            titleView.setText(msg);
            titleView.setVisibility(VISIBLE);
        }
    }

    public void setMessage(@StringRes int text) {
        setMessage(getResources().getString(text));
    }

    public void setMessage(CharSequence msg) {
        prepareStateView();
        if (messageView != null) {
            messageView.setText(msg);
            messageView.setVisibility(VISIBLE);
        }
    }

    public void setButtonText(@StringRes int text) {
        setButtonText(getResources().getString(text));
    }

    public void setButtonText(CharSequence txt) {
        prepareStateView();
        if (buttonView != null) {
            buttonView.setText(txt);
            buttonView.setVisibility(VISIBLE);
        }
    }

    public void setButtonClickListener(@Nullable OnClickListener clickListener) {
        prepareStateView();
        if (buttonView != null) {
            buttonView.setOnClickListener(clickListener);
            buttonView.setVisibility(clickListener != null ? VISIBLE : GONE);
        }
    }

    public void setIcon(@DrawableRes int iconResId) {
        prepareStateView();
        if (iconView != null) {
            // A resource id of 0 hides the icon instead of loading a drawable.
            if (iconResId != 0) {
                iconView.setImageDrawable(DrawableUtils.getDrawable(getResources(), iconResId));
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    public View ensureStateView() {
        // 隐藏加载中
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            loadingView.cancelAnimation();
        }


        // Inflated and wired on first use only; findViewById returns null for an id the layout
        // lacks, which is why every setter null-checks these views.
        if (emptyStateView == null) {
            emptyStateView = createStateView();
            addView(emptyStateView);
            iconView = emptyStateView.findViewById(R.id.iv_empty);
            titleView = emptyStateView.findViewById(R.id.tv_title);
            messageView = emptyStateView.findViewById(R.id.empty_tv_tip);
            buttonView = emptyStateView.findViewById(R.id.empty_retry_button);
        }

        emptyStateView.setVisibility(View.VISIBLE);

        return emptyStateView;
    }

    public void showLoadingView() {
        if (loadingView == null) {
            // The inflated layout's root is cast directly, so it must be a LottieAnimationView.
            loadingView = (LottieAnimationView) View.inflate(getContext(), R.layout.empty_loading_view, null);
            addView(loadingView);
        }
        loadingView.setVisibility(VISIBLE);
        loadingView.playAnimation();

        if (emptyStateView != null) {
            emptyStateView.setVisibility(GONE);
        }

    }

    public void layoutContent() {
        int width = getMeasuredWidth();
        int centerYOffset = getMeasuredHeight() >> 1;
        // A positive top margin overrides centering: the center sits half the content height below
        // the margin, so the tallest child's top lands on the margin, e.g. margin 40 and content
        // height 200 give a center of 140.
        if (contentAreaMarginTop > 0) {
            centerYOffset = (contentHeight >> 1) + contentAreaMarginTop;
        } else if (screenCenter) {
            int[] locations = new int[2];
            getLocationOnScreen(locations);

            int yOnScreen = locations[1];
            int screenCenterY = getResources().getDisplayMetrics().heightPixels >> 1;


            int finalCenterY = screenCenterY - yOnScreen;
            int halfHeight = contentHeight >> 1;
            if (finalCenterY >= halfHeight) {
                centerYOffset = Math.min(finalCenterY, centerYOffset);
            }
        }

        if (loadingView != null) {
            int w = loadingView.getMeasuredWidth();
            int h = loadingView.getMeasuredHeight();
            // Integer halving centers horizontally; a child wider than the view gets a negative
            // left.
            int left = (width - w) / 2;
            int top = centerYOffset - (h >> 1);
            loadingView.layout(left, top, left + w, top + h);

        }

        if (emptyStateView != null) {
            int w = emptyStateView.getMeasuredWidth();
            int h = emptyStateView.getMeasuredHeight();
            int left = (width - w) / 2;
            int top = centerYOffset - (h >> 1);
            emptyStateView.layout(left, top, left + w, top + h);
        }

    }

    /**
     * Plain margin params; the subclass exists so checkLayoutParams can recognize params made by
     * this view.
     */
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
