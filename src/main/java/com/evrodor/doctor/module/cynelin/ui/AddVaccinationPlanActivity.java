/*
 * Builds a new vaccination plan from a name, a description and a set of chosen vaccines, then
 * submits it. onCreate wires the views, observes the view model's vaccine list and starts loading
 * it, and onLoadResult fills the adapter or shows an error with a retry. Tapping the title or
 * description row opens an editor screen, and its result comes back through onActivityResult into
 * planName or planDesc. The add button checks the three inputs in order, registers the add-result
 * observer once and calls addPlan. A successful add finishes the screen with RESULT_OK.
 */
package com.evrodor.doctor.module.cynelin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import tracking.ClickTracker;
import shared.doctor.common.util.ToastUtil;
import shared.doctor.module.feature.inoculation.ui.adapter.PlanVaccineAdapter;
import shared.doctor.module.feature.inoculation.viewmodel.VaccinationPlanViewModel;
import d.y.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加接种计划
 */
@Route(path = "/cynelin/activity/add")
public class AddVaccinationPlanActivity extends ActionBarActivity implements View.OnClickListener {

    /**
     * 修改名称
     */
    public static final int REQUEST_MODIFY_NAME = 5468;
    /**
     * 修改描述
     */
    public static final int REQUEST_MODIFY_DESC = 5478;

    /**
     * Shows loading, error or nothing over the vaccine list; onLoadResult and onRetryClick switch
     * its state.
     */
    private EmptyView emptyView;
    private PlanVaccineAdapter vaccineAdapter;
    private VaccinationPlanViewModel planViewModel;
    private TextView titleView;
    /**
     * Null until the name editor returns RESULT_OK, so a plan cannot be submitted before the name
     * has been edited at least once; planDesc follows the same rule with the description editor.
     */
    public String planName;
    public String planDesc;
    private TextView descView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_add_plan);
        setTitle(R.string.add_vaccination_plan_title);

        ParallaxScrollView parallaxScrollView = findViewById(R.id.parallax_scroll_view);
        parallaxScrollView.setMinVerticalScrollValue(getResources().getDimensionPixelSize(R.dimen.vp_add_header_height));

        View titleLayoutView = findViewById(R.id.title_layout);
        titleView = findViewById(R.id.title);
        View descLayoutView = findViewById(R.id.plan_desc_button);
        descView = findViewById(R.id.plan_desc);
        emptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        findViewById(R.id.add_btn).setOnClickListener(this);
        titleLayoutView.setOnClickListener(this);
        descLayoutView.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        vaccineAdapter = new PlanVaccineAdapter(this);
        RecyclerView.ItemDecoration itemDecoration = new f_2(vaccineAdapter);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(vaccineAdapter);
        // The view model is scoped to this activity and built with the application instance, so
        // its LiveData outlives configuration changes of this screen.
        planViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(VaccinationPlanViewModel.class);
        // The observer is registered before loading starts, so the result of loadVaccines reaches
        // onLoadResult.
        planViewModel.getVaccineList().observe(this, data -> onLoadResult(data));
        emptyView.showLoading();
        planViewModel.loadVaccines();
    }

    /**
     * load 数据结果
     */
    private void onLoadResult(DMutableLiveData.Data data) {
        // Clears the activity-level loading indicator; the empty view's own loading state is
        // replaced below by hide or showError.
        hideLoading();
        if (data.isSuccess()) {
            emptyView.hide();
            // The payload is cast unchecked, so the list LiveData must carry a List of
            // PlanVaccine.
            vaccineAdapter.setData((List<PlanVaccine>) data.getData());
        } else {
            ToastUtil.showMessage(data.getErrorMsg());
            // The retry listener reloads through the same observer, so a later success ends up in
            // this method again.
            emptyView.showError(data.getErrorMsg(), view -> onRetryClick(view));
        }

    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        emptyView.showLoading();
        planViewModel.loadVaccines();
        ClickTracker.trackViewOnClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra keys "name" and "data" must match the keys the editor screens put into their
        // result intents; data is read only on RESULT_OK.
        if (requestCode == REQUEST_MODIFY_NAME) {
            if (resultCode == RESULT_OK) {
                setPlanName(data.getStringExtra("name"));
            }
        } else if (requestCode == REQUEST_MODIFY_DESC) {
            if (resultCode == RESULT_OK) {
                setPlanDesc(data.getStringExtra("data"));
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_layout) {
            Intent intent = new Intent(this, ModifyVaccinationPlanNameActivity.class);
            intent.putExtra("name", planName);
            startActivityForResult(intent, REQUEST_MODIFY_NAME);
        } else if (v.getId() == R.id.plan_desc_button) {
            Intent intent = new Intent(this, ModifyVaccinationPlanDescActivity.class);
            intent.putExtra("data", planDesc);
            startActivityForResult(intent, REQUEST_MODIFY_DESC);
        } else if (v.getId() == R.id.add_btn) {
            // Checks run in order: name, description, then at least one selected vaccine. Each
            // failure shows a toast and returns early, so it tracks the click itself because the
            // tracker at the end is skipped.
            if (TextUtils.isEmpty(planName)) {
                ToastUtil.showMessageRes(R.string.please_input_plan_name);
                ClickTracker.trackViewOnClick(v);
                return;
            }

            if (TextUtils.isEmpty(planDesc)) {
                ToastUtil.showMessageRes(R.string.please_input_plan_desc);
                ClickTracker.trackViewOnClick(v);
                return;
            }
            List<PlanVaccine> vaccines = vaccineAdapter.getSelectedVaccines();
            if (vaccines.size() == 0) {
                ToastUtil.showMessageRes(R.string.please_chooe_plan_vaccine);
                ClickTracker.trackViewOnClick(v);
                return;
            }
            // Only the code of each selected vaccine is sent to addPlan; for example two
            // selections with codes A and B become the list [A, B].
            List<String> codes = new ArrayList<>();
            for (PlanVaccine vaccine : vaccines) {
                codes.add(vaccine.code);
            }

            // The observer is added only on the first submission, so tapping add again does not
            // register a second callback and onAddPlanResult runs once per result.
            if (!planViewModel.getAddResult().hasObservers()) {
                planViewModel.getAddResult().observe(this, data -> onAddPlanResult(data));
            }
            // The loading shown here is hidden in onAddPlanResult on both success and failure.
            showLoading();
            planViewModel.addPlan(planName, planDesc, codes);
        }
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * 添加方案的结果
     */
    private void onAddPlanResult(DMutableLiveData.Data data) {
        hideLoading();
        if (data.isSuccess()) {
            // The empty result intent only signals the calling screen that a plan was added.
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            ToastUtil.showMessage(data.getErrorMsg());
        }
    }

    /**
     * Keeps the stored name and its label in step; setPlanDesc does the same for the description.
     */
    private void setPlanName(String name) {
        this.planName = name;
        titleView.setText(name);
    }

    private void setPlanDesc(String desc) {
        this.planDesc = desc;
        descView.setText(desc);
    }
}
