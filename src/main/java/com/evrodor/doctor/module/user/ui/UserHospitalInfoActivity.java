/*
 * Lists the hospitals linked to the current user, lets the user add one through a hospital
 * selection screen, and changes which one is the default. onCreate attaches observers to the view
 * model's two results and then requests the first load, which arrives in onHospitalsLoaded.
 * Tapping the switch button on a non-default row opens a confirmation dialog. Its OK handler shows
 * loading and calls setDefaultHospital. The outcome arrives in onSwitchResult, which logs the user
 * out and opens login when the change succeeded.
 */
package com.evrodor.doctor.module.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.UserHospitalInfo;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.hospital.ui.SelectHospitalActivity;

import app.adapter.ItemListAdapter;
import app.hospital2.UserHospitalViewModel;
import app.router.LoginRouter;
import app.session.UserSession;
import app.util3.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.annotation.NonNull;
import java.io.Serializable;
import java.util.List;

@Route(path = "/user/activity/hospital")
public class UserHospitalInfoActivity extends ActionBarActivity {

    /**
     * Request code for the hospital selection screen; onActivityResult compares against it to
     * decide whether to reload the list.
     */
    public final int selectHospitalRequestCode = 1100;

    public RecyclerView hospitalList;

    public TextView addHospitalView;

    public UserHospitalViewModel viewModel;

    /**
     * Last successfully loaded list. It stays null until a load delivers data, and it is what gets
     * passed as the "data" extra to the selection screen.
     */
    public List<UserHospitalInfo> hospitals;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_switch_hospital);
        setTitle(R.string.now_hospital_title);

        addHospitalView = findViewById(R.id.tv_add_hospital);
        hospitalList = findViewById(R.id.list_view);
        hospitalList.setLayoutManager(new LinearLayoutManager(this));

        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance())).get(UserHospitalViewModel.class);

        // The hospital list goes to onHospitalsLoaded and the outcome of a default-hospital change
        // goes to onSwitchResult.
        viewModel.getUserHospitals().observe(this, this::onHospitalsLoaded);
        viewModel.getUpdateResult().observe(this, this::onSwitchResult);

        addHospitalView.setOnClickListener(this::onAddHospitalClicked);
        viewModel.loadUserHospitals();

    }



    /**
     * 医院数据加载结果
     */
    private void onHospitalsLoaded(DMutableLiveData.Data<List<UserHospitalInfo>> data) {
        // A new adapter is created and attached on every successful load, replacing any previous
        // one. A null wrapper is ignored, and a wrapper with no list shows its error message
        // instead.
        if (data != null && data.getData() != null) {
            hospitals = data.getData();
            HospitalAdapter adapter = new HospitalAdapter();
            adapter.replaceItems(hospitals);
            hospitalList.setAdapter(adapter);
        } else if (data != null) {
            ToastUtils.showLongToast(data.getErrorMsg());
        }
    }

    /**
     * 切换医院结果
     */
    private void onSwitchResult(DMutableLiveData.Data<Boolean> data) {
        Boolean updated = data.getData();
        // initData runs before the branch, so it happens on success and on failure alike. A true
        // result ends the session and opens the login screen; anything else shows the error
        // message.
        initData();
        if (updated != null && updated) {
            UserSession.getInstance().logout();
            LoginRouter.openLogin(getApplicationContext());
        } else {
            ToastUtils.showLongToast(data.getErrorMsg());
        }
    }

    /**
     * 添加医院按钮点击
     */
    @TrackClick
    private void onAddHospitalClicked(View view) {
        ClickTracker.trackViewOnClick(view);
        Intent intent = new Intent(this, SelectHospitalActivity.class);
        // The current list is handed to the selection screen as a Serializable extra; before any
        // successful load this is null.
        intent.putExtra("data", (Serializable) hospitals);
        startActivityForResult(intent, selectHospitalRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the selection screen triggers a reload; a cancelled return
        // leaves the shown list unchanged.
        if (requestCode == selectHospitalRequestCode) {
            if (resultCode == RESULT_OK) {
                viewModel.loadUserHospitals();
            }
        }
    }

    /**
     * Static entry used by the adapter's click handler to open the confirmation dialog on the
     * given activity.
     */
    public static void showSwitchConfirm(UserHospitalInfoActivity activity, SimpleAlertDialog.DialogListener listener) {
        activity.showSwitchDialog(listener);
    }

    public final void showSwitchDialog(SimpleAlertDialog.DialogListener listener) {
        MessageDialog alertDialog = (MessageDialog) new MessageDialog.MessageBuilder(this).setMessageRes(R.string.switch_hospital_tip).setTitleRes(R.string.text_tip).setListener(listener).build();
        alertDialog.show();
    }

    public static class HospitalViewHolder extends RecyclerView.ViewHolder {

        public TextView hospitalName;

        public TextView switchButton;
        public View myHospitalTag;

        public HospitalViewHolder(@NonNull View itemView) {
            super(itemView);
            hospitalName = itemView.findViewById(R.id.tv_hospital_name);
            switchButton = itemView.findViewById(R.id.switch_btn);
            myHospitalTag = itemView.findViewById(R.id.my_hs_tag);
        }
    }

    public class HospitalAdapter extends ItemListAdapter<HospitalViewHolder, UserHospitalInfo> {

        @Override
        public void onBindViewHolder(@NonNull HospitalViewHolder holder, int position) {
            final UserHospitalInfo hospital = getItem(position);
            holder.hospitalName.setText(hospital.name);
            // Both views are set in each branch because holders are recycled. A row that showed
            // the switch button may later be rebound to the default hospital and must hide it
            // again. The default hospital gets the tag and no switch button.
            if (hospital.defaultHospital) {
                holder.myHospitalTag.setVisibility(View.VISIBLE);
                holder.switchButton.setVisibility(View.GONE);
            } else {
                holder.myHospitalTag.setVisibility(View.GONE);
                holder.switchButton.setVisibility(View.VISIBLE);
                holder.switchButton.setOnClickListener(view -> onSwitchClicked(hospital, view));
            }
        }

        @NonNull
        @Override
        public HospitalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HospitalViewHolder(inflateView(R.layout.item_user_hospital, parent));
        }

        /**
         * 切换医院按钮点击
         */
        @TrackClick
        private void onSwitchClicked(final UserHospitalInfo hospital, View view) {
            ClickTracker.trackViewOnClick(view);
            // The default flag is checked again here, so only a non-default hospital opens the
            // dialog. Confirming shows the loading indicator and asks the view model to make this
            // hospital's id the default; the outcome reaches onSwitchResult.
            if (!hospital.defaultHospital) {
                showSwitchConfirm(UserHospitalInfoActivity.this, new SimpleAlertDialog.DialogListener() {
                    @Override
                    public boolean onOkClick() {
                        UserHospitalInfoActivity.this.showLoading();
                        UserHospitalInfoActivity.this.viewModel.setDefaultHospital(hospital.id);
                        return super.onOkClick();
                    }
                });
            }
        }
    }
}
