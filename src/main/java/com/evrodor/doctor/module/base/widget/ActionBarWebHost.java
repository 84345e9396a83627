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
 * A vertical container for a web screen's top bar (left back button, close button, title,
 * right-side views) above a content frame. Views are found by id in onFinishInflate and both
 * buttons get this object as click and touch listener, so every method that touches a view needs
 * the layout to be inflated first. onClick records each click, then hands the close button to
 * closeListener and turns the left button into onBackPressed on the hosting Activity; the touch
 * listener only dims a button while it is pressed.
 */
public class ActionBarWebHost extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    public FrameLayout contentView;
    public View topBar;
    public View closeButton;
    public TextView titleView;
    public LinearLayout rightContainer;
    /**
     * Set through setOnCloseClick; while null, a close tap is recorded and otherwise ignored.
     */
    public View.OnClickListener closeListener;
    public ImageView closeButtonIcon;

    /**
     * closeButton is only assigned in onFinishInflate, so this and showCloseButton fail with a
     * null field before inflation.
     */
    public void hideCloseButton() {
        closeButton.setVisibility(GONE);
    }

    public ActionBarWebHost(Context context) {
        this(context, null);
    }

    public ActionBarWebHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence str) {
        titleView.setText(str);
    }

    /**
     * Inserted at index 0, so the newest button appears first: adding A then B yields B, A.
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

    public void showCloseButton() {
        closeButton.setVisibility(VISIBLE);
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

    public void showTopBar() {
        topBar.setVisibility(View.VISIBLE);
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // The close button is checked first; any other view id besides the left button falls
        // through both branches and is only recorded.
        if (v.getId() == R.id.tp_close_btn) {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        } else if (v.getId() == R.id.tp_left_btn) {
            Context context = getContext();
            // If the context is not an Activity, the back tap is recorded but nothing else
            // happens.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }
    }

    public ImageView leftIcon;
    public View leftButton;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        rightContainer = (LinearLayout) findViewById(R.id.tp_rl_right);
        leftButton = findViewById(R.id.tp_left_btn);
        leftIcon = (ImageView) findViewById(R.id.tp_left_icon);
        titleView = (TextView) findViewById(R.id.tp_title);
        topBar = findViewById(R.id.top_bar);
        contentView = (FrameLayout) findViewById(R.id.content_view);

        // Registered before the close button is looked up; setLeftButtonListener later replaces
        // this listener, which drops the back action and click recording.
        leftButton.setOnClickListener(this);
        closeButton = findViewById(R.id.tp_close_btn);
        closeButtonIcon = (ImageView) findViewById(R.id.close_btn_icon);
        closeButton.setOnClickListener(this);

        leftButton.setOnTouchListener(this);
        // Both buttons share one touch handler, so both get the same press alpha.
        closeButton.setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false keeps the event unconsumed, so the click listener still runs.
        ActionButtonFactory.applyPressAlpha(v, event);
        return false;
    }

    /**
     * Tints the close icon, which is a separate view from closeButton itself.
     */
    public void setCloseButtonColor(int color){
        closeButtonIcon.setColorFilter(color);
    }

    public void setLeftButtonListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setLeftIconColor(int color) {
        leftIcon.setColorFilter(color);
    }

    public void setLeftIconColorFilter(int color) {
        leftIcon.setColorFilter(color);
    }

    public void setOnCloseClick(View.OnClickListener listener) {
        this.closeListener = listener;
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
