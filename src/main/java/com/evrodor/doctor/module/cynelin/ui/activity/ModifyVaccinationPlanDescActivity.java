/*
 * Edits a vaccination plan's description and hands the text back to the caller. With no "code"
 * extra the text is returned at once under "data"; with a code, saving first sends the update
 * through VaccineNameViewModel and returns the text only after a successful result, showing the
 * error message otherwise. A text watcher styles the save button by whether the field is empty.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.cynelin.viewmodel.VaccineNameViewModel;
import app.util3.ToastUtils;

public class ModifyVaccinationPlanDescActivity extends ActionBarActivity implements View.OnClickListener {
    public EditText editText;
    public RoundRectTextView saveButton;
    public String planCode;
    public VaccineNameViewModel viewModel;

    /**
     * Both the create and edit paths end here, returning the current text under "data" with
     * RESULT_OK and closing the page.
     */
    public final void returnResult() {
        String data = editText.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @TrackClick
    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        String data = editText.getText().toString();
        // Empty text never reaches either path; a toast asks for input instead.
        if (TextUtils.isEmpty(data)) {
            ToastUtils.showShortToastRes(R.string.please_input_plan_desc);
            return;
        }
        if (planCode == null) {
            // 新建
            returnResult();
        } else {
            // 编辑
            showLoading();
            // Snapshot of the value held before this click: LiveData hands its current value to a
            // new observer, so the callback skips that same object and reacts only to a newer
            // result.
            final DMutableLiveData.Data<Void> previousResult = viewModel.getUpdateResult().getValue();
            viewModel.getUpdateResult().observe(this, new Observer<DMutableLiveData.Data<Void>>() {
                @Override
                public void onChanged(DMutableLiveData.Data<Void> voidData) {
                    if (voidData == previousResult) {
                        return;
                    }
                    initData();
                    // The observer removes itself after its first real result, so each save click
                    // handles one outcome.
                    viewModel.getUpdateResult().removeObserver(this);
                    if (voidData.isSuccess()) {
                        returnResult();
                    } else {
                        ToastUtils.showShortToast(voidData.getErrorMsg());
                    }
                }
            });
            // The update starts only after the observer is attached.
            viewModel.updateName(planCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_vaccination_plan_name);
        setTitle(R.string.vaccination_plan_title);
        String mData = getIntent().getStringExtra("data");
        // A missing "code" extra leaves planCode null, which puts the page in create mode.
        planCode = getIntent().getStringExtra("code");

        saveButton = findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);

        editText = findViewById(R.id.edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    saveButton.clearBorderStyle();
                } else {
                    saveButton.applyThemeStyle();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Set after the watcher is added so prefilled text styles the button; a missing extra
        // leaves the field empty with the cleared style.
        editText.setText(mData);
        // The view model comes from an application-scoped AndroidViewModelFactory.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(VaccineNameViewModel.class);
    }
}
