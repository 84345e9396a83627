package com.evrodor.doctor.module.base.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;

import app.tip.ActionButtonFactory;
import app.tip.ButtonConfig;

/**
 * A vertical container for a screen with a top bar (left back button with icon and text, title,
 * right-side views) above a content frame. All view fields are looked up by id in onFinishInflate,
 * so it must be inflated from a layout holding those ids, and every setter fails with a null field
 * if called before inflation finishes. Taps on the left button go to onClick, which records the
 * click and calls onBackPressed on the hosting Activity; its touch listener only dims the button
 * while pressed.
 */
public class ActionBarHost extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    public FrameLayout contentView;
    public View topBar;
    public TextView titleView;
    public LinearLayout rightContainer;

    public ActionBarHost(Context context) {
        this(context, null);
    }

    public ActionBarHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence str) {
        titleView.setText(str);
    }

    /**
     * Replaces everything in the right container with the single given view, including buttons
     * added with addRightButton.
     */
    public void setRightCustomView(View view) {
        rightContainer.setVisibility(View.VISIBLE);
        rightContainer.removeAllViews();
        rightContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each new button is inserted at index 0, so later buttons sit to the left of earlier ones:
     * adding A then B yields B, A.
     */
    public ActionButton addRightButton(ButtonConfig config) {
        rightContainer.setVisibility(View.VISIBLE);
        ActionButton button = ActionButtonFactory.createButton(getContext(), config);
        rightContainer.addView(button, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void hideTopBar() {
        topBar.setVisibility(View.GONE);
    }

    public void clearRightViews() {
        rightContainer.removeAllViews();
    }

    public void removeRightButton(ActionButton button) {
        rightContainer.removeView(button);
    }

    public FrameLayout getContentView() {
        return contentView;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        // Every click through this listener is recorded before it is handled.
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == R.id.tp_left_btn) {
            Context context = getContext();
            // If the view's context is not an Activity, for example a wrapped context, the click
            // is recorded but nothing else happens.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }
    }

    public ImageView leftIcon;
    public TextView leftText;
    public View leftButton;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These lookups fill the public fields; until this runs they are null.
        rightContainer = (LinearLayout) findViewById(R.id.tp_rl_right);
        leftButton = findViewById(R.id.tp_left_btn);
        leftIcon = (ImageView) findViewById(R.id.tp_left_icon);
        leftText = (TextView) findViewById(R.id.tp_left_text);
        titleView = (TextView) findViewById(R.id.tp_title);
        topBar = findViewById(R.id.top_bar);
        contentView = (FrameLayout) findViewById(R.id.content_view);

        // Registers this host as the back button's listener; setLeftButtonListener later replaces
        // it, which also drops the built-in back action and click recording.
        leftButton.setOnClickListener(this);
        leftButton.setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the click listener still fires after the
        // press alpha is applied.
        ActionButtonFactory.applyPressAlpha(v, event);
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
     * Same effect as setLeftIconColor: both tint the left icon through a color filter.
     */
    public void setLeftIconColorFilter(int color) {
        leftIcon.setColorFilter(color);
    }

    public void setTitle(int res) {
        titleView.setText(res);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTopBarBackgroundColor(int color) {
        topBar.setBackgroundColor(color);
    }
}
