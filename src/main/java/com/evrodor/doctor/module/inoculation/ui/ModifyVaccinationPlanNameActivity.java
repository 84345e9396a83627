/*
 * Lets the user edit a vaccination plan's name and return it to the screen that opened this one.
 * The field is prefilled from the "name" extra, and a text watcher switches the save button's
 * background between an empty and a filled look. A save with empty text only shows a toast. With
 * no "code" extra the name goes straight back to the caller. Otherwise
 * PlanNameViewModel.updatePlanName is called, and the caller gets the name only once the update
 * succeeds.
 */
package com.evrodor.doctor.module.inoculation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.CommonApp;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import tracking.ClickTracker;
import app.util3.ToastUtils;
import lib.app.doctor.module.inoculation.viewmodel.PlanNameViewModel;

/**
 * 修改规划名称
 *
 */
public class ModifyVaccinationPlanNameActivity extends ActionBarActivity implements View.OnClickListener {

    private EditText nameEditText;
    private View saveButton;
    /**
     * From the "code" extra; null selects the local-only path in onClick, where no update request
     * is sent.
     */
    private String planCode;
    private PlanNameViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_vaccination_plan_name);

        setTitle(R.string.vaccination_plan_title);
        String name = getIntent().getStringExtra("name");
        planCode = getIntent().getStringExtra("code");

        saveButton = findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);
        nameEditText = findViewById(R.id.edit_text);
        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Background only; tapping still reaches onClick, which refuses empty text with a
                // toast.
                if (TextUtils.isEmpty(s)) {
                    saveButton.setBackgroundResource(R.drawable.shape_gray_bg_corner8);
                } else {
                    saveButton.setBackgroundResource(R.drawable.bg_confirm_btn_check_shadow);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Set after addTextChangedListener so the initial name also drives the button background.
        nameEditText.setText(name);
        // 初始化数据
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance()))
                .get(PlanNameViewModel.class);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        String name = nameEditText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(R.string.please_input_plan_name);
            // The early return still records the click, matching the tracking call at the end of
            // onClick.
            ClickTracker.trackViewOnClick(v);
            return;
        }
        if (planCode == null) {
            returnResult();
        } else {
            showLoading();
            // This observer skips a result left over from an earlier save and removes itself on the
            // first new delivery, so each save handles exactly one result.
            final Object staleResult = viewModel.getUpdateResult().getValue();
            viewModel.getUpdateResult().observe(this, new Observer<DMutableLiveData.Data<Void>>() {
                @Override
                public void onChanged(DMutableLiveData.Data<Void> data) {
                    if (data == staleResult) {
                        return;
                    }
                    hideLoading();
                    viewModel.getUpdateResult().removeObserver(this);
                    // A failed update leaves the screen open with the typed name, so the user can
                    // retry.
                    if (data.isSuccess()) {
                        returnResult();
                    } else {
                        ToastUtils.showToast(data.getErrorMsg());
                    }
                }
            });
            // Runs after staleResult is taken and the observer is added, so the snapshot cannot be
            // this request's own result.
            viewModel.updatePlanName(planCode, name);
        }
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * Takes the current field text and returns it in the "name" extra with RESULT_OK before
     * finishing.
     */
    private void returnResult() {
        String name = nameEditText.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
