/*
 * Animates collecting the user's points: it shows the starting score from the "data" intent extra,
 * loads service jobs, and builds a category row and a pea for each group. The peas are then
 * collected one at a time on a handler timer. Each collect result inserts an item under its
 * category, raises the shown score, advances addedGroupCount and schedules the next pea. When no
 * pea is left at that index, the run stops and shows the total earned. groupMap and the counters
 * are shared between the two observers and the timer task, and onDestroy clears all pending posts.
 */
package com.evrodor.doctor.module.cynelin.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.CollectGrowthValueResult;
import com.evrodor.doctor.module.base.model.PeasItem;
import com.evrodor.doctor.module.base.model.ServiceJob;
import com.evrodor.doctor.module.base.model.ServiceJob.Group;
import com.evrodor.doctor.module.base.service.cynelin.model.UserAbilityValueModel;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.cynelin.ui.widget.PeasView;

import tracking.ClickTracker;
import shared.doctor.common.adapter.AdapterItem;
import shared.doctor.module.feature.inoculation.ui.adapter.PeasAdapter;
import shared.doctor.module.feature.inoculation.viewmodel.CollectionViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收集积分
 */
@Route(path = "/cynelin/activity/collection")
public class CollectionActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView peasRecyclerView;
    private PeasAdapter peasAdapter;
    private CollectionViewModel viewModel;
    /**
     * Created on the thread running the activity's setup, so posted tasks run on the UI thread;
     * every delayed task goes through it so onDestroy can cancel them together.
     */
    private final Handler handler = new Handler();
    /**
     * Keyed by groupCode so collect results, which carry only the code, can find their Group; a
     * duplicate code keeps the last group loaded.
     */
    private Map<String, Group> groupMap = new HashMap<>();
    private UserAbilityValueModel abilityModel;
    /**
     * Index of the next pea to collect; it advances after each collect result, with or without
     * data, and resets to 0 when the run ends.
     */
    private int addedGroupCount;
    /**
     * Score shown in the header, starting from the passed-in model and growing with each positive
     * collect; earnedScore holds only this session's gain.
     */
    private float initialScore;
    private float earnedScore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        setStatusBarColor(ContextCompat.getColor(this, R.color.app_bg));
        initViews();
        initData();
    }

    private void initData() {
        setupRecyclerView();

        viewModel = new ViewModelProvider(this).get(CollectionViewModel.class);

        viewModel.getJobList().observe(this, new Observer<DMutableLiveData.Data<List<ServiceJob>>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<List<ServiceJob>> listData) {
                List<ServiceJob> jobs = listData.getData();
                if (jobs != null) {
                    // If the adapter has no PeasView yet, the whole job list is dropped and
                    // nothing is scheduled.
                    if (peasAdapter.peasView == null) {
                        return;
                    }
                    List<PeasView.Pea> peaList = new ArrayList<>();
                    for (int i = 0; i < jobs.size(); i++) {
                        ServiceJob serviceJob = jobs.get(i);
                        // Each job's category code is its list index as text ("0", "1", ...), and
                        // its groups copy it so addGroupPea can find the category row later.
                        serviceJob.categoryCode = i + "";
                        // View type 2 is a category row; type 0 is the header, 1 the result item
                        // and 3 a collected pea.
                        peasAdapter.addItem(new AdapterItem(2, serviceJob));
                        List<Group> groups = serviceJob.groupList;
                        if (groups != null) {
                            for (int j = 0; j < groups.size(); j++) {
                                Group group = groups.get(j);
                                group.categoryCode = serviceJob.categoryCode;
                                groupMap.put(group.groupCode, group);
                                PeasView.Pea pea = new PeasView.Pea();
                                pea.scoreText = group.getFormatEllipsisScore();
                                pea.groupCode = group.groupCode;
                                // A group with zero or negative beanNum still gets a pea, marked
                                // as having no score.
                                if (group.beanNum <= 0) {
                                    pea.hasScore = false;
                                } else {
                                    pea.hasScore = true;
                                }
                                peaList.add(pea);
                            }
                        }
                    }
                    if (peaList.size() > 0) {
                        peasAdapter.peasView.setPeasList(peaList);
                    }
                    // The adapter reset runs after 500 ms and the first collect after 2000 ms, so
                    // the peas are shown before collecting starts.
                    scheduleAdapterReset();
                    scheduleRefresh();
                }
            }
        });

        viewModel.getCollectResult().observe(this, new Observer<DMutableLiveData.Data<CollectGrowthValueResult>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<CollectGrowthValueResult> collectScoreResultData) {
                CollectGrowthValueResult resultModel = collectScoreResultData.getData();
                if (resultModel != null) {
                    // Assumes the returned groupCode was loaded into groupMap by the job observer.
                    Group group = groupMap.get(resultModel.groupCode);
                    group.collectState = resultModel.state;
                    group.beanNum = resultModel.score;
                    addGroupPea(group);
                    // Only positive scores count; e.g. a start of 120 plus a collect of 5 shows
                    // 125 and earnedScore becomes 5.
                    if (resultModel.score > 0) {
                        earnedScore += resultModel.score;
                        //刷新分数
                        initialScore += resultModel.score;
                        peasAdapter.setScore(initialScore);
                    }
                } else {
                    // A collect without data skips this pea and moves on to the next one.
                    addedGroupCount = addedGroupCount + 1;
                    scheduleRefresh();
                }
            }
        });
        requestJobs();

    }

    private void requestJobs() {
        viewModel.loadJobs();
    }

    private void initViews() {
        peasRecyclerView = findViewById(R.id.ry_peas_list);

        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    private void setupRecyclerView() {
        peasAdapter = new PeasAdapter();
        peasRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        peasRecyclerView.setAdapter(peasAdapter);
        // The header placeholder sits at position 0, which the result item inserted at position 1
        // relies on.
        AdapterItem headerItem = new AdapterItem(0, new Object());
        peasAdapter.addItem(headerItem);
        // Posted so the score is set after the list has been laid out and the header is bound.
        peasRecyclerView.post(() -> loadAbilityScore());
    }

    private void loadAbilityScore() {
        abilityModel = (UserAbilityValueModel) getIntent().getSerializableExtra("data");
        // The cast to int drops any fraction, e.g. 12.7 is shown as 12; a missing "data" extra
        // makes this line fail.
        initialScore = (int) abilityModel.score;
        peasAdapter.setScore(initialScore);
    }

    /**
     * 添加收集的 豆子
     */
    private void addGroupPea(Group group) {
        PeasItem<Group> peas = new PeasItem<>();
        peas.data = group;
        // When the category row is not found, nothing is inserted, addedGroupCount does not
        // advance and no next collect is scheduled.
        int index = peasAdapter.getCategoryPosition(group.categoryCode);
        if (index == -1) {
            return;
        }
        // Inserted directly below its category row, so the latest collected pea appears first
        // within that category.
        peasAdapter.insertItem(index + 1, new AdapterItem(3, peas));
        peasRecyclerView.scrollToPosition(0);
        addedGroupCount = addedGroupCount + 1;
        scheduleRefresh();
    }

    public void scheduleAdapterReset() {
        handler.postDelayed(() -> resetPeas(), 500);
    }

    public void scheduleRefresh() {
        // Each call queues one collect 2 seconds later; the chain continues because each result
        // schedules the next.
        handler.postDelayed(peasRefreshTask, 2000);
    }

    private void resetPeas() {
        peasAdapter.refreshPeas();
    }

    /**
     * 逐个收集豆子，全部收集完后展示结果
     */
    public Runnable peasRefreshTask = new Runnable() {
        @Override
        public void run() {
            // getPea returns null once the index passes the last pea, which ends the run.
            PeasView.Pea model = peasAdapter.peasView.getPea(addedGroupCount);
            if (model != null) {
                viewModel.collectGrowthValue(model.groupCode);
            } else {
                handler.removeCallbacks(peasRefreshTask);
                addedGroupCount = 0;
                peasAdapter.showCollectResult(earnedScore, abilityModel.gradeLowercaseName());
                // Adds the result item (type 1) just below the header.
                peasAdapter.insertItem(1, new AdapterItem(1));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending reset and collect so none runs after the activity is gone, and
        // only then releases the adapter.
        handler.removeCallbacksAndMessages(null);
        peasAdapter.release();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            super.onBackPressed();
        }
        ClickTracker.trackViewOnClick(v);
    }
}
