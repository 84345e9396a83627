/*
 * Lists the vaccines of one vaccination plan and lets the user delete them or add more; the plan
 * comes from the "code" extra. The view model's plan-detail data fills the list and the coloured
 * summary line. Confirming a delete sends an update, and a one-shot observer on the save result
 * removes the item and recounts. Returning OK from the add screen reloads the whole detail. The
 * dataChanged flag records any edit, so a back press can report RESULT_OK to the caller.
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
import app.stickyheader.SpaceItemDecoration;
import app.util3.ToastUtils;
import app.nextplan.ui.PlanVaccineAdapter;
import app.cynelin.viewmodel.VaccinationPlanDetailViewModel;

import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.model.VaccinationPlanDetail;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import androidx.annotation.Nullable;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改接种计划一览
 */
public class ModifyVaccinationPlanVaccineActivity extends ActionBarActivity implements View.OnClickListener, PlanVaccineAdapter.OnDeleteClickListener {
    /**
     * onActivityResult reloads only when this request code comes back with RESULT_OK.
     */
    public static final int REQUEST_ADD_VACCINE = 5458;
    /**
     * Finds each run of digits in the summary so those numbers can be coloured: for 3 vaccines and
     * 12 doses it matches "3" and then "12".
     */
    public static final Pattern DIGITS_PATTERN = Pattern.compile("\\d+", Pattern.CASE_INSENSITIVE);
    public PlanVaccineAdapter vaccineAdapter;
    public String planCode;
    public VaccinationPlanDetailViewModel viewModel;
    /**
     * Set when a delete is confirmed or an add returns OK, and read only in onBackPressed to
     * decide whether to report RESULT_OK.
     */
    public boolean dataChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_vaccination_plan_vaccine);
        setTitle(R.string.edit_vaccine);
        EmptyView view = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vaccineAdapter = new PlanVaccineAdapter(this);
        vaccineAdapter.setOnDeleteClickListener(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(vaccineAdapter));
        recyclerView.setAdapter(vaccineAdapter);
        // The plan code is passed on to every load and update call and to the add screen; nothing
        // here checks it for null.
        planCode = getIntent().getStringExtra("code");
        findViewById(R.id.add_btn).setOnClickListener(this);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance()))
                .get(VaccinationPlanDetailViewModel.class);
        // This observer handles the first load and every reload after an add, so replaceItems
        // swaps the whole list each time instead of appending. On failure only the error status
        // changes.
        viewModel.getPlanDetail().observe(this, new Observer<DMutableLiveData.Data<VaccinationPlanDetail>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<VaccinationPlanDetail> result) {
                initData();
                if (result.isSuccessDataNotNull()) {
                    showSummary(result.getData().vaccineNumber, result.getData().doseNumber);
                    vaccineAdapter.replaceItems(result.getData().vaccineList);
                    view.showContent();
                } else {
                    view.setErrorStatus(result.getErrorMsg());
                }
            }
        });
        // Stays in this state until the first result arrives and the observer switches to content
        // or to the error status.
        view.showEmpty();
        viewModel.loadPlanDetail(planCode);
    }

    /**
     * Formats the two counts into one line, then gives every matched number its own theme-colour
     * span. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted next to a number from taking its colour.
     */
    public final void showSummary(int vaccineNumber, int doseNumber) {
        TextView vaccineNumView = findViewById(R.id.vaccine_num_desc);
        // The fixed locale keeps number formatting independent of the device language.
        String summary = String.format(Locale.CHINESE, "已选 %1$d 种疫苗，共 %2$d 剂次", vaccineNumber, doseNumber);
        SpannableString spannableString = new SpannableString(summary);
        Matcher matcher = DIGITS_PATTERN.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        vaccineNumView.setText(spannableString);
    }

    /**
     * Only the dialog's OK handler sends the update, so dismissing the dialog in any other way
     * leaves the plan and the list unchanged.
     */
    @Override
    public void onDelete(final PlanVaccine planVaccine) {
        // 删除疫苗
        MessageDialog dialog = (MessageDialog) new MessageDialog.MessageBuilder(this)
                .setMessage(getResources().getString(R.string.delete_vaccine_dialog_content, planVaccine.name, planVaccine.doseNum))
                .setTitleRes(R.string.delete_vaccine_dialog_title)
                .setOkLabelRes(R.string.delete)
                .setBackCancelable(false)
                .setListener(new SimpleAlertDialog.DialogListener() {
                    @Override
                    public boolean onOkClick() {
                        showLoading();
                        dataChanged = true;
                        // A new observer is added on each confirmation. It removes itself after
                        // the first result of this delete, so later deletes do not leave several
                        // observers all reacting to one save.
                        final DMutableLiveData.Data<Void> staleResult = viewModel.getSaveResult().getValue();
                        // The check below compares by reference, so it relies on each save posting
                        // a new Data object rather than reusing the earlier one.
                        viewModel.getSaveResult().observe(ModifyVaccinationPlanVaccineActivity.this, new Observer<DMutableLiveData.Data<Void>>() {
                            @Override
                            public void onChanged(DMutableLiveData.Data<Void> result) {
                                // The result of an earlier delete is delivered at once; wait for this one.
                                if (result == staleResult) {
                                    // Returning without removing keeps the observer registered, so
                                    // it still receives this delete's own result.
                                    return;
                                }
                                initData();
                                // Removing the observer before handling the result stops a later
                                // delete's result from reaching this observer, which holds this
                                // planVaccine.
                                viewModel.getSaveResult().removeObserver(this);
                                if (result.isSuccess()) {
                                    // 修改成功
                                    vaccineAdapter.removeItem(planVaccine);
                                } else {
                                    ToastUtils.showShortToast(result.getErrorMsg());
                                }
                                // The counts are rebuilt from the adapter's current items, not
                                // taken from the server. After a failed delete they just repeat
                                // the unchanged list. Two items with doseNum 3 and 2 give 2
                                // vaccines and 5 doses.
                                int vaccineNumber = 0;
                                int doseNumber = 0;
                                for (PlanVaccine vaccine : vaccineAdapter.getItems()) {
                                    vaccineNumber++;
                                    doseNumber += vaccine.doseNum;
                                }
                                showSummary(vaccineNumber, doseNumber);
                            }
                        });
                        viewModel.updatePlan(planCode, planVaccine.code);
                        return super.onOkClick();
                    }
                }).build();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add leaves both the list and dataChanged untouched.
        if (requestCode == REQUEST_ADD_VACCINE && resultCode == RESULT_OK) {
            showLoading();
            dataChanged = true;
            viewModel.loadPlanDetail(planCode);
        }
    }

    @Override
    public void onBackPressed() {
        // finish() is called directly instead of super.onBackPressed(). Without an edit no result
        // is set, so the caller sees Android's default cancelled result.
        if (dataChanged) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // Only the add button is registered with this listener. The add screen is started for a
        // result so that onActivityResult can reload.
        if (v.getId() == R.id.add_btn) {
            Intent intent = new Intent(ModifyVaccinationPlanVaccineActivity.this, AddVaccinationPlanVaccineActivity.class);
            intent.putExtra("code", planCode);
            startActivityForResult(intent, REQUEST_ADD_VACCINE);
        }
    }
}
