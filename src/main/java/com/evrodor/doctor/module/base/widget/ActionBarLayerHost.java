/*
 * A frame layout that wraps a top bar and a content area. The bar holds a left back button with an
 * icon and text, a title, and a row of right-side action buttons; getContentView exposes the
 * content area. Child views are looked up in onFinishInflate, so every other method depends on
 * inflation from a layout with those ids having finished first. By default the left button calls
 * the host activity's onBackPressed, and its touches go to ActionButtonFactory.applyPressAlpha.
 */
package com.evrodor.doctor.module.base.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;

import tracking.ClickTracker;
import app.tip.ButtonConfig;
import app.tip.ActionButtonFactory;

public class ActionBarLayerHost extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    private View topBar;
    private LinearLayout rightActions;
    private View leftButton;
    private ImageView leftIcon;
    private TextView leftText;
    private TextView titleText;
    private FrameLayout contentView;

    public ActionBarLayerHost(Context context) {
        this(context, null);
    }

    /**
     * Inflates nothing itself; all view fields stay null until onFinishInflate runs.
     */
    public ActionBarLayerHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionButton addActionButton(ButtonConfig actionConfig) {
        // Index 0 puts each new button ahead of the ones added earlier in the row.
        rightActions.setVisibility(VISIBLE);
        ActionButton button = ActionButtonFactory.createButton(getContext(), actionConfig);
        rightActions.addView(button, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void hideTopBar() {
        topBar.setVisibility(GONE);
    }

    public void clearActionButtons() {
        // Leaves the row visible even when it is empty; only addActionButton changes the row's
        // visibility.
        rightActions.removeAllViews();
    }

    public void removeActionButton(ActionButton button) {
        rightActions.removeView(button);
    }

    public FrameLayout getContentView() {
        return contentView;
    }

    public String getTitle() {
        return titleText.getText().toString();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tp_left_btn:
                Context context = getContext();
                // Only an Activity context gets the back press; in any other context the click is
                // only tracked.
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
                break;
        }
        //插桩代码
        ClickTracker.trackViewOnClick(v);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        rightActions = findViewById(R.id.tp_rl_right);
        leftButton = findViewById(R.id.tp_left_btn);
        leftIcon = findViewById(R.id.tp_left_icon);
        leftText = findViewById(R.id.tp_left_text);
        titleText = findViewById(R.id.tp_title);
        topBar = findViewById(R.id.top_bar);
        contentView = findViewById(R.id.content_view);
        leftButton.setOnClickListener(this);
        // Because these are set here, setLeftButtonListener later replaces the back behavior but
        // keeps the touch effect.
        leftButton.setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ActionButtonFactory.applyPressAlpha(v, event);
        // Returning false lets click handling go on after the press effect is applied.
        return false;
    }

    public void setLeftButtonListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setLeftButtonVisibility(int visibility) {
        leftButton.setVisibility(visibility);
    }

    public void setLeftIconColor(int color) {
        leftIcon.setColorFilter(color);
    }

    /**
     * Same as setLeftIconColor; both apply a color filter to the left icon.
     */
    public void setLeftIconColorFilter(int color) {
        leftIcon.setColorFilter(color);
    }

    public void setTitle(CharSequence str) {
        titleText.setText(str);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    public void setTopBarBackgroundColor(int color) {
        topBar.setBackgroundColor(color);
    }
}
