/*
 * One task row inflated from a layout, holding an icon, a title, a description, a styled action
 * button and an optional progress bar. The view keeps no data of its own, and each setter writes
 * straight to one child view. Callers therefore fill it piece by piece and can rebind it with new
 * values when it is reused in a list.
 */
package com.evrodor.doctor.module.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrodor.doctor.R;

import com.bumptech.glide.Glide;
import d.app.common.image.CornerTransformation;

public class DalraNixTaskItemView extends FrameLayout {
    //图标
    private ImageView iconView;

    //标题
    private TextView titleView;

    //描述
    private TextView descView;

    //按钮
    private TextView buttonView;

    private ProgressBar progressBar;

    public DalraNixTaskItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DalraNixTaskItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DalraNixTaskItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_growth_equity_task, this);
        iconView = findViewById(R.id.iv_growth_equity_task_icon);
        titleView = findViewById(R.id.growth_equity_task_title);
        descView = findViewById(R.id.growth_equity_task_desc);
        buttonView = findViewById(R.id.tv_growth_equity_task_button);
        progressBar = findViewById(R.id.growth_equity_task_progress_bar);
    }

    public void setTaskIcon(String url) {
        // The dp_18 dimension is read in pixels and truncated to an int for the corner
        // transformation; ic_default is shown while loading and again if the load fails.
        int size = (int) getContext().getResources().getDimension(R.dimen.dp_18);
        Glide.with(getContext()).load(url).placeholder(R.drawable.ic_default).error(R.drawable.ic_default).transform(new CornerTransformation(size, 0)).into(iconView);
    }


    public void setTaskTitle(String title) {
        titleView.setText(title);
    }

    public void setTaskDesc(String desc) {
        descView.setText(desc);
    }

    /**
     * The value goes to the bar unchanged, and the bar's maximum comes from the layout;
     * TaskListView passes a percentage here.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * false uses GONE, so the hidden bar frees its space rather than leaving a gap.
     */
    public void setTaskProgressBarVisibility(boolean isVisibility) {
        if (isVisibility) {
            progressBar.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * 设置按钮的文字
     */
    public void setButtonText(String buttonText) {
        buttonView.setText(buttonText);
    }

    /**
     * 设置按钮的背景图片
     */
    public void setButtonBackgroundResource(@DrawableRes int resId) {
        buttonView.setBackgroundResource(resId);
    }

    /**
     * 设置按钮文字字体颜色
     */
    public void setButtonTextColor(@ColorRes int resId) {
        // Takes a color resource id, not a color value, and resolves it through the view's
        // resources before applying it.
        buttonView.setTextColor(getResources().getColor(resId));
    }

    /**
     * 设置按钮文字字体加粗
     */
    public void setButtonTextStyle(boolean isBold) {
        // Fake bold is a paint flag rather than a typeface change, so it works with whatever font
        // the button already uses.
        if (null != buttonView.getPaint()) {
            buttonView.getPaint().setFakeBoldText(isBold);
        }
    }
}
