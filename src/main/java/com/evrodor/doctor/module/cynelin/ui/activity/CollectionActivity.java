/*
 * Runs a timed collection pass that claims pending groups one at a time and lists what each one
 * yielded. For a bound user three loads start; when the job list arrives, its groups are queued in
 * groupList and groupMap, a session id is made, and collectRunnable is posted to ask the view
 * model to collect the group at collectIndex. Each collect result is matched back by groupCode,
 * inserted under its job's header row and added to the totals, and this posts the next step two
 * seconds later. When the index passes the end, scanning stops, the result animation plays and the
 * banner, equity and notice rows are appended. The shared handler is the clock for every delay and
 * is cleared on destroy.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.CollectGrowthValueResult;
import com.evrodor.doctor.module.base.model.PeasItem;
import com.evrodor.doctor.module.base.model.ServiceJob;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskEntity;
import com.evrodor.doctor.module.base.service.cynelin.model.UserAbilityValueModel;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.cynelin.ui.widget.PeasView;
import com.evrodor.doctor.module.cynelin.ui.widget.ScanCircleView;
import com.evrodor.doctor.module.user.widget.TaskListView;

import app.adapter.Slot;
import app.dialog4.BindJjsDialog;
import app.cynelin.viewmodel.GrowthViewModel;
import app.media.NumberFormatter;
import app.media.PageRouter;
import app.nextplan.ui.CollectResultAdapter;
import app.router.CynelinRouter;
import app.router.UserRouter;
import app.session.UserSession;
import app.util2.ColorUtils;
import analytics.event.EventPacket;
import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 收取活动页面
 *
 */
@Route(path = "/cynelin/activity/collection")
public class CollectionActivity extends BaseActivity implements View.OnClickListener, CollectResultAdapter.CollectListener {
    /**
     * Slot type codes for the list rows: attention rows are job headers, collected and
     * collected-group rows are inserted under them, and banner, growth-equity and notice rows are
     * appended once collection ends.
     */
    private static final int ITEM_TYPE_NOTICE = 1;
    private static final int ITEM_TYPE_ATTENTION = 2;
    private static final int ITEM_TYPE_COLLECTED = 3;
    private static final int ITEM_TYPE_COLLECTED_GROUP = 4;
    private static final int ITEM_TYPE_BANNER = 5;
    private static final int ITEM_TYPE_GROWTH_EQUITY = 6;

    /**
     * Main-thread handler behind every delay here: the 500 ms tip, the two-second step between
     * groups and the one-second pause before the result animation.
     */
    public final Handler handler = new Handler();
    public PeasView peasView;//豆子视图
    public TextView collectingTipView;
    public TextView collectOverTipsView;
    public RecyclerView peasListView;
    public ScanCircleView scanCircleView;
    public View collectLayout;

    public CollectResultAdapter adapter;

    /**
     * Sum of every collect result's positive score in this pass; it is the figure shown in the
     * completion text.
     */
    public float totalBeanNum;//豆子总数

    /**
     * Score shown in the scan circle: the ability value's score truncated to an int, plus every
     * positive collected score.
     */
    public float totalScore;//个人能力值

    public UserAbilityValueModel abilityValue;

    /**
     * Kept so the banner and equity rows can be appended when collection ends, or at once if the
     * task loads after it has ended.
     */
    public DalraNixTaskEntity dalraNixTask;//成长权益

    /**
     * 待收取的组的映射
     */
    public final Map<String, ServiceJob.Group> groupMap = new HashMap<>();
    /**
     * 待收取的组列表
     */
    public final List<ServiceJob.Group> groupList = new ArrayList<>();

    public GrowthViewModel viewModel;

    /**
     * One UUID per pass, sent with every collect request of that pass; startCollecting replaces it
     * each time a job list is loaded.
     */
    public String sessionId;

    /**
     * Position in groupList of the next group to collect; it advances only after a matching result
     * has been added to the list, and is reset to 0 when the pass ends.
     */
    public int collectIndex;

    /**
     * 收取完成
     */
    public boolean finished;

    /**
     * Set when the bind dialog is confirmed, so the next onResume runs the bind check and loads
     * that onCreate skipped.
     */
    public boolean needReload;

    /**
     * Read when the bind dialog is dismissed: true closes the page, and only confirming the dialog
     * clears it.
     */
    public boolean shouldFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

        setWrapperBackground(ColorUtils.getColor(this, R.color.app_bg));
        initViews();

        // Data is loaded only for a bound user; otherwise the bind dialog decides whether the page
        // stays open.
        if (UserSession.getInstance().getUser().isBindZjs()) {
            initViewModel();
        } else {
            showBindZjsDialog();
        }

        trackPage("collectresult_v");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending collect step, tip and animation start so none of them runs against
        // the views of a destroyed page.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so one confirm leads to one reload.
        if (needReload) {
            needReload = false;
            if (UserSession.getInstance().getUser().isBindZjs()) {
                initViewModel();
            } else {
                showBindZjsDialog();
            }
        }
    }

    public final void showBindZjsDialog() {
        // Defaults to closing the page, so dismissing the dialog any way other than confirming,
        // such as pressing back, finishes the activity.
        shouldFinish = true;

        BindJjsDialog dialog = new BindJjsDialog(this);
        dialog.setOnDismissListener(dialog1 -> onBindDialogDismiss(dialog1));
        dialog.setListener(new BindJjsDialog.BindJjsListener() {
            @Override
            public void onConfirm() {
                shouldFinish = false;
                needReload = true;
            }

            @Override
            public void onCancel() {
                shouldFinish = true;
            }
        });
        dialog.show();
    }

    private void onBindDialogDismiss(DialogInterface dialog1) {
        if (shouldFinish) {
            finish();
        }
    }

    public final void initViewModel() {
        // All four observers are attached before the three loads are started.
        viewModel = new ViewModelProvider(this).get(GrowthViewModel.class);
        viewModel.getAbilityValue().observe(this, data -> onAbilityValueChanged(data));
        viewModel.getEquityTask().observe(this, data -> onDalraNixTaskChanged(data));
        viewModel.getServiceJobs().observe(this, data -> onServiceJobsLoaded(data));
        viewModel.getCollectResult().observe(this, data -> onCollectGrowthValue(data));

        viewModel.loadAbilityValue();
        viewModel.loadEquityTask();
        viewModel.loadServiceJobs();
    }

    public final void initViews() {
        collectLayout = findViewById(R.id.scv_collect_layout);
        scanCircleView = findViewById(R.id.scv_collect);
        peasView = findViewById(R.id.peas_view);
        collectingTipView = findViewById(R.id.tv_tip_collecting);
        collectingTipView.setText(R.string.tip_state_collecting);
        collectOverTipsView = findViewById(R.id.collect_over_tips_tv);
        peasListView = findViewById(R.id.ry_peas_list);

        findViewById(R.id.iv_back).setOnClickListener(this);

        adapter = new CollectResultAdapter();
        adapter.setCollectListener(this);
        peasListView.setLayoutManager(new LinearLayoutManager(this));
        peasListView.setAdapter(adapter);

        // totalScore is still 0 here, so the circle starts at 0 until the ability value arrives.
        updateScore(totalScore);
    }

    @Override
    public void onBannerClick() {
        UserRouter.openDalraNix(this);
    }

    @Override
    public void onNoticeClick() {
        CynelinRouter.openReminderList(this);

        EventPacket.obtainPlain("collectresult_remindcard_c").send();
    }

    private void onDalraNixTaskChanged(DMutableLiveData.Data<DalraNixTaskEntity> data) {
        // A task that arrives after collection ended is appended here at once; one that arrives
        // earlier is appended by the end branch of collectRunnable.
        if (data.isSuccessDataNotNull()) {
            dalraNixTask = data.getData();
            if (finished) {
                adapter.addItem(new Slot(ITEM_TYPE_BANNER));
                adapter.addItem(new Slot(ITEM_TYPE_GROWTH_EQUITY, dalraNixTask));
            }
        }
    }

    private void onAbilityValueChanged(DMutableLiveData.Data<UserAbilityValueModel> data) {
        abilityValue = data.getData();
        // The cast drops the fraction before adding: a score of 12.7 adds 12. The circle is
        // refreshed even when no value came back.
        if (abilityValue != null) {
            peasView.setScoreList(abilityValue.toBeCollectedList);
            totalScore += (int)abilityValue.score;
        }
        updateScore(totalScore);
    }

    private void onServiceJobsLoaded(DMutableLiveData.Data<List<ServiceJob>> data) {
        if (data.isSuccessDataNotNull()) {
            List<ServiceJob> list = data.getNonNullData();
            for (int i = 0; i < list.size(); i++) {
                ServiceJob serviceJob = list.get(i);
                // The job's position, as a string, becomes the key that links its groups to its
                // header row: the second job gets "1", each of its groups carries "1", and
                // addGroupToCollection finds that header through indexOfCategory.
                serviceJob.categoryCode = i + "";
                adapter.addItem(new Slot(ITEM_TYPE_ATTENTION, serviceJob));
                if (serviceJob.groupList != null) {
                    for (int k = 0; k < serviceJob.groupList.size(); k++) {
                        ServiceJob.Group group = serviceJob.groupList.get(k);
                        group.categoryCode = serviceJob.categoryCode;

                        // If two groups share a groupCode, the map keeps the later one while the
                        // list keeps both.
                        groupMap.put(group.groupCode, group);
                        groupList.add(group);
                    }
                }
            }
            // The tip appears after 500 ms and the first collect step runs after two seconds.
            startCollecting();
            scheduleNextGroup();
        }
    }

    private void onCollectGrowthValue(DMutableLiveData.Data<CollectGrowthValueResult> data) {
        CollectGrowthValueResult result = data.getData();
        if (result != null) {
            // Results are matched by groupCode; a code missing from the map is ignored, and since
            // only addGroupToCollection advances collectIndex and posts the next step, no further
            // step is posted after it.
            ServiceJob.Group group = groupMap.get(result.groupCode);
            if (group != null) {
                group.collectState = result.state;
                group.beanNum = result.score;

                addGroupToCollection(group);

                // A zero or negative score still adds a row but leaves both totals and the circle
                // unchanged.
                if (result.score > 0) {
                    totalBeanNum += result.score;
                    totalScore += result.score;
                    updateScore(totalScore);
                }
            }
        }
    }

    public final void addGroupToCollection(ServiceJob.Group group) {
        PeasItem peasItem = new PeasItem();
        peasItem.data = group;
        // Finds the header row of the group's job; -1 means there is none, and the method returns
        // before advancing the index.
        int categoryIndex = adapter.indexOfCategory(group.categoryCode);
        if (categoryIndex == -1) {
            return;
        }

        // itemType 1 selects the group row, any other value the single collected row; inserting at
        // categoryIndex + 1 puts the newest result directly under its header, above earlier ones.
        if (group.itemType == 1) {
            adapter.insertItem(categoryIndex + 1, new Slot(ITEM_TYPE_COLLECTED_GROUP, peasItem));
        } else {
            adapter.insertItem(categoryIndex + 1, new Slot(ITEM_TYPE_COLLECTED, peasItem));
        }
        peasListView.scrollToPosition(0);

        // Steps are chained here: with groups A, B, C queued, A runs at about 2 s, B two seconds
        // after A's result, C two seconds after B's, and the run after C's result finds
        // collectIndex 3 equal to the size and ends the pass.
        collectIndex++;
        scheduleNextGroup();
    }

    public Runnable collectRunnable = new Runnable() {
        @Override
        public void run() {
            if (collectIndex < groupList.size()) {
                ServiceJob.Group group = groupList.get(collectIndex);
                // The pea for this group leaves the field as its collect request goes out.
                peasView.removePeasByCode(group.groupCode);
                viewModel.collectGrowthValue(group.groupCode, sessionId);
            } else {
                // Lets onDalraNixTaskChanged know that a task loading from now on must be appended
                // immediately.
                finished = true;

                handler.removeCallbacks(collectRunnable);
                collectIndex = 0;

                // The completion figure is totalBeanNum, not totalScore, and the grade text comes
                // from the loaded ability value.
                startCollectAnimation(totalBeanNum, getGradeText());

                // show notice
                if (dalraNixTask != null) {
                    // Banner and equity rows go first so the notice row always ends the list in
                    // this branch.
                    adapter.addItem(new Slot(ITEM_TYPE_BANNER));
                    adapter.addItem(new Slot(ITEM_TYPE_GROWTH_EQUITY, dalraNixTask));
                }
                adapter.addItem(new Slot(ITEM_TYPE_NOTICE));
            }
        }
    };

    private void showCollectingTip() {
        if (scanCircleView != null) {
            scanCircleView.startScanning();
        }
        collectingTipView.setVisibility(View.VISIBLE);
    }

    /**
     * 开始收取组
     */
    public void startCollecting() {
        // Each loaded job list gets a fresh session id; the collecting tip and scan start half a
        // second later.
        handler.postDelayed(this::showCollectingTip, 500L);
        sessionId = UUID.randomUUID().toString();
    }

    public void scheduleNextGroup() {
        // Makes sure a session id exists before a step is posted, in case this runs without
        // startCollecting.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = UUID.randomUUID().toString();
        }
        handler.postDelayed(collectRunnable, 2 * 1000L);
    }

    public void startCollectAnimation(final float sumBeanNum, final String gradeName) {
        // Without both views the result stage is skipped, so neither the completion text nor the
        // grade appears.
        if (scanCircleView != null && peasView != null) {
            scanCircleView.finishScanning();

            handler.postDelayed(() -> showCollectResult(sumBeanNum, gradeName), 1000L);

        }
    }

    private void showCollectResult(final float score, final String gradeName) {
        // Animates the collect layout's top padding from dp_140 pixels to 0 over 300 ms, sliding
        // the circle up; the final views are swapped in when it ends.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(ResUtils.getDimenPixelSize(R.dimen.dp_140), 0);
        valueAnimator.addUpdateListener(animation -> updateLayoutPadding(animation));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (peasView != null) {
                    peasView.setVisibility(View.GONE);
                }
                if (collectingTipView != null) {
                    collectingTipView.setVisibility(View.GONE);
                }
                // The completion text appears only when something was collected; the score is
                // formatted to four decimals and the string is parsed as HTML so its markup
                // renders.
                if (score > 0 && collectOverTipsView != null) {
                    collectOverTipsView.setVisibility(View.VISIBLE);
                    String tips = collectOverTipsView.getContext().getString(R.string.collected_growth_value_completed_tips,
                        NumberFormatter.formatFourDecimals(score));
                    collectOverTipsView.setText(Html.fromHtml(tips));
                }
                // Shown even when the grade is empty, which yields just the dashes.
                scanCircleView.showGradeText("- " + gradeName + " -");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(300L);
        valueAnimator.start();
    }

    private void updateLayoutPadding(ValueAnimator valueAnimator) {
        // The animator was built with ofInt, so the animated value is an Integer and the cast
        // holds.
        collectLayout.setPadding(0, (int) valueAnimator.getAnimatedValue(), 0, 0);
    }

    public void updateScore(float score) {
        if (scanCircleView != null) {
            scanCircleView.setValue(score);
        }
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == R.id.iv_back) {
            // The back icon behaves like the system back button.
            super.onBackPressed();
        }
    }

    public String getGradeText() {
        // Appends the level suffix to the grade number; empty until an ability value has loaded.
        return abilityValue != null ? abilityValue.gradeLevel + "级" : "";
    }

    @Override
    public void onTaskItemClick(DalraNixTaskEntity.TaskItem item) {
        // Sends the click event with the task's distribute id before opening its link.
        EventPacket.obtainPlain("single_rights_task_c")
            .put("taskId", item.taskDistributeId)
            .label("激励").send();
        PageRouter.openUrl(this, item.btnUrl);
    }

    @Override
    public void onTaskDetail(DalraNixTaskEntity task) {
        PageRouter.openUrl(this, task.btnUrl);
    }

    @Override
    public void onTaskListChanged(List<DalraNixTaskEntity.TaskItem> list, TaskListView taskListView) {
        // Sends one exposure event per listed task, each tied to the list view; a null list sends
        // none.
        if (list != null) {
            for (DalraNixTaskEntity.TaskItem item : list) {
                EventPacket.obtainWithView("single_rights_task_s", taskListView)
                    .put("taskId", item.taskDistributeId)
                    .label("激励").send();
            }
        }
    }
}
