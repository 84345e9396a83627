/*
 * Vertical list of DalraNixTaskItemView rows, one per task item of a task entity. setTaskData
 * stores the entity, reuses existing rows, adds rows when more are needed, hides extra rows and
 * binds each visible one. bindTaskItem styles the button by completion and shows a progress bar
 * only for activity type 1. The stored entity is read by the click handler and by
 * reportTaskExposure, which sends one analytics event per item in the stored list.
 */
package com.evrodor.doctor.module.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskEntity;

import d.app.analytics.sdk.AnalyticsApi;
import tracking.ClickTracker;
import d.app.common.track.ViewPathHelper;
import d.app.doctor.module.service.router.UrlRouter;
import d.app.doctor.module.service.track.TrackProperties;
import d.app.doctor.module.service.user.UserService;
import d.app.doctor.module.ui.dialog.bind.BindZjsDialog;

import java.util.List;

public class TaskListView extends LinearLayout {

    /**
     * Set only by setTaskData; while it is null, reportTaskExposure sends nothing.
     */
    private DalraNixTaskEntity taskEntity;

    public TaskListView(Context context) {
        this(context, null);
    }

    public TaskListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Only called from setTaskData for indices below the item count, which implies taskEntity is
     * non-null here.
     */
    private void bindTaskItem(DalraNixTaskItemView view, DalraNixTaskEntity.TaskItem taskItem, boolean isLast) {
        view.setTaskIcon(taskItem.imgUrl);
        view.setTaskTitle(taskItem.title);
        view.setTaskDesc(taskItem.desc);
        view.setButtonText(taskItem.btnName);
        // Both branches set color and background, so a reused row never keeps the styling of its
        // earlier task.
        if (taskItem.powerLimit.finished) {
            //已完成
            view.setButtonTextColor(R.color.theme_color);
            view.setButtonBackgroundResource(R.drawable.shape_bg_green_alpha20_46bb8e_corner30);
        } else {
            //正常
            view.setButtonTextColor(R.color.white);
            view.setButtonBackgroundResource(R.drawable.shape_bg_green_46bb8e_corner30);
        }

        // Only activity type 1 shows progress; any other type hides the bar with GONE.
        if (taskEntity.activityType == 1) {
            //显示进度条
            view.setTaskProgressBarVisibility(true);
            DalraNixTaskEntity.PowerLimit powerLimit = taskItem.powerLimit;
            // Example: obtainedPower 3 and maxPower 12 give 3 / 12 * 100 = 25, passed as 25.
            // Doubles avoid integer division, and a maxPower of zero or less falls back to 5
            // instead of dividing by zero.
            if (powerLimit.maxPower > 0) {
                double maxPower = powerLimit.maxPower;
                double obtainedPower = powerLimit.obtainedPower;
                double progress = obtainedPower * 1.0 / maxPower * 100;
                view.setProgress((int) progress);
            } else {
                //maxPower 默认5%
                view.setProgress(5);
            }
        } else {
            //不显示进度条
            view.setTaskProgressBarVisibility(false);
        }
        // The lambda captures this item, so each rebind replaces the earlier listener with one for
        // the new item.
        view.setOnClickListener(v -> onTaskItemClick(taskItem, v));
        // setTaskData passes i == size - 1, so only the last visible row gets the rounded-bottom
        // background, and a row that is no longer last gets plain white back.
        if (isLast) {
            //最后一项的背景
            view.setBackgroundResource(R.drawable.shape_bg_white_bottom_corner30);
        } else {
            //正常内容
            view.setBackgroundResource(R.color.white);
        }
    }

    @SensorsDataInstrumented
    private void onTaskItemClick(DalraNixTaskEntity.TaskItem taskItem, View view) {
        // For an unbound user the click is tracked and the dialog opens, but no analytics event is
        // sent and no navigation happens.
        if (!UserService.getInstance().getUser().isBindZjs()) {
            new BindZjsDialog(view.getContext()).show();
            ClickTracker.trackViewOnClick(view);
            return;
        }
        //上报点击后跳转至相应的Url
        TrackProperties properties = new TrackProperties();
        properties.put("taskId", taskItem.id);
        // The type label depends on the stored entity's activityType in the same way as in
        // reportTaskExposure, and path comes from the clicked row.
        properties.put("type", taskEntity.activityType == 1 ? "活动" : "新手");
        String modulePath = ViewPathHelper.getPath(view);
        properties.putString("path", modulePath);
        // The event carries taskId, type and path; navigation then uses the item's own btnUrl.
        AnalyticsApi.getInstance().track("single_rights_task_c", properties.build());
        UrlRouter.navigate(view.getContext(), taskItem.btnUrl);
        ClickTracker.trackViewOnClick(view);
    }

    public void reportTaskExposure() {
        if (null != taskEntity) {
            List<DalraNixTaskEntity.TaskItem> itemList = taskEntity.itemList;
            if (null != itemList) {
                for (DalraNixTaskEntity.TaskItem item : itemList) {
                    TrackProperties properties = new TrackProperties();
                    properties.put("taskId", item.id);
                    properties.put("type", taskEntity.activityType == 1 ? "活动" : "新手");
                    // The path is taken from this list view rather than from a row, so every
                    // item's event carries the same path.
                    String modulePath = ViewPathHelper.getPath(this);
                    properties.putString("path", modulePath);
                    AnalyticsApi.getInstance().track("single_rights_task_s", properties.build());
                }
            }
        }
    }

    /**
     * Example: with 3 existing rows and 5 items, rows 0 to 2 are reused, rows 3 and 4 are created,
     * and all five are bound. With 5 rows and 2 items, rows 2 to 4 stay attached but GONE. A null
     * entity or list gives size 0 and hides every row.
     */
    public void setTaskData(DalraNixTaskEntity taskEntity) {
        this.taskEntity = taskEntity;
        int size = 0;
        if (taskEntity != null && taskEntity.itemList != null) {
            size = taskEntity.itemList.size();
        }
        int count = getChildCount();
        int maxCount = Math.max(count, size);
        DalraNixTaskItemView itemView;
        for (int i = 0; i < maxCount; i++) {
            // Every child is cast to DalraNixTaskItemView, so no other view type may be added
            // to this layout.
            if (i < count) {
                //存在复用
                itemView = (DalraNixTaskItemView) getChildAt(i);
            } else {
                //初始化
                itemView = new DalraNixTaskItemView(getContext());
                addView(itemView);
            }
            if (i < size) {
                //需要展示的View
                bindTaskItem(itemView, taskEntity.itemList.get(i), i == size - 1);
                itemView.setVisibility(VISIBLE);
            } else {
                //需要隐藏的View
                itemView.setVisibility(GONE);
            }
        }
    }
}
