/*
 * Shows a task card built on TrackerView: a background image, a title, an optional detail button
 * and a nested TaskListView. setCardData fills the header and passes the whole entity to the task
 * list. setOnTaskCardListener hands the same listener to the list, so one object receives detail
 * clicks, row clicks and list reports. When onExpose runs, the card asks the list to report its
 * current items to that listener.
 */
package com.evrodor.doctor.module.user.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.TrackerView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskEntity;

/**
 * 卡片组件（任务列表 + 能量值）
 */
public class TaskCardView extends TrackerView {
    public RemoteImageView topBg;
    public TextView title;
    public TextView detail;
    public TaskListView taskList;
    public OnTaskCardListener listener;

    public TaskCardView(Context context) {
        super(context);
        initViews(context);
    }

    public TaskCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TaskCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The click is recorded for tracking first; with no listener set, nothing else happens.
     */
    @TrackClick
    private void onDetailClick(DalraNixTaskEntity data, View view) {
        ClickTracker.trackViewOnClick(view);
        if (listener != null) {
            listener.onTaskDetail(data);
        }
    }

    @Override
    public void onExpose() {
        super.onExpose();
        taskList.refreshTaskList();
    }

    public final void initViews(Context context) {
        inflate(context, R.layout.layout_task_card_view, this);
        topBg = findViewById(R.id.riv_task_top_bg);
        title = findViewById(R.id.tv_task_title);
        detail = findViewById(R.id.tv_task_detail);
        taskList = findViewById(R.id.task_list_layout);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setCardData(DalraNixTaskEntity data) {
        // Null data returns early, leaving the card showing whatever it had before.
        if (data == null) {
            return;
        }
        topBg.setImageUri(data.imgUrl);
        title.setText(data.title);
        taskList.setTaskData(data);
        // An empty or null btnName hides the detail button; otherwise it gets a new listener bound
        // to this data.
        if (TextUtils.isEmpty(data.btnName)) {
            detail.setVisibility(View.GONE);
        } else {
            detail.setVisibility(View.VISIBLE);
            detail.setText(data.btnName);
            detail.setOnClickListener(view -> onDetailClick(data, view));
        }
    }

    /**
     * The listener is read at click or report time, so it can be set before or after setCardData.
     */
    public void setOnTaskCardListener(OnTaskCardListener listener) {
        this.listener = listener;
        taskList.setOnTaskCardListener(listener);
    }

    /**
     * Extends TaskListListener so that one object can serve both the card and its nested list.
     */
    public interface OnTaskCardListener extends TaskListView.TaskListListener {
        void onTaskDetail(DalraNixTaskEntity data);
    }

    public interface CardClickListener {
        void onCardClick(View view, String url);
    }
}
