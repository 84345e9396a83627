/*
 * Lets the user pick vaccines to add to an existing plan identified by the "code" intent extra,
 * and saves them through VaccinePlanViewModel. onCreate loads the candidates for that code, and
 * handleVaccinesLoaded shows them under a count line whose number is highlighted. Each selection
 * change relabels the add button with the selected count. onClick registers a one-shot observer on
 * the save result before calling savePlanVaccines, and that observer finishes the activity with
 * RESULT_OK on success.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.cynelin.viewmodel.VaccinePlanViewModel;
import app.nextplan.ui.PlanVaccineChooseAdapter;
import app.stickyheader.SpaceItemDecoration;
import app.util3.ToastUtils;

public class AddVaccinationPlanVaccineActivity extends ActionBarActivity implements View.OnClickListener {

    /**
     * Matches each run of digits; in the count text, the only digits come from the formatted list
     * size.
     */
    public static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+", Pattern.CASE_INSENSITIVE);
    public VaccinePlanViewModel viewModel;
    public PlanVaccineChooseAdapter vaccineAdapter;
    public TextView addButton;
    /**
     * The plan code from the launching intent, used both to load candidates and to save. It is
     * null when the extra is absent.
     */
    public String vaccineCode;

    @Override
    @TrackClick
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (vaccineAdapter.getSelectedVaccines().size() > 0) {
            // This value is captured before observe, and the comparison is by reference, so only a
            // new result object counts. If nothing has been saved yet, it is null and the first
            // result passes.
            final DMutableLiveData.Data<Void> staleResult = viewModel.getSaveResult().getValue();
            viewModel.getSaveResult().observe(this, new Observer<DMutableLiveData.Data<Void>>() {
                @Override
                public void onChanged(DMutableLiveData.Data<Void> result) {
                    // The result of an earlier save is delivered at once; wait for this one.
                    if (result == staleResult) {
                        return;
                    }
                    initData();
                    // The observer removes itself on the first result of this save. A later click
                    // then registers a fresh one instead of stacking handlers.
                    viewModel.getSaveResult().removeObserver(this);
                    if (result.isSuccess()) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.showShortToast(result.getErrorMsg());
                    }
                }
            });
            // showLoading pairs with the initData call in the observer, which runs for both
            // success and failure.
            showLoading();
            viewModel.savePlanVaccines(vaccineCode, vaccineAdapter.getSelectedVaccines());
        } else {
            ToastUtils.showShortToastRes(R.string.please_choose_vaccine);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_vaccination_plan_vaccine);
        setTitle(R.string.add_vaccine);
        EmptyView emptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        vaccineAdapter = new PlanVaccineChooseAdapter(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(vaccineAdapter));
        recyclerView.setAdapter(vaccineAdapter);
        vaccineCode = getIntent().getStringExtra("code");
        addButton = findViewById(R.id.add_btn);
        addButton.setOnClickListener(this);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance())).get(VaccinePlanViewModel.class);
        // The lambda captures the local emptyView because the activity keeps no field for it.
        viewModel.getPlanVaccines().observe(AddVaccinationPlanVaccineActivity.this, result -> handleVaccinesLoaded(emptyView, result));
        vaccineAdapter.setOnChooseClickListener(this::updateAddButtonText);

        // The initial label has no count; updateAddButtonText switches between this label and the
        // counted one.
        addButton.setText(R.string.add_vaccine_to_plan);
        emptyView.showEmpty();
        viewModel.loadPlanVaccines(vaccineCode);
    }

    private void handleVaccinesLoaded(EmptyView emptyView, DMutableLiveData.Data<List<PlanVaccine>> result) {
        if (result.isSuccessDataNotNull()) {
            TextView countDesc = findViewById(R.id.vaccine_num_desc);
            // Example: 12 candidates give a text containing "12", and the loop below colors it as
            // one span from the match start to the match end. A size of 0 still renders the line.
            String desc = String.format(Locale.CHINESE, "还有 %1$d 种疫苗可以选入方案", result.getData().size());
            SpannableString spannableStr = new SpannableString(desc);
            // Highlight the numbers in the description
            Matcher matcher = NUMBER_PATTERN.matcher(spannableStr);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            countDesc.setText(spannableStr);
            vaccineAdapter.replaceItems(result.getData());
            emptyView.showContent();
        } else {
            // On failure or null data, the count line and the adapter keep their previous
            // contents.
            emptyView.setErrorStatus(result.getErrorMsg());
        }
    }


    private void updateAddButtonText() {
        // Called on every choose click. For example, 3 selected uses add_vaccine_to_plan2
        // formatted with 3, and dropping back to 0 restores the plain label.
        int count = vaccineAdapter.getSelectedVaccines().size();
        if (count > 0) {
            addButton.setText(getResources().getString(R.string.add_vaccine_to_plan2, count));
        } else {
            addButton.setText(R.string.add_vaccine_to_plan);
        }
    }
}
