/*
 * Shows the vaccines in one vaccination plan, with a summary line of how many vaccines and doses
 * are selected, and lets the user delete vaccines or open a screen to add more. The plan is loaded
 * through PlanVaccineViewModel on start and again after a successful add. Each load result refills
 * the adapter and the summary. A delete asks for confirmation, then waits for one fresh result
 * from the view model before it updates the list. vaccineChanged records that the user confirmed a
 * delete or returned from a successful add, and on back it decides whether the caller gets
 * RESULT_OK.
 */
package com.evrodor.doctor.module.inoculation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.model.VaccinationPlanDetail;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import tracking.ClickTracker;
import app.util3.ToastUtils;
import lib.app.common.widget.ConfirmDialog;
import lib.app.common.widget.DialogCallbacks;
import lib.app.doctor.module.inoculation.ui.adapter.VaccineAdapter;
import lib.app.doctor.module.inoculation.viewmodel.PlanVaccineViewModel;
import d.y.a.f_2;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改疫苗
 *
 */
public class ModifyVaccinationPlanVaccineActivity extends ActionBarActivity implements View.OnClickListener, VaccineAdapter.OnVaccineActionListener {

    /**
     * Request code that onActivityResult uses to recognise the add-vaccine screen's result.
     */
    public static final int REQUEST_ADD_VACCINE = 5458;
    /**
     * Matches each run of digits, so every number in the summary text gets its own color span.
     */
    private static final Pattern DIGIT_PATTERN = Pattern.compile("\\d+", Pattern.CASE_INSENSITIVE);
    private VaccineAdapter vaccineAdapter;
    private PlanVaccineViewModel viewModel;
    private String planCode;
    /**
     * Set once a delete is confirmed or an add returns RESULT_OK, even if the delete later fails;
     * it is read only in onBackPressed.
     */
    private boolean vaccineChanged;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_vaccination_plan_vaccine);
        setTitle(R.string.edit_vaccine);
        EmptyView emptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        vaccineAdapter = new VaccineAdapter(this);
        vaccineAdapter.setListener(this);
        // The decoration is built from the adapter so it can read the adapter's items.
        recyclerView.addItemDecoration(new f_2(vaccineAdapter));
        recyclerView.setAdapter(vaccineAdapter);

        planCode = getIntent().getStringExtra("code");
        findViewById(R.id.add_btn).setOnClickListener(this);

        // 初始化数据
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance()))
                .get(PlanVaccineViewModel.class);
        // Also fires for the reload started in onActivityResult, so one handler refreshes both the
        // list and the summary.
        viewModel.getPlanResult().observe(this, data -> onPlanLoaded(emptyView, data));

        // 请求数据
        emptyView.showLoading();
        viewModel.loadPlan(planCode);

    }

    /**
     * Success needs non-null data; in that case the counts come from the server's plan rather than
     * from the adapter. Any other result shows its error message on the empty view instead of the
     * list. hideLoading also clears the dialog shown by onActivityResult before a reload.
     */
    private void onPlanLoaded(EmptyView emptyView, DMutableLiveData.Data<VaccinationPlanDetail> data) {
        hideLoading();
        if (data.isSuccessDataNotNull()) {
            updateSelectedSummary(data.getData().vaccineNumber, data.getData().doseNumber);
            vaccineAdapter.setData(data.getData().vaccineList);
            emptyView.showContent();
        } else {
            emptyView.setErrorStatus(data.getErrorMsg());
        }
    }

    /**
     * Builds "已选 N 种疫苗，共 M 剂次" and colors only its numbers. For example, 3 vaccines and 12 doses
     * give two spans, one over "3" and one over "12", because \d+ takes the whole digit run.
     */
    private void updateSelectedSummary(int vaccineNum, int doseNum) {
        TextView textView = findViewById(R.id.vaccine_num_desc);
        String format = String.format(Locale.CHINESE, "已选 %1$d 种疫苗，共 %2$d 剂次", vaccineNum, doseNum);
        SpannableString spannableString = new SpannableString(format);
        Matcher matcher = DIGIT_PATTERN.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // The color is looked up again on each match; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // typed at a span's edges out of that span.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_dark_green)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }


    @Override
    public void onDeleteVaccine(PlanVaccine planVaccine) {
        // The dialog names the vaccine and its dose count and cannot be dismissed by tapping
        // outside, so the user must choose.
        ConfirmDialog dialog = (ConfirmDialog) new ConfirmDialog.Builder(this)
                .setMessage(getResources().getString(R.string.delete_vaccine_dialog_content, planVaccine.name, planVaccine.doseNum))
                .setTitle(R.string.delete_vaccine_dialog_title)
                .setPositiveButton(R.string.delete)
                .setCancelable(false)
                .setConfirmListener(new DialogCallbacks.OnConfirmListener() {
                    @Override
                    public boolean onConfirm() {
                        showLoading();
                        vaccineChanged = true;
                        final DMutableLiveData.Data<Void> previous = viewModel.getDeleteResult().getValue();
                        viewModel.getDeleteResult().observe(ModifyVaccinationPlanVaccineActivity.this, new Observer<DMutableLiveData.Data<Void>>() {
                            @Override
                            public void onChanged(DMutableLiveData.Data<Void> data) {
                                // The result of an earlier delete is delivered at once; wait for this one.
                                if (previous != null && data == previous) {
                                    return;
                                }
                                hideLoading();
                                viewModel.getDeleteResult().removeObserver(this);
                                if (data.isSuccess()) {
                                    vaccineAdapter.remove(planVaccine);
                                } else {
                                    ToastUtils.showToast(data.getErrorMsg());
                                }
                                // Counts are rebuilt from the adapter's list whether or not the
                                // delete succeeded. For example, two remaining vaccines with 3 and
                                // 2 doses give 2 vaccines and 5 doses.
                                int v = 0;
                                int d = 0;
                                List<PlanVaccine> list = vaccineAdapter.getData();
                                for (PlanVaccine planVaccine : list) {
                                    v++;
                                    d += planVaccine.doseNum;
                                }
                                updateSelectedSummary(v, d);
                            }
                        });
                        // The observer above is already in place and previous was captured first,
                        // so this delete's own result is the first one it acts on.
                        viewModel.deleteVaccine(planCode, planVaccine.code);
                        return super.onConfirm();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and a cancelled add, are ignored; only a successful add reloads the
        // plan.
        if (requestCode == REQUEST_ADD_VACCINE && resultCode == RESULT_OK) {
            showLoading();
            vaccineChanged = true;
            viewModel.loadPlan(planCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Without a change no result is set, so the caller sees the platform default,
        // RESULT_CANCELED.
        if (vaccineChanged) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the add button is handled; the click is tracked for any view.
        if (v.getId() == R.id.add_btn) {
            Intent intent = new Intent(this, AddVaccinationPlanVaccineActivity.class);
            intent.putExtra("code", planCode);
            startActivityForResult(intent, REQUEST_ADD_VACCINE);
        }
        ClickTracker.trackViewOnClick(v);
    }
}
