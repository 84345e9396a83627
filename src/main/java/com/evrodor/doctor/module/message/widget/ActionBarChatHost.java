/*
 * Provides a LinearLayout that holds a top bar (left button, title, title icon and right-side
 * buttons) above a content FrameLayout. onFinishInflate looks up all child views by id, so this
 * host must be inflated from a layout that contains those ids; until then every field is null.
 * Clicks on the left button and the title area return to onClick, which either triggers back
 * navigation on the host Activity or forwards the click to the title listener. Right-side buttons
 * are built by ActionButtonFactory and stacked into rightContainer.
 */
package com.evrodor.doctor.module.message.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.widget.ActionButton;

import app.tip.ActionButtonFactory;
import app.tip.ButtonConfig;

public class ActionBarChatHost extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    public FrameLayout contentContainer;
    public LinearLayout rightContainer;
    public View leftButton;
    public TextView titleView;
    public ImageView titleIconView;
    public View topBarView;
    public View.OnClickListener titleClickListener;


    public ActionBarChatHost(Context context) {
        this(context,null);
    }

    public ActionBarChatHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the right container visible and inserts each new button at index 0, so the newest
     * button sits ahead of all earlier ones.
     */
    public ActionButton addRightButton(ButtonConfig config) {
        rightContainer.setVisibility(VISIBLE);
        ActionButton actionButton = ActionButtonFactory.createButton(getContext(), config);
        rightContainer.addView(actionButton, 0, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return actionButton;
    }

    /**
     * Removes the buttons but does not hide rightContainer, which stays visible after an
     * addRightButton call.
     */
    public void clearRightButtons() {
        rightContainer.removeAllViews();
    }

    public FrameLayout getContentView() {
        return contentContainer;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    @TrackClick
    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // By default the left button calls onBackPressed, but only when the context is an
        // Activity. In any other context the click is tracked and nothing else happens.
        if (view.getId() == R.id.tp_left_btn) {
            Context context = getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.onBackPressed();
            }
        } else if (view.getId() == R.id.title_layout_view) {
            // Title clicks with no listener set are ignored apart from tracking.
            if (titleClickListener != null) {
                titleClickListener.onClick(view);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        rightContainer = findViewById(R.id.tp_rl_right);
        leftButton = findViewById(R.id.tp_left_btn);
        titleView = findViewById(R.id.tp_title);
        titleIconView = findViewById(R.id.tp_title_icon);
        topBarView = findViewById(R.id.top_bar);
        contentContainer = findViewById(R.id.content_view);
        leftButton.setOnClickListener(this);
        // The touch listener only adjusts the pressed alpha. The actual click still reaches the
        // OnClickListener registered above.
        leftButton.setOnTouchListener(this);
        findViewById(R.id.title_layout_view).setOnClickListener(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed. If it returned true, the view would never
        // see the release and the left button's click listener would not fire.
        ActionButtonFactory.applyPressAlpha(v, event);
        return false;
    }

    /**
     * Replaces this host as the left button's click listener, so the default back handling and the
     * tracking in onClick stop running for it. The touch alpha effect stays in place.
     */
    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setOnTitleClickListener(View.OnClickListener mOnTitleClickListener) {
        this.titleClickListener = mOnTitleClickListener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /**
     * Shows the icon on every call, and nothing in this class hides it again. The drawable is
     * resolved without a theme.
     */
    public void setTitleIcon(int iconId) {
        titleIconView.setVisibility(VISIBLE);
        Drawable drawable = ResourcesCompat.getDrawable(titleIconView.getResources(), iconId, null);
        titleIconView.setImageDrawable(drawable);
    }

    public void setTopBarBackgroundColor(int color) {
        topBarView.setBackgroundColor(color);
    }
}
