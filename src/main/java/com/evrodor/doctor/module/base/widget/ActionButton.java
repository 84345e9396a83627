package com.evrodor.doctor.module.base.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontally laid out, centred button that creates its icon and text children only when a
 * setter first needs them, and dims itself while pressed. Children appear in the order they were
 * first created: calling setText before setImageResource puts the text to the left of the icon,
 * and the reverse order swaps them.
 */
public class ActionButton extends LinearLayout {

    public ImageView icon;
    public TextView text;

    public ActionButton(Context context) {
        this(context, null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.init(context, attrs, defStyle);
    }

    /**
     * Called from the constructor; only centres the children, and attrs and defStyle are not read.
     */
    public final void init(Context context, AttributeSet attrs, int defStyle) {
        setGravity(Gravity.CENTER);
    }

    /**
     * Creates the text view once and appends it after any existing child; later calls reuse it.
     */
    public final void ensureTextView() {
        if (text == null) {
            text = new TextView(getContext());
            addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Creates the image view once and appends it, so its position depends on whether text was
     * created first.
     */
    public final void ensureIconView() {
        if (icon == null) {
            icon = new ImageView(getContext());
            addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void makeTextBold(){
        ensureTextView();
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared without masking, so pointer and move actions fall to default and
        // leave alpha unchanged.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Dims to 60% on press; up or cancel restores full opacity, so a gesture that
                // moves away still ends at 1.
                setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1f);
                break;
            default:
                break;
        }

        // The parent's handling still runs, so click listeners fire as usual after the alpha
        // change.
        return super.onTouchEvent(event);
    }

    /**
     * The argument is applied as a color filter tint on the icon, creating the icon first if
     * needed.
     */
    public void setImageColor(int imageResource) {
        this.ensureIconView();
        icon.setColorFilter(imageResource);
    }

    public void setImageResource(int imageResource) {
        this.ensureIconView();
        icon.setImageResource(imageResource);
    }

    public void setScaleType(ImageView.ScaleType type) {
        this.ensureIconView();
        icon.setScaleType(type);
    }

    public void setText(String textResource) {
        this.ensureTextView();
        text.setText(textResource);
    }

    public void setTextColor(int color) {
        this.ensureTextView();
        text.setTextColor(color);
    }

    public void setTextSize(float textsize) {
        this.ensureTextView();
        // Size is in raw pixels, not scaled units: passing 14 gives 14 px whatever the screen
        // density or font scale.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
    }
}
