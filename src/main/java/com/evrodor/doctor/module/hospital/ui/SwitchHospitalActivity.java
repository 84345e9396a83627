/*
 * Shows the hospitals linked to the current user and lets them add more or change the default one.
 * The list comes from HospitalViewModel and is rebuilt as one inflated row per hospital, each with
 * a switch view. Adding is capped at five and goes through SelectHospitalActivity, whose RESULT_OK
 * triggers a reload. Choosing a non-default hospital asks for confirmation before calling
 * switchDefaultHospital. A successful switch marks settings not ready, refreshes the user info and
 * calls CourseTagAdapter.launch.
 */
package com.evrodor.doctor.module.hospital.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.CommonApp;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.model.UserHospitalInfo;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.cynelin.widget.SwitchTextView;

import tracking.ClickTracker;
import shared.doctor.common.dialog.BaseDialog;
import shared.doctor.common.dialog.ConfirmDialog;
import shared.doctor.common.util.ToastUtil;
import shared.doctor.module.feature.hospital.viewmodel.HospitalViewModel;
import shared.doctor.module.feature.user.data.UserManager;
import shared.doctor.module.feature.user.ui.CourseTagAdapter;

import java.io.Serializable;
import java.util.List;

@Route(path = "/hospital/activity/switch_hospital")
public class SwitchHospitalActivity extends ActionBarActivity {


    public HospitalViewModel hospitalViewModel;
    public TextView addHospitalText;
    private final int REQUEST_SELECT_HOSPITAL = 1100;
    public LinearLayout hospitalListLayout;
    /**
     * Latest loaded list; null until the first load succeeds. It sets the add limit and is passed
     * to the selection screen.
     */
    public List<UserHospitalInfo> hospitalList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_hospital);
        setTitle(R.string.now_hospital_title);
        addHospitalText = (TextView) findViewById(R.id.tv_add_hospital);
        hospitalListLayout = (LinearLayout) findViewById(R.id.lin_hospital_list);
        hospitalViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(HospitalViewModel.class);
        // Loading before observing still works, because LiveData delivers its latest value when
        // the observer is added.
        hospitalViewModel.loadHospitals();
        hospitalViewModel.getHospitalList().observe(this, new Observer<DMutableLiveData.Data<List<UserHospitalInfo>>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<List<UserHospitalInfo>> userHospitalInfoData) {
                if (userHospitalInfoData == null) {
                    return;
                }
                // A result without data is treated as a failure and only its error message is
                // shown; the current rows stay.
                if (userHospitalInfoData.getData() != null) {
                    hospitalList = userHospitalInfoData.getData();
                    populateHospitals(hospitalList);
                } else {
                    ToastUtil.showError(userHospitalInfoData.getErrorMsg());
                }
            }
        });

        hospitalViewModel.getSwitchResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Boolean> booleanData) {
                Boolean flag = booleanData.getData();
                // A null flag counts as failure, the same as false.
                if (flag != null && flag) {
                    DoctorApp.getInstance().getSettings().setReady(false);
                    UserManager.getInstance().refreshUserInfo();
                    CourseTagAdapter.launch(getApplicationContext());
                } else {
                    ToastUtil.showError(booleanData.getErrorMsg());
                }
            }
        });
        addHospitalText.setOnClickListener(view->onAddHospitalClick(view));
    }

    @SensorsDataInstrumented
    private void onAddHospitalClick(View view) {
        // More than 4 means the 5-hospital limit is already reached, e.g. with 5 linked hospitals
        // only the toast is shown.
        if (hospitalList != null && hospitalList.size() > 4) {
            ToastUtil.showMessage("关联门诊已达上限(5个)，不可添加");
            ClickTracker.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(SwitchHospitalActivity.this, SelectHospitalActivity.class);
        intent.putExtra("data", (Serializable) hospitalList);
        startActivityForResult(intent, REQUEST_SELECT_HOSPITAL);
        ClickTracker.trackViewOnClick(view);
    }

    private void populateHospitals(List<UserHospitalInfo> list) {
        // An empty or null list leaves the existing rows untouched.
        if (list != null && list.size() > 0) {
            if (hospitalListLayout.getChildCount() > 0) {
                // Old rows are removed first, so a reload replaces the list instead of appending
                // to it.
                hospitalListLayout.removeAllViews();
            }
            for(UserHospitalInfo info: list){
                View hospitalView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_user_hospital, null);
                ((TextView) hospitalView.findViewById(R.id.tv_hospital_name)).setText(info.name);
                SwitchTextView switchTextView = (SwitchTextView) hospitalView.findViewById(R.id.tv_status);
                switchTextView.setNowHospital(info.defaultHospital);
                // Each row's listener captures its own hospital, so a click acts on that row's
                // entry.
                switchTextView.setOnClickListener(view->onSetDefaultClick(info, view));
                hospitalListLayout.addView(hospitalView);
            }
        }
    }

    @SensorsDataInstrumented
    private void onSetDefaultClick(UserHospitalInfo userHospitalInfo, View v) {
        // Clicking the current default hospital does nothing apart from tracking the click.
        if (!userHospitalInfo.defaultHospital) {
            showConfirmDialog(new BaseDialog.ActionListener() {
                @Override
                public boolean onConfirm() {
                    hospitalViewModel.switchDefaultHospital(userHospitalInfo.id);
                    return super.onConfirm();
                }
            });
        }
        ClickTracker.trackViewOnClick(v);
    }

    private void showConfirmDialog(BaseDialog.ActionListener confirmListener) {
        ConfirmDialog dialog = (ConfirmDialog) new ConfirmDialog.Builder(this)
                .setContent(R.string.switch_hospital_tip)
                .setTitle(R.string.text_tip)
                .setListener(confirmListener)
                .build();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_HOSPITAL && resultCode == RESULT_OK) {
            // Only a confirmed selection reloads; the new list reaches the same observer, which
            // rebuilds the rows.
            hospitalViewModel.loadHospitals();
        }
    }
}
