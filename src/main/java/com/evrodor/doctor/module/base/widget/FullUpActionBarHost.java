package com.evrodor.doctor.module.base.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.doctor.R;

import app.tip.ActionButtonFactory;
import app.tip.ButtonConfig;

/**
 * Host of a full-screen page: the content fills the host and the top bar lies over it. Like
 * ActionBarHost, the views are bound in onFinishInflate.
 */
public class FullUpActionBarHost extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * DARK is for a bar over dark content (white title and back icon), LIGHT for a light bar.
     */
    public enum Theme {
        DARK(Color.WHITE), LIGHT(Color.BLACK);

        public final int color;

        Theme(int color) {
            this.color = color;
        }
    }

    public FrameLayout contentView;
    public View titleBar;
    public TextView titleView;
    public LinearLayout rightContainer;
    public View leftButton;
    public ImageView leftIcon;

    public FullUpActionBarHost(Context context) {
        this(context, null);
    }

    public FullUpActionBarHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewById(R.id.content_view);
        titleBar = findViewById(R.id.top_bar);
        titleView = findViewById(R.id.tp_title);
        rightContainer = findViewById(R.id.tp_rl_right);
        leftButton = findViewById(R.id.tp_left_btn);
        leftIcon = findViewById(R.id.tp_left_icon);
        leftButton.setOnClickListener(this);
        leftButton.setOnTouchListener(this);
    }

    /**
     * Removes the buttons added on the right.
     */
    public void resetTopBar() {
        rightContainer.removeAllViews();
    }

    public ActionButton addRightButton(ButtonConfig config) {
        rightContainer.setVisibility(View.VISIBLE);
        ActionButton button = ActionButtonFactory.createButton(getContext(), config);
        rightContainer.addView(button, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * 0 is a fully transparent bar, 1 an opaque one; the title fades in with the bar.
     */
    public void setTransparentRatio(float ratio) {
        if (titleBar.getBackground() != null) {
            titleBar.getBackground().mutate().setAlpha(Math.round(ratio * 255));
        }
        titleView.setAlpha(ratio);
    }

    public void setTopBarBackgroundColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    public void setTheme(Theme theme) {
        titleView.setTextColor(theme.color);
        leftIcon.setColorFilter(theme.color);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int res) {
        titleView.setText(res);
    }

    /**
     * Replaces this view as listener, which drops the default back handling.
     */
    public void setLeftButtonListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tp_left_btn) {
            Context context = getContext();
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ActionButtonFactory.applyPressAlpha(v, event);
        return false;
    }
}
