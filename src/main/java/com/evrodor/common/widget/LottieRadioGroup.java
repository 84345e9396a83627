/*
 * Makes the LottieButton children of a LinearLayout act as a single-choice group: clicks are
 * routed here, the clicked id is checked and every other button unchecked, and an optional
 * listener hears of the selection. The initial choice comes from the children's checked attributes
 * once inflation finishes.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import tracking.TrackClick;
import tracking.ClickTracker;
/**
 * Lottie 按钮群
 *
 */
public class LottieRadioGroup extends LinearLayout implements View.OnClickListener {

    /**
     * Id last passed to checkId or setCheckedStyle; -1 means none.
     */
    public int checkedId = -1;

    public LottieRadioGroup(Context context) {
        this(context, null);
    }

    public LottieRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Runs for the one- and two-argument constructors, so an orientation given in XML is
        // overridden to HORIZONTAL; the three-argument constructor leaves it as it is.
        setOrientation(HORIZONTAL);
    }

    public LottieRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        // Reports the click to ClickTracker, then checks the clicked view's id with animation.
        ClickTracker.trackViewOnClick(v);
        checkId(v.getId(), true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Wires only direct LottieButton children; if several start checked, the last one wins,
        // and with none checked checkId(-1) unchecks them all.
        int checkedId = -1;
        for (int index = 0, len = getChildCount(); index < len; index++) {
            if (getChildAt(index) instanceof LottieButton) {
                LottieButton lButton = (LottieButton) getChildAt(index);
                lButton.setOnClickListener(this);
                if (lButton.isChecked()) {
                    checkedId = lButton.getId();
                }
            }
        }
        checkId(checkedId, false);
    }

    public void checkId(@IdRes int checkedId, boolean isAnim) {
        for (int index = 0, len = getChildCount(); index < len; index++) {
            if (getChildAt(index) instanceof LottieButton) {
                LottieButton lButton = (LottieButton) getChildAt(index);
                // A button is checked only if its id matches and it is visible; the listener fires
                // once for each such button, even one already checked. With no visible match every
                // button is unchecked and the listener is not called, yet checkedId is still
                // stored.
                if (lButton.getId() == checkedId && lButton.getVisibility() == View.VISIBLE) {
                    lButton.updateChecked(true, isAnim);
                    if (listener != null) {
                        listener.onCheckedChanged(this, checkedId);
                    }
                } else {
                    lButton.updateChecked(false, isAnim);
                }
            }
        }
        this.checkedId = checkedId;
    }

    /**
     * Same selection as checkId, but always animated and without notifying the listener.
     */
    public void setCheckedStyle(@IdRes int checkedId) {
        for (int index = 0, len = getChildCount(); index < len; index++) {
            if (getChildAt(index) instanceof LottieButton) {
                LottieButton lButton = (LottieButton) getChildAt(index);
                if (lButton.getId() == checkedId && lButton.getVisibility() == View.VISIBLE) {
                    lButton.updateChecked(true, true);
                } else {
                    lButton.updateChecked(false, true);
                }
            }
        }
        this.checkedId = checkedId;
    }

    public int getCheckedId() {
        return this.checkedId;
    }

    public interface OnCheckedChangeListener {

        /**
         * 复选框组中所选的单选按钮发生更改。
         *
         * @param radioGroup 与事件关联的组。
         * @param checkedId  新选中的单选按钮的ID。
         */
        public void onCheckedChanged(LottieRadioGroup radioGroup, @IdRes int checkedId);
    }

    public OnCheckedChangeListener listener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

}
