/*
 * Shows one vaccination plan loaded through the view model from the "code" extra: its title,
 * description, dose summary, and vaccines grouped by the disease they prevent. When the screen is
 * modifiable, tapping the title, the vaccine summary or the description opens an editor for a
 * result. Title and description edits are applied from the extras that come back, while a vaccine
 * edit triggers a full reload. Every successful edit sets RESULT_OK on this screen so its own
 * caller can refresh.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.model.VaccinationPlanDetail;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.nextplan.ui.DiseaseVaccinePlanAdapter;
import app.cynelin.viewmodel.PlanDetailViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 疫苗接种计划详情
 */
@Route(path = "/cynelin/activity/detail")
public class VaccinationPlanDetailActivity extends ActionBarActivity implements View.OnClickListener {
    /**
     * Each request code routes onActivityResult to the handling for the matching editor.
     */
    public static final int REQUEST_EDIT_TITLE = 5468;
    public static final int REQUEST_EDIT_DESC = 5478;
    public static final int REQUEST_EDIT_VACCINES = 5488;
    public DiseaseVaccinePlanAdapter vaccineAdapter;
    public PlanDetailViewModel viewModel;

    public boolean modifiable;
    public String planCode;
    /**
     * planTitle and planDesc keep the shown values so the editors can be opened with the current
     * text. Both are null until the first successful load.
     */
    public String planTitle;
    public String planDesc;
    public int vaccineNumber;
    public int doseNumber;
    public List<PlanVaccine> vaccines;
    public TextView descView;
    public TextView titleView;
    public TextView vaccineDescView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_plan_detail);
        setTitle(R.string.vaccination_plan_list_title);
        // Defaults to editable when the extra is absent.
        modifiable = getIntent().getBooleanExtra("modifiable", true);
        planCode = getIntent().getStringExtra("code");
        ParallaxScrollView parallaxScrollView = findViewById(R.id.parallax_scroll_view);
        parallaxScrollView.setMinVerticalScrollValue(getResources().getDimensionPixelSize(R.dimen.vp_header_height));
        View titleLayout = findViewById(R.id.title_layout);
        titleView = findViewById(R.id.title);
        View vaccineDescLayout = findViewById(R.id.vaccine_desc_layout);
        vaccineDescView = findViewById(R.id.vaccine_desc);
        View planDescButton = findViewById(R.id.plan_desc_button);
        descView = findViewById(R.id.plan_desc);
        TextView descViewTitle = findViewById(R.id.plan_desc_title);
        // In read-only mode the three rows get no click listeners and lose their compound
        // drawables, so nothing on them opens an editor.
        if (modifiable) {
            titleLayout.setOnClickListener(this);
            vaccineDescLayout.setOnClickListener(this);
            planDescButton.setOnClickListener(this);
        } else {
            titleView.setCompoundDrawables(null,null,null,null);
            vaccineDescView.setCompoundDrawables(null,null,null,null);
            descViewTitle.setCompoundDrawables(null,null,null,null);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(manager);
        vaccineAdapter = new DiseaseVaccinePlanAdapter();
        recyclerView.setAdapter(vaccineAdapter);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance()))
                .get(PlanDetailViewModel.class);
        // On failure only initData runs, so whatever was shown before stays on screen.
        viewModel.getDetail().observe(this, (DMutableLiveData.Data<VaccinationPlanDetail> result) -> {
            initData();
            if (result.isSuccessDataNotNull()) {
                setPlanTitle(result.getData().title);
                setPlanDesc(result.getData().description);
                showSummary(result.getData().vaccineNumber, result.getData().doseNumber);
                showVaccines(result.getData().vaccineList);
            }
        });
        showLoading();
        viewModel.loadDetail(planCode);
    }

    public final void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
        descView.setText(planDesc);
    }

    public final void setPlanTitle(String title) {
        planTitle = title;
        titleView.setText(title);
    }

    /**
     * Keeps the counts in fields as well as showing them. Counts 4 and 9 produce a line reading 4
     * vaccines, 9 doses in total.
     */
    public final void showSummary(int vaccineNumber, int doseNumber) {
        this.vaccineNumber = vaccineNumber;
        this.doseNumber = doseNumber;
        vaccineDescView.setText(String.format(Locale.CHINESE, "共%1$d种疫苗，共%2$d剂次", vaccineNumber, doseNumber));
    }

    /**
     * Groups the vaccines by preventDisease, keeping the order in which each disease first
     * appears. A, B, C with diseases X, Y, X become [X: A, C] and [Y: B].
     */
    public final void showVaccines(List<PlanVaccine> vaccines) {
        this.vaccines = vaccines;
        // A null list is stored but leaves the adapter's previous items in place.
        if (vaccines != null) {
            Map<String, DiseaseVaccinePlanAdapter.DiseasePlanItem> itemMap = new HashMap<>();
            List<DiseaseVaccinePlanAdapter.DiseasePlanItem> items = new ArrayList<>();
            for (PlanVaccine vaccine : vaccines) {
                // The map finds an existing group; the separate list preserves first-seen order,
                // which HashMap iteration does not.
                DiseaseVaccinePlanAdapter.DiseasePlanItem item = itemMap.get(vaccine.preventDisease);
                if (item == null) {
                    item = new DiseaseVaccinePlanAdapter.DiseasePlanItem();
                    item.diseaseName = vaccine.preventDisease;
                    item.vaccines = new ArrayList<>();
                    itemMap.put(vaccine.preventDisease, item);
                    items.add(item);
                }
                item.vaccines.add(vaccine);
            }
            vaccineAdapter.replaceItems(items);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the title and the description, the new value is read from the editor's "name" or
        // "data" extra without reloading. A missing data Intent skips both the update and
        // setResult.
        if (requestCode == REQUEST_EDIT_TITLE) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK);
                setPlanTitle(data.getStringExtra("name"));
            }
        } else if (requestCode == REQUEST_EDIT_DESC) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK);
                setPlanDesc(data.getStringExtra("data"));
            }

        } else if (requestCode == REQUEST_EDIT_VACCINES) {
            // The vaccine editor returns only RESULT_OK with an empty Intent, so the detail is
            // reloaded from the view model instead of being read from extras.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                showLoading();
                viewModel.loadDetail(planCode);
            }
        }
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // Every editor gets the plan code. The title editor also gets the cached title, and the
        // description editor the cached description.
        if (v.getId() == R.id.title_layout) {
            Intent intent = new Intent(this, ModifyVaccinationPlanNameActivity.class);
            intent.putExtra("code", planCode);
            intent.putExtra("name", planTitle);
            startActivityForResult(intent, REQUEST_EDIT_TITLE);
        } else if (v.getId() == R.id.vaccine_desc_layout) {
            Intent intent = new Intent(this, ModifyVaccinationPlanVaccineActivity.class);
            intent.putExtra("code", planCode);
            startActivityForResult(intent, REQUEST_EDIT_VACCINES);
        } else if (v.getId() == R.id.plan_desc_button) {
            Intent intent = new Intent(this, ModifyVaccinationPlanDescActivity.class);
            intent.putExtra("data", planDesc);
            intent.putExtra("code", planCode);
            startActivityForResult(intent, REQUEST_EDIT_DESC);
        }
    }
}
