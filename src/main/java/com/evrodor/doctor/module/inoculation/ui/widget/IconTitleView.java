/*
 * Header row made of a title icon, title text, a question icon and a right arrow. The title and
 * icon come from XML attributes or from setters. A click on the question icon is passed to an
 * optional listener and then tracked.
 */
package com.evrodor.doctor.module.inoculation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import tracking.ClickTracker;
import com.app.doctor.StyleResources;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;

/**
 * @描述 图标、标题组件View
 */
public class  IconTitleView extends LinearLayout {

    /**
     * Public, and also set through setQuestionIconOnClickListener. While it is null, a click is
     * only tracked.
     */
    public OnIconTitleClickListener questionIconClickListener;
    private ImageView titleIconView;
    private TextView titleText;
    private ImageView rightArrowView;

    public IconTitleView(Context context) {
        super(context);
        initViews();
    }

    public IconTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        parseAttributes(context, attrs);
    }

    public IconTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        parseAttributes(context, attrs);
    }

    /**
     * Index 0 is the icon resource (0 if missing) and index 1 is the title. The array is recycled
     * once both are applied.
     */
    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleResources.Styleables.IconTitleView);
        String title = attributes.getString(1);
        int titleIcon = attributes.getResourceId(0, 0);
        titleText.setText(title);
        titleIconView.setImageResource(titleIcon);
        attributes.recycle();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_icon_title, this);
        titleIconView = findViewById(R.id.iv_title_icon);
        titleText = findViewById(R.id.tv_title);
        ImageView questionIconView = findViewById(R.id.iv_question_icon);
        rightArrowView = findViewById(R.id.iv_right);
        // Only the question icon gets a click handler in this view.
        questionIconView.setOnClickListener(this::onQuestionIconClick);
    }

    @SensorsDataInstrumented
    private void onQuestionIconClick(View v) {
        if (questionIconClickListener != null) {
            questionIconClickListener.onIconClick();
        }
        ClickTracker.trackViewOnClick(v);
    }

    public void setTitleAndIcon(String title, int titleIcon) {
        titleText.setText(title);
        titleIconView.setImageResource(titleIcon);
    }

    /**
     * Hides the arrow with GONE, so it takes no space in the row.
     */
    public void setIvRightVisibility(boolean isVisibility) {
        if (isVisibility) {
            rightArrowView.setVisibility(VISIBLE);
        } else {
            rightArrowView.setVisibility(GONE);
        }
    }

    public void setQuestionIconOnClickListener(OnIconTitleClickListener onClickListener) {
        this.questionIconClickListener = onClickListener;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public interface OnIconTitleClickListener {
        void onIconClick();
    }
}
