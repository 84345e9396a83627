/*
 * Shows a growth and equity screen as a RecyclerView filled by GrowEquityAdapter, with content
 * from several GrowEquityViewModel streams: growth level, score, hospitals and config are observed
 * in onCreate, and tasks are observed again on each onResume. Profile pieces from different
 * sources are merged into one lazily created DalraNixUserInfo by updateUserInfo, which pushes the
 * whole object to the adapter after each change. A pending-task row is added once config has
 * loaded and the task list is non-empty, whichever of the two arrives second, and it is removed
 * when tasks come back empty or failed. Scrolling blends the top bar and status bar from a light
 * green to white as the header leaves the screen.
 */
package com.evrodor.doctor.module.mine.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.AreaEntity;
import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;
import com.evrodor.doctor.module.base.model.GetGrowthValueData;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixConfigInfo;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixTaskEntity;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixUserInfo;
import com.evrodor.doctor.module.base.service.growequity.model.GrowthValue;
import com.evrodor.doctor.module.base.service.growequity.model.UserHospitalInfo;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import tracking.ClickTracker;
import d.x.b.f.PendingTask;
import d.x.b.q.ResUtils;
import d.x.c.e.c.j.UserManager;
import d.x.c.e.c.j.h.AreaManager;
import d.x.c.e.c.n.UrlNavigator;
import d.x.c.e.n.a.t.GrowEquityAdapter;
import d.x.c.e.n.b.GrowEquityViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@Route(path = "/mine/activity/growth_equity")
public class GrowEquityActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private View topBar;

    private GrowEquityViewModel viewModel;
    private GrowEquityAdapter adapter;
    private DalraNixUserInfo userInfo;
    @Nullable
    private DalraNixConfigInfo configInfo;
    /**
     * The same list object is cleared and refilled on every tasks result, and it is the one handed
     * to the adapter.
     */
    private List<DalraNixTaskEntity> taskEntities = new ArrayList<>();
    /**
     * Holds the row returned by adapter.addPendingTask; non-null means that row was added, so
     * ensurePendingTask adds at most one and clearPendingTask removes only what was added.
     */
    @Nullable
    private PendingTask pendingTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layer_action_bar_content_view);
        topBar = findViewById(R.id.top_bar);
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackClicked(v));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Must run after recyclerView is assigned because it attaches a scroll listener to it; it
        // also sets the screen title.
        setupScrollListener();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GrowEquityAdapter();
        recyclerView.setAdapter(adapter);

        // ViewModelProvider scoped to this activity returns the same view model instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(GrowEquityViewModel.class);
        observeAll();
        observeHospitals();
        observeConfig();
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        performBackAction();
        ClickTracker.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the task list is reloaded each time the screen comes back to
        // the front.
        observeTasks();
    }

    private void setupScrollListener() {
        setTitle(R.string.growth_equity);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Accumulates dy, so it tracks the distance scrolled from the top as long as every
            // scroll passes through this listener.
            public int totalScrollY = 0;
            public final int navBarHeight = ResUtils.getDimensionPixelSize(R.dimen.nav_bar_height);

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalScrollY += dy;
                int color = Color.WHITE;
                // When the first item is off screen, findViewByPosition returns null and color
                // stays WHITE.
                ViewGroup topView = (ViewGroup) recyclerView.getLayoutManager().findViewByPosition(0);
                if (topView != null) {
                    // For example, with navBarHeight 100 and a header 400 high, a totalScrollY of
                    // 150 gives (150+100)/400 = 0.625, mostly white. At 300 the offset reaches 1
                    // and the bar is pure white. Below 100 the offset is forced to 0, so the first
                    // 100 px keep the light green.
                    float offset = (float) (totalScrollY + navBarHeight) / topView.getHeight();
                    if (totalScrollY < navBarHeight) {
                        offset = 0;
                    }
                    // Blend from the light green towards white while the header scrolls away
                    if (offset >= 1) {
                        color = Color.WHITE;
                    } else {
                        color = androidx.core.graphics.ColorUtils.blendARGB(Color.parseColor("#E0FCF1"), Color.WHITE, offset);
                    }
                }
                topBar.setBackgroundColor(color);
                // The top bar and the status bar are always given the same color.
                setStatusBarColor(color);
            }
        });
    }

    private void observeTasks() {
        viewModel.getTasksData().observe(this, data -> onTasksLoaded(data));
        viewModel.loadTasks();
    }

    private void observeConfig() {
        viewModel.getConfigData().observe(this, configData -> onConfigLoaded(configData));
        viewModel.loadConfig();
    }

    private void observeHospitals() {
        viewModel.getHospitalsData().observe(this, data -> onHospitalsLoaded(data));
        viewModel.loadHospitals();
    }

    private void observeAll() {
        viewModel.getGrowthLevelData().observe(this, growthLevelData -> onGrowthLevelLoaded(growthLevelData));
        viewModel.loadGrowthLevel();
        viewModel.getScoreData().observe(this, scoreData -> onScoreLoaded(scoreData));
        viewModel.loadScore();
        // Posting defers fillHospitalInfo until the RecyclerView's queued message runs, after
        // onCreate has returned.
        recyclerView.post(() -> fillHospitalInfo());
    }

    /**
     * A non-empty successful result adds the pending row if config is already present; an empty or
     * failed result removes it. On those paths setTasks is not called, so the adapter keeps the
     * tasks it was last given.
     */
    private void onTasksLoaded(DMutableLiveData.Data<List<DalraNixTaskEntity>> data) {
        taskEntities.clear();
        if (data.isSuccessDataNotNull()) {
            taskEntities.addAll(data.getData());
            if (taskEntities.size() > 0) {
                ensurePendingTask();
                adapter.setTasks(taskEntities);
            } else {
                clearPendingTask();
            }
        } else {
            clearPendingTask();
        }
    }

    private void clearPendingTask() {
        if (pendingTask != null) {
            adapter.removeTask(pendingTask);
            pendingTask = null;
        }
    }

    private void onConfigLoaded(DMutableLiveData.Data<DalraNixConfigInfo> data) {
        if (data.isSuccessDataNotNull()) {
            configInfo = data.getData();
            // configInfo must be stored before this call because fillEquityUrl reads
            // configInfo.equityUrl.
            updateUserInfo(userInfo -> fillEquityUrl(userInfo));
            adapter.setWechatNumber(configInfo.wechatNumber);
            showGuideButton(configInfo.strategyUrl);
            // Covers the case where tasks arrived before config.
            ensurePendingTask();
        }
    }

    private void ensurePendingTask() {
        // All three must hold: no row added yet, config loaded, and at least one task present.
        if (pendingTask == null && configInfo != null && taskEntities.size() > 0) {
            pendingTask = adapter.addPendingTask(configInfo);
        }
    }

    private void showGuideButton(String strategyUrl) {
        View buttonView = findViewById(R.id.guide_button);
        buttonView.setVisibility(View.VISIBLE);
        buttonView.setOnClickListener(v -> onGuideClicked(strategyUrl, v));
    }

    @SensorsDataInstrumented
    private void onGuideClicked(String strategyUrl, View view) {
        UrlNavigator.open(this, strategyUrl);
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * Creating the object on first need lets the growth level, score, config or hospital info
     * arrive in any order. Each call changes the shared object and then sends it to the adapter
     * again.
     */
    private void updateUserInfo(@NonNull Consumer<DalraNixUserInfo> consumer) {
        if (this.userInfo == null) {
            this.userInfo = DalraNixUserInfo.newEmptyInstance();
        }
        consumer.accept(userInfo);
        adapter.setUserInfo(userInfo);
    }

    private void fillEquityUrl(@NonNull DalraNixUserInfo userInfo) {
        userInfo.setUserDalraNixDetailUrl(configInfo.equityUrl);
    }

    private void onHospitalsLoaded(DMutableLiveData.Data data) {
        // Only a successful, non-empty list reaches the adapter; any other result leaves the
        // previous hospitals in place.
        if (data.isSuccessDataNotNull() && data.getData() != null && !((List) data.getData()).isEmpty()) {
            adapter.setHospitals((List) data.getData());
        }
    }

    private void onGrowthLevelLoaded(DMutableLiveData.Data<GetGrowthValueData> growthLevelData) {
        // Unlike onScoreLoaded, this passes getData() on without a null check and without testing
        // for success.
        updateUserInfo(userInfo -> userInfo.setGrowthLevel(growthLevelData.getData()));
    }


    private void onScoreLoaded(DMutableLiveData.Data<GrowthValue> data) {
        updateUserInfo(userInfo -> {
            if (data.getData() != null) {
                userInfo.setScoreEarnedThisWeek(data.getData().getScore());
            }
        });
    }

    /**
     * Hospital info is set only when both the current area and the current hospital are present;
     * otherwise the user info is left unchanged.
     */
    private void fillHospitalInfo() {
        final AreaEntity area = AreaManager.getInstance().getCurrentArea();
        final UserHospitalInfoEntity hospital = UserManager.getInstance().getUser().getCurrentHospital();
        if (area != null && hospital != null) {
            updateUserInfo(userInfo -> userInfo.setHospitalInfo(new UserHospitalInfo(hospital.hospitalName, area.name)));
        }
    }
}
