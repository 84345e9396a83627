/*
 * Decides which vaccination-plan screen to show, starting with loading the open type. Type 1 or a
 * failed request loads the plan list; any other type shows the customization fragment and loads
 * tips. An empty plan list shows recommended plans with a skip button, and a non-empty one shows
 * the plan-list fragment with the data. Tips that load successfully appear in a dialog, and
 * results from started screens are forwarded to every attached fragment.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.GetOpenTypeData;
import com.evrodor.doctor.module.base.model.ObmetixPlanTipsData;
import com.evrodor.doctor.module.base.service.cynelin.model.VaccinationPlanListDataModel;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.doctor.module.cynelin.ui.fragment.RecommendVaccinationPlanLisFragment;
import com.evrodor.doctor.module.cynelin.ui.fragment.VaccinationPlanListFragment;
import com.evrodor.doctor.module.cynelin.ui.fragment.VaccinationProgramCustomizationMainFragment;

import java.io.Serializable;
import java.util.List;

import app.cynelin.viewmodel.VaccinationPlanHomeViewModel;

import app.tip.ButtonConfig;

import app.dialog4.ObmetixPlanTipsDialog;

import app.util2.ColorUtils;

import app.router.CynelinRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
/**
 * 疫苗接种计划首页
 */
@Route(path = "/cynelin/activity/plan_home")
public class VaccinationPlanHomeActivity extends ActionBarActivity {

    public EmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_plan_home);
        emptyView = findViewById(R.id.home_empty_view);
        VaccinationPlanHomeViewModel viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance()))
                .get(VaccinationPlanHomeViewModel.class);
        // The empty view keeps this state unless a failed plan-list load sets its error status.
        emptyView.showEmpty();
        viewModel.getPlanListModel().observe(this, this::onPlanListLoaded);
        viewModel.getOpenTypeData().observe(this, new Observer<DMutableLiveData.Data<GetOpenTypeData>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<GetOpenTypeData> result) {
                if (result.isSuccess()) {
                    // openType 1 leads to loadPlanList and then onPlanListLoaded. Any other value,
                    // such as 2, adds the customization fragment and calls loadTips, which leads
                    // to onPlanTipsLoaded.
                    if (result.getData().openType == 1) {
                        viewModel.loadPlanList();
                    } else {
                        Bundle bundle = new Bundle();
                        getOrCreateFragment(R.id.content_frame, VaccinationProgramCustomizationMainFragment.class, bundle);
                        viewModel.loadTips();
                    }
                } else {
                    // A failed open-type request falls back to the plan list, the same path as
                    // type 1.
                    viewModel.loadPlanList();
                }
            }
        });
        viewModel.getTipsData().observe(this, this::onPlanTipsLoaded);
        viewModel.loadOpenType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to every fragment in the manager, not just the one in content_frame, so
        // whichever fragment started the request can handle it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onPlanListLoaded(DMutableLiveData.Data<VaccinationPlanListDataModel> result) {
        if (result.isSuccess()) {
            // A null list and an empty list are treated alike. Adding a recommended plan then
            // leaves through exitToHome.
            if (result.getData().planList == null || result.getData().planList.size() <= 0) {
                // 展示为推荐列表
                getOrCreateFragment(R.id.content_frame, RecommendVaccinationPlanLisFragment.class, new Bundle())
                        .setOnAddFinishListener(this::exitToHome);
                // The skip button leaves through the same exitToHome path as an added plan.
                getActionButton(new ButtonConfig(getString(R.string.skip),
                        ColorUtils.getColor(this, R.color.theme_color), false,
                        this::onSkipClick));
            } else {
                // 展示自定义接种计划列表
                Bundle bundle = new Bundle();
                // The whole list model is passed to the fragment under "data", so the fragment
                // starts without its own load.
                bundle.putSerializable("data", (Serializable) result.getData());
                getOrCreateFragment(R.id.content_frame, VaccinationPlanListFragment.class, bundle);
            }
        } else {
            emptyView.setErrorStatus(result.getErrorMsg());
        }
    }

    private void onPlanTipsLoaded(DMutableLiveData.Data<ObmetixPlanTipsData> result) {
        // No dialog is shown when the tips request fails or returns no data.
        if (result.isSuccess() && result.getData() != null) {
            ObmetixPlanTipsDialog dialog = new ObmetixPlanTipsDialog(this);
            dialog.setData(result.getData());
            dialog.show();
        }
    }

    @TrackClick
    private void onSkipClick(View v) {
        ClickTracker.trackViewOnClick(v);
        exitToHome();
    }

    /**
     * Opens the plan list route and then closes this screen, so back from the list does not return
     * here.
     */
    private void exitToHome() {
        CynelinRouter.openPlanList(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
