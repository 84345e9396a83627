/*
 * Horizontal group that keeps one LottieButton child checked at a time. After inflation it sets
 * itself as each button's click listener and applies the initially checked button, and each click
 * passes the button's id to check. check and setCheckedStyle both restyle every button and record
 * checkedId, but only check notifies the listener.
 */
package com.evrodor.doctor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IdRes;

import com.rey.material.widget.LinearLayout;

/**
 * Describe : 用于选择控件关联:必须用{@link LottieRadioGroup#setOnCheckedChangeListener}
 * {@link #check(int)}
 */
public class LottieRadioGroup extends LinearLayout implements View.OnClickListener {
    // 当前选中的控件id
    private int checkedId = -1;
    // 选择监听事件
    private OnCheckedChangeListener checkedChangeListener;


    public LottieRadioGroup(Context context) {
        this(context, null);
    }

    public LottieRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        // 水平位置
        setOrientation(HORIZONTAL);
    }

    public LottieRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        // Calling this constructor directly does not set horizontal orientation; the shorter ones
        // do.
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCheckedId = -1;
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) instanceof LottieButton) {
                LottieButton lottieButton = (LottieButton) getChildAt(index);
                lottieButton.setOnClickListener(this);
                // When several buttons start checked the last one wins; with none, -1 unchecks
                // every button.
                if (lottieButton.isChecked()) {
                    childCheckedId = lottieButton.getId();
                }
            }
        }
        // 选中控件
        check(childCheckedId);
    }

    /**
     * 选择控件
     */
    public void check(@IdRes int id) {
        // 关联关系
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) instanceof LottieButton) {
                LottieButton lottieButton = (LottieButton) getChildAt(index);
                // A matching but hidden button is unchecked, yet checkedId still records its id.
                if (lottieButton.getId() == id && lottieButton.getVisibility() == VISIBLE) {
                    // 选中
                    lottieButton.showChecked();
                    if (checkedChangeListener != null) {
                        // Fires each time the visible match is checked, including a repeat click
                        // on the already checked button, and before checkedId is updated, so
                        // getCheckedId still returns the old id here.
                        checkedChangeListener.onCheckedChanged(this, id);
                    }
                } else {
                    lottieButton.showUnchecked();
                }
            }
        }
        this.checkedId = id;
    }

    /**
     * 直接修改UI
     */
    public void setCheckedStyle(@IdRes int id) {
        // 关联关系
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) instanceof LottieButton) {
                LottieButton lottieButton = (LottieButton) getChildAt(index);
                // Same restyling as check but without the callback, for syncing the UI to a known
                // selection.
                if (lottieButton.getId() == id && lottieButton.getVisibility() == VISIBLE) {
                    // 选中
                    lottieButton.showChecked();
                } else {
                    lottieButton.showUnchecked();
                }
            }
        }
        this.checkedId = id;
    }

    /**
     * 获取选中的控件id
     */
    public int getCheckedId() {
        return checkedId;
    }

    @Override
    public void onClick(View v) {
        // Buttons wired in onFinishInflate send their clicks here; buttons added later are not
        // wired.
        check(v.getId());
    }

    /**
     * 自定义选择事件
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(LottieRadioGroup group, @IdRes int checkedId);
    }

    /**
     * 设置监听事件
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

}
