/*
 * Lays out a white bar with a divider line at the top and a full-width submit button centered
 * vertically, styled from attributes with dimension-resource fallbacks. Click listeners and the
 * enabled state set on the layout are passed on to the button. A listener set while the base
 * constructor runs is held until the button exists.
 */
package com.evrodor.rating.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import dm.ScreenUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evrodor.doctor.R;

import app.json.ThemeDrawables;

public class SubmitLayout extends FrameLayout {
    public final TextView submitButton;
    // Listener set from XML during the base constructor, before the button exists.
    private OnClickListener pendingClickListener;

    public SubmitLayout(@NonNull Context context) {
        this(context, null);
    }

    public SubmitLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.submitLayoutStyle);
    }

    public SubmitLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SubmitLayout, defStyleAttr, 0);
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 44.6 becomes 45.
        int buttonHeight = (int) (a.getDimension(R.styleable.SubmitLayout_buttonHeight, ScreenUtil.getDimensionPixelSize(R.dimen.submit_button_height)) + 0.5f);
        Drawable buttonDrawable = a.getDrawable(R.styleable.SubmitLayout_buttonBackground);
        int submitMargin = (int) (a.getDimension(R.styleable.SubmitLayout_buttonMargin, ScreenUtil.getDimensionPixelSize(R.dimen.submit_button_margin)) + 0.5f);
        a.recycle();
        //#region divide line
        if (buttonDrawable == null) {
            // Without a configured background, one is generated from the context and half the
            // button height.
            buttonDrawable = ThemeDrawables.createCheckableBackground(context, buttonHeight / 2f);
        }
        View line = new View(context);
        line.setBackgroundResource(R.color.submit_divider);
        // The divider spans the full width, takes its height from divider_height and sits at the
        // top by default gravity.
        addView(line, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, ScreenUtil.getDimensionPixelSize(R.dimen.divider_height)));
        //#endregion


        //#region submit button

        submitButton = new TextView(context);
        submitButton.setGravity(Gravity.CENTER);
        submitButton.setText("提交");
        // The size is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again.
        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimensionPixelSize(R.dimen.submit_text_size));
        submitButton.setTextColor(Color.WHITE);
        submitButton.setBackground(buttonDrawable);
        LayoutParams submitLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
        submitLp.gravity = Gravity.CENTER_VERTICAL;
        // Horizontal margins only; vertical placement comes from the gravity above.
        submitLp.setMargins(submitMargin, 0, submitMargin, 0);
        addView(submitButton, submitLp);
        // Applies a listener that setOnClickListener stashed while the super constructor ran. This
        // works only because pendingClickListener has no field initializer, which would run after
        // super and wipe the stashed value.
        if (pendingClickListener != null) {
            submitButton.setOnClickListener(pendingClickListener);
            pendingClickListener = null;
        }

        //#endregion

        setBackgroundColor(Color.WHITE);

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        submitButton.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // submitButton is still null during the super constructor, so the listener is stashed.
        // After that, clicks go to the button, not to the layout itself.
        if (submitButton == null) {
            pendingClickListener = l;
            return;
        }
        submitButton.setOnClickListener(l);
    }

}
