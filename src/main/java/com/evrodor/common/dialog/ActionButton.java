/*
 * A centred LinearLayout whose icon and label are created lazily. The first image setter appends
 * an ImageView and the first text setter appends a TextView, so the order of the children follows
 * whichever kind of setter runs first. While the view is pressed, touch handling dims the whole
 * view.
 */
package com.evrodor.common.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionButton extends LinearLayout {

    private ImageView imageView;

    private TextView textView;

    public ActionButton(Context context) {
        this(context, null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Centres whatever children are added later; the attrs and style arguments are accepted
        // but not read here.
        setGravity(Gravity.CENTER);
    }

    /**
     * Creates and appends the ImageView only once; later calls reuse it, so repeated setters never
     * add duplicate children.
     */
    private void ensureImageView() {
        if (imageView == null) {
            imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            addView(imageView, layoutParams);
        }
    }

    private void ensureTextView() {
        if (textView == null) {
            textView = new TextView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            addView(textView, layoutParams);
        }
    }

    public void setTextBold() {
        ensureTextView();
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops to 60% opacity on press and restores full opacity on release or cancel.
                // The event still reaches the superclass, so click handling goes on as usual.
                setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1.0f);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setImageResource(int resId) {
        ensureImageView();
        imageView.setImageResource(resId);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        ensureImageView();
        imageView.setScaleType(scaleType);
    }

    public void setText(String text) {
        ensureTextView();
        textView.setText(text);
    }

    public void setTextColor(int color) {
        ensureTextView();
        textView.setTextColor(color);
    }

    /**
     * The size is in raw pixels, not scaled sp, so a value of 30 means 30 px on every screen
     * density; callers convert dimensions themselves.
     */
    public void setTextSize(float textsize) {
        ensureTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
    }
}
