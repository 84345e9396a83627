/*
 * Shows one task row: it inflates a fixed layout into itself and offers setters that fill the
 * icon, a title with an optional level badge, the description, the button label and colours, the
 * progress bar and text, and a date range. Every constructor calls initViews first, so the child
 * view fields are set before any setter can use them. The setters do not depend on each other and
 * can be called in any order. Because rows are reused, each style setter sets both the button fill
 * and the text colour, so no colour is carried over from an earlier bind.
 */
package com.evrodor.doctor.module.user.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util3.DateUtils;
import com.evrodor.common.widget.CenteredImageSpan;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.cynelin.ui.widget.GradientProgressView;

import app.media.BadgeUtils;

public class DalraNixTaskItemView extends FrameLayout {
    public RemoteImageView icon;
    public TextView title;
    public TextView desc;
    public RoundRectTextView button;
    public GradientProgressView progressBar;
    public TextView progressText;
    public TextView date;

    public DalraNixTaskItemView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DalraNixTaskItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DalraNixTaskItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * inflate attaches the layout as children of this FrameLayout, so findViewById on this view
     * resolves them; a setter called before this would find null fields.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.item_growth_equity_task, this);
        icon = findViewById(R.id.iv_growth_equity_task_icon);
        title = findViewById(R.id.growth_equity_task_title);
        desc = findViewById(R.id.growth_equity_task_desc);
        button = findViewById(R.id.tv_growth_equity_task_button);
        progressBar = findViewById(R.id.growth_equity_task_progress_bar);
        progressText = findViewById(R.id.growth_equity_task_progress_text);
        date = findViewById(R.id.growth_equity_task_date);
    }

    /**
     * 设置为已完成的样式
     */
    public void setFinishedStyle() {
        // Finished style sets a light green fill with the theme-coloured text.
        button.setRectColor(getResources().getColor(R.color.green_DFF5E8));
        button.setTextColor(getResources().getColor(R.color.theme_color));
    }

    /**
     * 设置为未完成的样式
     */
    public void setUnfinishedStyle() {
        // applyThemeStyle replaces the green fill that setFinishedStyle may have left on a reused
        // row, and the text goes back to white.
        button.applyThemeStyle();
        button.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 设置时间范围
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public void setDateRange(String startTime, String endTime) {
        // Both ends are formatted with the same "yyyy-MM-dd" pattern; if either one comes back
        // null, the date line is cleared rather than showing half a range.
        String formatStartTime = DateUtils.formatRelativeDate(startTime, "yyyy-MM-dd");
        String formatEndTime = DateUtils.formatRelativeDate(endTime, "yyyy-MM-dd");
        if (formatStartTime != null && formatEndTime != null) {
            // The two formatted dates are joined with a single hyphen, so formatted values A and B
            // display as "A-B".
            date.setText(String.format("%s-%s", formatStartTime, formatEndTime));
        } else {
            date.setText(null);
        }
    }

    /**
     * 设置进度
     *
     * @param progress 百分比进度
     * @param alreadyHave 已拥有
     * @param total 总共
     */
    @SuppressLint("DefaultLocale")
    public void setProgress(float progress ,int alreadyHave, int total) {
        // The bar takes the fraction while the text takes the raw counts, and nothing checks one
        // against the other; alreadyHave 3 and total 5 show "3/5" whatever progress is.
        progressBar.setProgress(progress);
        progressText.setText(String.format("%d/%d", alreadyHave, total));
    }

    /**
     * 设置带图标的标题
     *
     * @param levelRank 图标代表的等级，无对应图标时不显示图标
     * @param titleText 标题文本
     */
    public void setTitleWithIcon(int levelRank, String titleText) {
        Drawable levelBadge = BadgeUtils.createLevelBadge(getContext(), levelRank);
        if (levelBadge != null) {
            // The four placeholder characters are covered by the image span, so the badge is drawn
            // in their place; the appended space keeps the badge apart from the title, and a null
            // title leaves only the badge and space.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("ICON");
            // SPAN_INCLUSIVE_EXCLUSIVE does not extend the span over text appended at its end, so
            // the title added next stays plain text.
            spannableBuilder.setSpan(new CenteredImageSpan(levelBadge), 0, spannableBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableBuilder.append(" ");
            if (titleText != null) {
                spannableBuilder.append(titleText);
            }
            title.setText(spannableBuilder);
        } else {
            // With no badge for this rank, the plain title is shown with no placeholder.
            title.setText(titleText);
        }
    }

    /**
     * 设置按钮文本
     *
     * @param text 按钮文本
     */
    public void setButtonText(String text) {
        button.setText(text);
    }

    /**
     * 设置任务描述
     *
     * @param desc 任务描述
     */
    public void setTaskDesc(String desc) {
        this.desc.setText(desc);
    }

    /**
     * 设置任务图标
     *
     * @param url 图标地址
     */
    public void setTaskIcon(String url) {
        int size = (int) getContext().getResources().getDimension(R.dimen.dp_18);
        icon.loadUrl(url, 0);
    }
}
