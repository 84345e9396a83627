/*
 * Shows one vaccination plan's title, description and vaccine list, with the vaccines grouped by
 * the disease they prevent. onCreate reads the plan code and the "modifiable" flag, binds the
 * views, observes the view model's detail LiveData and starts the first load. Each load result
 * goes through setters that update both the cached public fields and the matching text view. When
 * the plan is modifiable, clicks open editor screens for a result. Title and description results
 * are applied locally, while a vaccine result reloads the whole detail. Any applied edit sets
 * RESULT_OK so the caller can refresh.
 */
package com.evrodor.doctor.module.inoculation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import tracking.ClickTracker;
import com.app.doctor.module.inoculation.ui.adapter.PlanVaccineAdapter;
import com.app.doctor.module.inoculation.viewmodel.VaccinationPlanDetailViewModel;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.model.VaccinationPlanDetail;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Route(path = "/cynelin/activity/detail")
public class VaccinationPlanDetailActivity extends ActionBarActivity implements View.OnClickListener {

    /**
     * onActivityResult uses these codes to tell the three editor screens apart. They work out to
     * 5468, 5478 and 5488, so they stay distinct as long as the offsets differ.
     */
    public static final int REQUEST_CODE_TITLE = 5468;
    public static final int REQUEST_CODE_DESCRIPTION = REQUEST_CODE_TITLE + 10;
    public static final int REQUEST_CODE_VACCINE = REQUEST_CODE_TITLE + 20;

    /**
     * Comes from the "modifiable" extra and defaults to true. When it is false, no click listeners
     * are attached, so onClick never runs and nothing on this screen can be edited.
     */
    private boolean modifiable;
    /**
     * These cached values are what the editor intents receive. For example, planTitle becomes the
     * "name" extra and planDescription becomes the "data" extra, so they must track what is shown.
     */
    public String planCode;
    public String planTitle;
    public String planDescription;
    public int vaccineNumber;
    public int doseNumber;
    public List<PlanVaccine> vaccineList;

    private VaccinationPlanDetailViewModel viewModel;

    private TextView titleText;
    private TextView vaccineDescText;
    private TextView planDescText;

    /**
     * Created in onCreate before the first load starts, so showVaccines can rely on it being set.
     */
    private PlanVaccineAdapter vaccineAdapter;

    /**
     * Runs for every emission, including reloads after a vaccine edit. The loading indicator is
     * hidden on both success and failure, but the views change only when the request succeeded
     * with non-null data. After a failure, the earlier values stay on screen.
     */
    private void onDetailLoaded(DMutableLiveData.Data<VaccinationPlanDetail> data) {
        hideLoading();
        if (data.isSuccessDataNotNull()) {
            setPlanTitle(data.getData().title);
            setPlanDescription(data.getData().description);
            setVaccineSummary(data.getData().vaccineNumber, data.getData().doseNumber);
            showVaccines(data.getData().vaccineList);
        }
    }

    /**
     * Keeps the field and the visible text in step, so a later description edit starts from what
     * the user sees.
     */
    private void setPlanDescription(String data) {
        this.planDescription = data;
        this.planDescText.setText(data);
    }

    private void setPlanTitle(String title) {
        this.planTitle = title;
        this.titleText.setText(title);
    }

    private void setVaccineSummary(int vaccineNumber, int doseNumber) {
        this.vaccineNumber = vaccineNumber;
        this.doseNumber = doseNumber;
        // Locale.CHINESE fixes how the digits are formatted. With 3 vaccines and 7 doses, %1$d
        // becomes 3 and %2$d becomes 7.
        this.vaccineDescText.setText(String.format(Locale.CHINESE, "共%1$d种疫苗，共%2$d剂次", vaccineNumber, doseNumber));
    }

    /**
     * For vaccines A (disease X), B (Y) and C (X), the groups become [X: A, C] and [Y: B]. A null
     * list also nulls the field but leaves the adapter's previous groups in place.
     */
    private void showVaccines(List<PlanVaccine> list) {
        this.vaccineList = list;
        if (list != null) {
            // group vaccines by the disease they prevent, keeping first-seen order
            Map<String, PlanVaccineAdapter.VaccineGroup> group = new HashMap<>();
            List<PlanVaccineAdapter.VaccineGroup> data = new ArrayList<>();
            for (PlanVaccine vaccine : this.vaccineList) {
                PlanVaccineAdapter.VaccineGroup vg = group.get(vaccine.preventDisease);
                if (vg == null) {
                    vg = new PlanVaccineAdapter.VaccineGroup();
                    vg.disease = vaccine.preventDisease;
                    vg.vaccines = new ArrayList<>();
                    group.put(vaccine.preventDisease, vg);
                    data.add(vg);
                }
                vg.vaccines.add(vaccine);
            }
            // Replaces the adapter's content with the groups in the order they were first seen.
            this.vaccineAdapter.setItems(data);
        }
    }

    /**
     * Cancelled results are ignored. Title and description editors must return an intent, and
     * their new text is applied without a reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TITLE) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK);
                setPlanTitle(data.getStringExtra("name"));
            }
        } else if (requestCode == REQUEST_CODE_DESCRIPTION) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK);
                setPlanDescription(data.getStringExtra("data"));
            }
        } else if (requestCode == REQUEST_CODE_VACCINE) {
            // No extras are read here, so a null intent is accepted. The detail is reloaded
            // because the summary counts and groups come from the server.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                showLoading();
                viewModel.loadDetail(planCode);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.title_layout) {
            Intent intent = new Intent(this, ModifyVaccinationPlanNameActivity.class);
            intent.putExtra("code", planCode);
            intent.putExtra("name", planTitle);
            startActivityForResult(intent, REQUEST_CODE_TITLE);
        } else if (v.getId() == R.id.vaccine_desc_layout) {
            Intent intent = new Intent(this, ModifyVaccinationPlanVaccineActivity.class);
            intent.putExtra("code", planCode);
            startActivityForResult(intent, REQUEST_CODE_VACCINE);
        } else if (v.getId() == R.id.plan_desc_button) {
            Intent intent = new Intent(this, ModifyVaccinationPlanDescActivity.class);
            intent.putExtra("data", planDescription);
            intent.putExtra("code", planCode);
            startActivityForResult(intent, REQUEST_CODE_DESCRIPTION);
        }
        ClickTracker.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_plan_detail);
        setTitle(R.string.vaccination_plan_list_title);
        // Callers must pass false explicitly to get a read-only screen.
        modifiable = getIntent().getBooleanExtra("modifiable", true);
        this.planCode = getIntent().getStringExtra("code");

        ParallaxScrollView scrollView = findViewById(R.id.parallax_scroll_view);
        scrollView.setMinVerticalScrollValue(getResources().getDimensionPixelSize(R.dimen.vp_header_height));
        View titleLayout = findViewById(R.id.title_layout);
        this.titleText = findViewById(R.id.title);
        View vaccineDescLayout = findViewById(R.id.vaccine_desc_layout);
        this.vaccineDescText = findViewById(R.id.vaccine_desc);
        View planDescButton = findViewById(R.id.plan_desc_button);
        this.planDescText = findViewById(R.id.plan_desc);

        TextView planDescTitle = findViewById(R.id.plan_desc_title);
        if (modifiable) {
            titleLayout.setOnClickListener(this);
            vaccineDescLayout.setOnClickListener(this);
            planDescButton.setOnClickListener(this);
        } else {
            // In read-only mode the rows are not clickable, so their text views lose any compound
            // drawables the layout gives them.
            this.titleText.setCompoundDrawables(null, null, null, null);
            this.vaccineDescText.setCompoundDrawables(null, null, null, null);
            planDescTitle.setCompoundDrawables(null, null, null, null);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.vaccineAdapter = new PlanVaccineAdapter());

        // The provider is scoped to this activity, so the same view model and its LiveData are
        // returned after a configuration change.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(VaccinationPlanDetailViewModel.class);
        // Emissions arrive only while this activity is at least started, and they are routed to
        // onDetailLoaded.
        viewModel.getDetailData().observe(this, data -> onDetailLoaded(data));

        // Pairs with the hideLoading call in onDetailLoaded.
        showLoading();
        viewModel.loadDetail(planCode);

    }
}
