/*
 * Collects a name, a description and at least one vaccine for a new vaccination plan, then submits
 * them through VaccinePlanSaveViewModel. onCreate wires the views and registers one observer for
 * the vaccine list and one for the save result, then starts the list load. handleVaccinesLoaded
 * fills PlanVaccineChooseAdapter or offers a retry. Name and description are edited on separate
 * screens, and their replies come back through onActivityResult into setPlanTitle and
 * setPlanDescription. The add button checks the three inputs and, when all pass, sends the
 * selected vaccine codes to savePlan; handleSaveResult finishes with RESULT_OK on success.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

import app.cynelin.viewmodel.VaccinePlanSaveViewModel;
import app.nextplan.ui.PlanVaccineChooseAdapter;
import app.stickyheader.SpaceItemDecoration;
import app.util3.ToastUtils;

@Route(path = "/cynelin/activity/add")
public class AddVaccinationPlanActivity extends ActionBarActivity implements View.OnClickListener {

    /**
     * The two request codes must differ so onActivityResult can tell the name reply from the
     * description reply.
     */
    public static final int REQUEST_EDIT_NAME = 5468;
    public static final int REQUEST_EDIT_DESC = 5478;

    public TextView titleView;
    public TextView descView;
    /**
     * These fields, not the TextViews, are what the add button validates and what is handed to the
     * edit screens as their starting value.
     */
    public String planTitle;
    public String planDescription;
    public EmptyView emptyView;

    public PlanVaccineChooseAdapter vaccineAdapter;
    public VaccinePlanSaveViewModel viewModel;

    /**
     * Writes the field and the view together, so what is validated always matches what is shown.
     */
    public final void setPlanTitle(String title) {
        planTitle = title;
        titleView.setText(title);
    }

    public final void setPlanDescription(String description) {
        planDescription = description;
        descView.setText(description);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_NAME) {
            if (resultCode == RESULT_OK) {
                setPlanTitle(data.getStringExtra("name"));
            }
        } else if (requestCode == REQUEST_EDIT_DESC) {
            if (resultCode == RESULT_OK) {
                setPlanDescription(data.getStringExtra("data"));
            }
        }
    }

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v.getId() == R.id.title_layout) {
            Intent intent = new Intent(this, ModifyVaccinationPlanNameActivity.class);
            // The current title is passed so the edit screen can start from it; it is null before
            // the first edit.
            intent.putExtra("name", planTitle);
            startActivityForResult(intent, REQUEST_EDIT_NAME);
        } else if (v.getId() == R.id.plan_desc_button) {
            Intent intent = new Intent(this, ModifyVaccinationPlanDescActivity.class);
            intent.putExtra("data", planDescription);
            startActivityForResult(intent, REQUEST_EDIT_DESC);
        } else if (v.getId() == R.id.add_btn) {
            // The checks run title, then description, then selection, and stop at the first
            // failure, so at most one toast shows per click.
            if (TextUtils.isEmpty(planTitle)) {
                ToastUtils.showShortToastRes(R.string.please_input_plan_name);
                return;
            }
            if (TextUtils.isEmpty(planDescription)) {
                ToastUtils.showShortToastRes(R.string.please_input_plan_desc);
                return;
            }
            if (vaccineAdapter.getSelectedVaccines().size() == 0) {
                ToastUtils.showShortToastRes(R.string.please_chooe_plan_vaccine);
                return;
            }

            // Only each selected vaccine's code is sent, in the order getSelectedVaccines returns
            // them.
            List<String> vaccineCodes = new ArrayList<>();
            for (PlanVaccine vaccine : vaccineAdapter.getSelectedVaccines()) {
                vaccineCodes.add(vaccine.code);
            }

            // The result observer is registered once in onCreate, so each save result reaches
            // handleSaveResult once.
            showLoading();
            viewModel.savePlan(planTitle, planDescription, vaccineCodes);
        }
    }

    /**
     * On failure the screen stays open with its inputs intact, so pressing add again retries the
     * save.
     */
    private void handleSaveResult(DMutableLiveData.Data<Void> result) {
        // Runs for both success and failure. It pairs with the showLoading call made before the
        // save.
        initData();
        if (result.isSuccess()) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            ToastUtils.showShortToast(result.getErrorMsg());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_add_plan);
        setTitle(R.string.add_vaccination_plan_title);

        ParallaxScrollView parallaxScrollView = findViewById(R.id.parallax_scroll_view);
        parallaxScrollView.setMinVerticalScrollValue
                (getResources().getDimensionPixelSize(R.dimen.vp_add_header_height));
        View titleParentView = findViewById(R.id.title_layout);
        titleView = findViewById(R.id.title);
        // This local is the clickable description row. The field of the same name is the text view
        // inside it, which is why the next line uses an explicit this.
        View descView = findViewById(R.id.plan_desc_button);
        this.descView = findViewById(R.id.plan_desc);
        emptyView = findViewById(R.id.empty_view);

        findViewById(R.id.add_btn).setOnClickListener(this);
        titleParentView.setOnClickListener(this);
        descView.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);


        vaccineAdapter = new PlanVaccineChooseAdapter(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(vaccineAdapter));

        recyclerView.setAdapter(vaccineAdapter);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance())).get(VaccinePlanSaveViewModel.class);
        // Both observers are bound to this activity's lifecycle, so results are only delivered
        // while it is started and the observers are dropped when it is destroyed.
        viewModel.getPlanVaccines().observe(this, this::handleVaccinesLoaded);
        viewModel.getSaveResult().observe(this, this::handleSaveResult);

        // The empty view is set before the load and stays that way until handleVaccinesLoaded
        // switches it to content or to an error.
        emptyView.showEmpty();
        viewModel.loadAllPlanVaccines();
    }

    /**
     * On failure the adapter keeps whatever items it already had, and the empty view gets the
     * error message plus a retry action.
     */
    private void handleVaccinesLoaded(DMutableLiveData.Data<List<PlanVaccine>> result) {
        initData();
        if (result.isSuccess()) {
            emptyView.showContent();
            vaccineAdapter.replaceItems(result.getData());
        } else {
            ToastUtils.showShortToast(result.getErrorMsg());
            emptyView.setErrorAction(result.getErrorMsg(), this::onRetryClick);
        }
    }

    @TrackClick
    private void onRetryClick(View v) {
        ClickTracker.trackViewOnClick(v);
        emptyView.showEmpty();
        viewModel.loadAllPlanVaccines();
    }
}
