/*
 * Lists the vaccines that can still be added to an existing plan, whose code comes from the "code"
 * intent extra, and adds the selected ones to that plan. The loaded list fills the adapter and a
 * count line with the number highlighted. Each selection change updates the submit label through
 * updateSelectedCount. A click sends the selection to the view model and waits for a new add
 * result. On success the screen finishes with RESULT_OK, and on failure it shows a toast.
 */
package com.evrodor.doctor.module.cynelin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.PlanVaccine;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import tracking.ClickTracker;
import shared.doctor.common.util.ToastUtil;
import shared.doctor.module.feature.inoculation.ui.adapter.PlanVaccineAdapter;
import shared.doctor.module.feature.inoculation.viewmodel.PlanVaccineViewModel;
import d.y.a.f_2;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加接种计划的疫苗
 */
public class AddVaccinationPlanVaccineActivity extends ActionBarActivity implements View.OnClickListener {

    private PlanVaccineAdapter adapter;
    private PlanVaccineViewModel viewModel;
    private TextView submitButton;
    /**
     * May be null when the caller passes no "code" extra; the same value is used for loading and
     * for adding.
     */
    private String planCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_vaccination_plan_vaccine);
        setTitle(R.string.add_vaccine);
        EmptyView emptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PlanVaccineAdapter(this);
        RecyclerView.ItemDecoration itemDecoration = new f_2(adapter);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        planCode = intent.getStringExtra("code");
        submitButton = findViewById(R.id.add_btn);
        submitButton.setOnClickListener(this);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(PlanVaccineViewModel.class);
        viewModel.getVaccineList().observe(this, (data) -> onVaccinesLoaded(emptyView, data));
        // The adapter calls this on every selection change, so the button label always shows the
        // current count.
        adapter.setOnSelectChangedListener(() -> updateSelectedCount());
        submitButton.setText(R.string.add_vaccine_to_plan);
        emptyView.showLoading();
        viewModel.loadVaccines(planCode);
    }


    /**
     * 可加入到计划中的疫苗的结果
     */
    private void onVaccinesLoaded(EmptyView emptyView, DMutableLiveData.Data data) {
        // Only a successful result with non-null data fills the list; any other result puts the
        // empty view into its error state with the message.
        if (data.isSuccessDataNotNull()) {
            TextView vaccineNumDesc = (TextView) findViewById(R.id.vaccine_num_desc);
            // Formats the number of loadable vaccines into the sentence, e.g. a list of 3 gives a
            // string whose only digit run is "3". NUMBER_PATTERN then finds that run and colors it
            // dark green.
            String vaccineNum = String.format(Locale.CHINESE, "还有 %1$d 种疫苗可以选入方案", ((List) data.getData()).size());
            SpannableString spannableString = new SpannableString(vaccineNum);
            Matcher m = NUMBER_PATTERN.matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_dark_green)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            vaccineNumDesc.setText(spannableString);
            adapter.setData((List) data.getData());
            emptyView.hide();
        } else {
            emptyView.setErrorStatus(data.getErrorMsg());
        }
    }

    /**
     * 疫苗数字的正则
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+", Pattern.CASE_INSENSITIVE);


    /**
     * 更新选择的疫苗的数量
     */
    private void updateSelectedCount() {
        // With e.g. 2 selected, the label is formatted with 2; with none, it falls back to the
        // plain add label.
        int selectedCount = adapter.getSelectedVaccines().size();
        if (selectedCount > 0) {
            submitButton.setText(getResources().getString(R.string.add_vaccine_to_plan2, selectedCount));
        } else {
            submitButton.setText(R.string.add_vaccine_to_plan);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        //添加到方案
        List<PlanVaccine> vaccines = adapter.getSelectedVaccines();
        int size = vaccines.size();
        if (size > 0) {
            // LiveData hands its current value to a newly added observer at once. Keeping that
            // value lets the observer ignore a result left over from an earlier attempt and react
            // only to the result of this request, compared by identity.
            final Object previousResult = viewModel.getAddResult().getValue();
            viewModel.getAddResult().observe(this, new Observer<DMutableLiveData.Data<Void>>() {
                @Override
                public void onChanged(DMutableLiveData.Data<Void> data1) {
                    if (data1 == previousResult) {
                        return;
                    }
                    hideLoading();
                    // The observer removes itself after the first new result, so it handles
                    // exactly one response.
                    viewModel.getAddResult().removeObserver(this);
                    if (data1.isSuccess()) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.showMessage(data1.getErrorMsg());
                    }
                }
            });
            showLoading();
            viewModel.addVaccinesToPlan(planCode, adapter.getSelectedVaccines());
        } else {
            // Nothing is selected, so no request is sent and only a toast is shown.
            ToastUtil.showMessageRes(R.string.please_choose_vaccine);
        }

        ClickTracker.trackViewOnClick(v);
    }
}
