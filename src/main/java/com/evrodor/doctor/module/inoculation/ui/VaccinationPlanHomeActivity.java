/*
 * Decides what the vaccination plan home shows, as a chain of view-model requests started from
 * onCreate. The open-type request comes first. A failure or open type 1 leads to loading the plan
 * list, while any other type shows the mode fragment and loads plan tips. A non-empty plan list
 * shows the list fragment. An empty list shows the empty fragment plus a skip button, both of
 * which navigate onward and finish. A failed plan list request shows its error on the empty view.
 * Activity results are passed on to every attached fragment.
 */
package com.evrodor.doctor.module.inoculation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import tracking.ClickTracker;
import com.evrodor.doctor.module.base.ui.BaseFragment;
import com.app.doctor.module.base.navigation.NavigationHelper;
import com.app.doctor.module.base.widget.ActionButton;
import com.app.doctor.module.inoculation.ui.VaccinationPlanEmptyFragment;
import com.app.doctor.module.inoculation.ui.VaccinationPlanListFragment;
import com.app.doctor.module.inoculation.ui.VaccinationPlanModeFragment;
import com.app.doctor.module.inoculation.ui.dialog.PlanTipsDialog;
import com.app.doctor.module.inoculation.viewmodel.VaccinationPlanHomeViewModel;
import com.evrodor.bigdata.sdk.SensorsDataInstrumented;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.GetOpenTypeData;
import com.evrodor.doctor.module.base.model.ObmetixPlanTipsData;
import com.evrodor.doctor.module.base.service.cynelin.model.VaccinationPlanListDataModel;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.io.Serializable;

@Route(path = "/cynelin/activity/plan_home")
public class VaccinationPlanHomeActivity extends ActionBarActivity {

    /**
     * Set to loading in onCreate and switched to an error status only when the plan list request
     * fails.
     */
    private EmptyView emptyView;

    /**
     * A static route to showFragment, used from inside the anonymous Observer, where `this` is not
     * the activity. It returns the fragment that was shown.
     */
    public static BaseFragment addFragment(VaccinationPlanHomeActivity activity, int containerViewId, Class cls, Bundle bundle) {
        return activity.showFragment(containerViewId,cls,bundle);
    }

    /**
     * Action listener for the empty fragment. It does the same as onSkipClick, but without click
     * tracking.
     */
    private void onSkipPlan() {
        NavigationHelper.navigateNext(this);
        finish();
    }

    /**
     * Handler for the action-bar skip button added when the plan list is empty.
     */
    @SensorsDataInstrumented
    private void onSkipClick(View v) {
        NavigationHelper.navigateNext(this);
        finish();
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * A non-null list with at least one plan shows the list fragment, and a null or empty list
     * shows the empty fragment. The model is passed under "data" through a Serializable cast, so
     * it must implement Serializable or the cast throws at runtime.
     */
    private void onPlanListLoaded(DMutableLiveData.Data<VaccinationPlanListDataModel> data) {
        if (data.isSuccess()) {
            if (data.getData().planList != null && data.getData().planList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) data.getData());
                showFragment(R.id.content_frame, VaccinationPlanListFragment.class, bundle);
            } else {
                showFragment(R.id.content_frame, VaccinationPlanEmptyFragment.class, new Bundle()).setOnActionListener(this::onSkipPlan);
                // The action-bar skip button and the empty fragment's action lead to the same
                // navigation.
                addActionButton(new ActionButton(getString(R.string.skip), ContextCompat.getColor(this, R.color.color_dark_green), false, view -> onSkipClick(view)));
            }
        } else {
            emptyView.setErrorStatus(data.getErrorMsg());
        }
    }

    /**
     * The tips dialog appears only on success with non-null data. Tips are requested only on the
     * path where the open type is not 1.
     */
    private void onPlanTipsLoaded(DMutableLiveData.Data<ObmetixPlanTipsData>  data) {
        if (data.isSuccess() && data.getData() != null) {
            PlanTipsDialog comboOpenClinicTipDialog = new PlanTipsDialog(this);
            comboOpenClinicTipDialog.setData(data.getData());
            comboOpenClinicTipDialog.show();
        }
    }

    /**
     * Every fragment sees every request code, so each one must ignore codes it did not issue.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hands back handling to the base class's performBack instead of the default behaviour.
     */
    @Override
    public void onBackPressed() {
        performBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_plan_home);
        this.emptyView = findViewById(R.id.home_empty_view);
        final VaccinationPlanHomeViewModel viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2())).get(VaccinationPlanHomeViewModel.class);
        // Shows the loading state before any request is made. Only a plan list failure changes it
        // here.
        this.emptyView.setLoadingStatus();
        viewModel.getPlanListData().observe(this, data -> onPlanListLoaded(data));
        viewModel.getOpenTypeData().observe(this, new Observer<DMutableLiveData.Data<GetOpenTypeData>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<GetOpenTypeData> getOpenTypeDataData) {
                if (getOpenTypeDataData.isSuccess()) {
                    // Open type 1 goes straight to the plan list. Any other successful type shows
                    // the mode fragment and then requests tips.
                    if (getOpenTypeDataData.getData().openType == 1) {
                        viewModel.loadPlanList();
                    } else {
                        Bundle bundle = new Bundle();
                        addFragment(VaccinationPlanHomeActivity.this, R.id.content_frame, VaccinationPlanModeFragment.class, bundle);
                        viewModel.loadPlanTips();
                    }
                } else {
                    // If the open type cannot be read, the screen falls back to the plan list.
                    viewModel.loadPlanList();
                }
            }
        });
        viewModel.getPlanTipsData().observe(this, data -> onPlanTipsLoaded(data));
        // Starts the chain. Every later request is triggered from the open-type observer.
        viewModel.loadOpenType();
    }
}
