/*
 * Task card made of a remote header image, a title, an optional detail button and a TaskListView
 * of task rows; it extends TrackerView so its exposure reaches the list. setCardData pushes the
 * entity into each child and wires the button. onExposure forwards the card's exposure to the task
 * list, which reports one event per task from the entity it last received. setCardData must
 * therefore run before exposure for any task events to be sent.
 */
package com.evrodor.doctor.module.mine.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.widget.RemoteImageView;
import com.evrodor.common.widget.TrackerView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskEntity;

import tracking.ClickTracker;
import d.app.doctor.module.service.router.UrlRouter;
import d.app.doctor.module.service.user.UserService;
import d.app.doctor.module.ui.dialog.bind.BindZjsDialog;

public class TaskCardView extends TrackerView {
    //顶部背景图片
    private RemoteImageView topBgImage;
    //标题
    private TextView titleView;
    //按钮
    private TextView detailView;
    //任务列表
    private TaskListView taskListView;

    public TaskCardView(Context context) {
        super(context);
        initView(context);
    }

    public TaskCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TaskCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_task_card_view, this);
        topBgImage = findViewById(R.id.riv_task_top_bg);
        titleView = findViewById(R.id.tv_task_title);
        detailView = findViewById(R.id.tv_task_detail);
        taskListView = findViewById(R.id.task_list_layout);
    }

    @Override
    public void onExposure() {
        super.onExposure();
        taskListView.reportTaskExposure();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setCardData(DalraNixTaskEntity taskEntity) {
        // A null entity returns early and leaves whatever the card showed before untouched.
        if (taskEntity == null) {
            return;
        }
        topBgImage.setImageUri(taskEntity.imgUrl);
        titleView.setText(taskEntity.title);
        taskListView.setTaskData(taskEntity);
        // A null or empty button name hides the button with GONE; otherwise each call sets a new
        // listener that captures this entity, so a click uses the latest btnUrl.
        if (TextUtils.isEmpty(taskEntity.btnName)) {
            detailView.setVisibility(GONE);
        } else {
            detailView.setVisibility(VISIBLE);
            detailView.setText(taskEntity.btnName);
            detailView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // When isBindZjs is false the bind dialog opens instead of navigation; the
                    // click is tracked on both paths, before the early return here and after
                    // navigation below.
                    if (!UserService.getInstance().getUser().isBindZjs()) {
                        new BindZjsDialog(v.getContext()).show();
                        ClickTracker.trackViewOnClick(v);
                        return;
                    }
                    UrlRouter.navigate(v.getContext(), taskEntity.btnUrl);
                    ClickTracker.trackViewOnClick(v);
                }
            });
        }
    }

    public interface OnTaskClickListener {
        void onTaskClick(View view, String url);
    }

}
