/*
 * Binds a task entity's itemList onto a vertical stack of task rows and passes row clicks and list
 * reports to a TaskListListener. setTaskData stores the entity, adds rows until there is one per
 * item, and binds each row with bindTaskItem, which gives the last item's row a rounded-bottom
 * background. refreshTaskList reports the stored items and this view to the listener, passing null
 * when no data or no item list is set.
 */
package com.evrodor.doctor.module.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskEntity;

import java.util.List;

/**
 * Vertical list of DalraNixTaskItemView rows. Rows are reused across setTaskData calls and
 * extra rows are hidden, never removed.
 */
public class TaskListView extends LinearLayout {
    /**
     * Kept so that refreshTaskList can report the items later without being given them again.
     */
    public DalraNixTaskEntity taskData;
    public TaskListListener listener;

    public TaskListView(Context context) {
        this(context, null);
    }

    public TaskListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    @TrackClick
    private void onItemClick(DalraNixTaskEntity.TaskItem item, View view) {
        ClickTracker.trackViewOnClick(view);
        if (listener != null) {
            listener.onTaskItemClick(item);
        }
    }

    /**
     * 将当前任务列表回调给监听者
     */
    public void refreshTaskList() {
        if (listener != null) {
            // Nothing is reported until a listener is set.
            listener.onTaskListChanged(taskData != null ? taskData.itemList : null, this);
        }
    }

    public void setOnTaskCardListener(TaskListListener listener) {
        this.listener = listener;
    }

    /**
     * 设置任务数据
     *
     * @param taskData 任务列表数据 & 能量值等数据
     */
    public void setTaskData(DalraNixTaskEntity taskData) {
        this.taskData = taskData;
        // A null entity or null itemList counts as zero items, so every existing row is hidden.
        int itemCount = taskData != null && taskData.itemList != null ? taskData.itemList.size() : 0;
        int viewCount = getChildCount();
        int maxCount = Math.max(viewCount, itemCount);
        for (int i = 0; i < maxCount; i++) {
            DalraNixTaskItemView childView;
            if (i < viewCount) {
                // Every child is cast to DalraNixTaskItemView, so only such rows may be added
                // to this layout.
                childView = (DalraNixTaskItemView) getChildAt(i);
            } else {
                childView = new DalraNixTaskItemView(getContext());
                addView(childView);
            }
            if (i < itemCount) {
                // The last flag compares against the item count, not the row count: with 3 items
                // and 5 rows, row 2 gets the rounded background and rows 3 and 4 are hidden.
                bindTaskItem(childView, taskData.itemList.get(i), i == itemCount - 1);
                childView.setVisibility(VISIBLE);
            } else {
                childView.setVisibility(GONE);
            }
        }
    }

    /**
     * 绑定任务项UI
     *
     * @param itemView     任务项View
     * @param taskItemData 任务项数据
     * @param isLastItem   是否最后一个任务项
     */
    public final void bindTaskItem(DalraNixTaskItemView itemView, DalraNixTaskEntity.TaskItem taskItemData, boolean isLastItem) {
        itemView.setTaskIcon(taskItemData.imgUrl);
        itemView.setTitleWithIcon(taskItemData.ruleLevel, taskItemData.title);
        itemView.setTaskDesc(taskItemData.desc);
        itemView.setButtonText(taskItemData.btnName);
        // Each bind sets either the finished or the unfinished style, so a reused row always gets
        // this item's style; a missing powerLimit counts as unfinished.
        if (taskItemData.powerLimit != null && taskItemData.powerLimit.finished) {
            itemView.setFinishedStyle();
        } else {
            itemView.setUnfinishedStyle();
        }
        itemView.setDateRange(taskItemData.startTime, taskItemData.expiredTime);
        // Without a powerLimit, setProgress is skipped, so this bind does not update the bar or
        // its text.
        if (taskItemData.powerLimit != null) {
            itemView.setProgress(taskItemData.powerLimit.progress, taskItemData.powerLimit.obtainedPower, taskItemData.powerLimit.maxPower);
        }
        // The listener is replaced on every bind so that it carries the current item.
        itemView.setOnClickListener(view -> onItemClick(taskItemData, view));
        if (isLastItem) {
            itemView.setBackgroundResource(R.drawable.shape_bg_white_bottom_corner30);
        } else {
            itemView.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Receives row clicks and reports of the current item list.
     */
    public interface TaskListListener {

        void onTaskItemClick(DalraNixTaskEntity.TaskItem taskEntity);

        /**
         * The view itself is passed along with the items so the receiver can tell which list
         * reported them.
         */
        void onTaskListChanged(List<DalraNixTaskEntity.TaskItem> itemList, TaskListView listView);
    }

}
