/*
 * Lists recommended vaccination plans, lets the user pick some and submits the chosen plan codes,
 * then reports completion to a host listener. The adapter requests the list, the view model loads
 * it, and the planList observer feeds it back to the adapter. Selection changes return through
 * OperationListener and restyle the add button. Submitting attaches a one-shot observer to the
 * submit result before calling submitPlans, and a success calls the finish listener.
 */
package com.evrodor.doctor.module.cynelin.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.VaccinationPlanData;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.nextplan.ui.RecommendVaccinationPlanAdapter;
import app.share.StatisticsFragment;
import app.router.CynelinRouter;
import app.util3.ToastUtils;
import app.cynelin.viewmodel.VaccinationPlanBatchViewModel;

import java.util.List;

public class RecommendVaccinationPlanLisFragment extends StatisticsFragment implements RecommendVaccinationPlanAdapter.OperationListener {
    /**
     * Called after a successful submit; when it is null, a success has no visible effect here.
     */
    public OnAddRecommendVaccinationPlanFinishListener finishListener;
    public RecommendVaccinationPlanAdapter adapter;
    public RoundRectTextView addButton;
    public TextView planCountView;
    public VaccinationPlanBatchViewModel viewModel;

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        getHostActivity().setTitle(R.string.expert_recommendation_list);
        planCountView = contentView.findViewById(R.id.plan_count);
        // The view model is created through an AndroidViewModelFactory with the application
        // instance, scoped to this fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2()))
                .get(VaccinationPlanBatchViewModel.class);
        PtrLazyListView listView = contentView.findViewById(R.id.ptr_lazy_list_view);
        EmptyView emptyView = contentView.findViewById(R.id.empty_view);

        addButton = contentView.findViewById(R.id.add_btn);
        addButton.setOnClickListener(v -> onAddClicked(v));

        adapter = new RecommendVaccinationPlanAdapter();
        // The loader ignores page numbers and always reloads the whole list, so the large page
        // size lets the full list arrive as a single page.
        adapter.setPageSize(999);
        listView.setAdapter(adapter);
        adapter.setLoadRequestListener((type, pageNo, pageSize) -> onLoadMore(type, pageNo, pageSize));
        viewModel.getPlanList().observe(this, data -> onPlanListLoaded(data));
        adapter.setOperationListener(this);
        adapter.setEmptyView(emptyView);
        adapter.refresh();
    }

    @TrackClick
    private void onAddClicked(View view) {
        ClickTracker.trackViewOnClick(view);
        // Nothing is submitted when no plan is selected; the toast asks the user to choose one.
        if (adapter.getSelectedPlanCodes().size() == 0) {
            ToastUtils.showShortToastRes(R.string.please_choose_vaccine_to_plan);
            return;
        }
        // A new observer is attached on every submit, tied to the host activity's lifecycle. It
        // skips the result already held from an earlier submit and removes itself after the first
        // new result, whether it succeeded or failed.
        final DMutableLiveData.Data<Void> previousResult = viewModel.getSubmitResult().getValue();
        viewModel.getSubmitResult().observe(getHostActivity(), new Observer<DMutableLiveData.Data<Void>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Void> voidData) {
                if (voidData == previousResult) {
                    return;
                }
                viewModel.getSubmitResult().removeObserver(this);
                if (voidData.isSuccess()) {
                    // 结果成功
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                } else {
                    ToastUtils.showShortToast(voidData.getErrorMsg());
                }
            }
        });
        // previousResult was captured before this call, so the result this submission produces is
        // a different object and is the one the observer acts on.
        viewModel.submitPlans(adapter.getSelectedPlanCodes());
    }

    private void onLoadMore(LoadType type, int pageNo, int pageSize) {
        // Type, page number and size are ignored; every request reloads the full list.
        viewModel.loadPlanList();
    }

    private void onPlanListLoaded(DMutableLiveData.Data<List<VaccinationPlanData>> data) {
        if (data.isSuccess()) {
            // The loading indicator is hidden only on success; a failure goes to the adapter's
            // pull error view instead.
            hideLoading();
            // In this file the count view is only ever made visible, never hidden, so it stays
            // shown once a non-empty list has loaded.
            if (data.getData() != null && data.getData().size() > 0) {
                planCountView.setVisibility(View.VISIBLE);
            }
            adapter.onPullLoaded(data.getData());
        } else {
            adapter.showPullError(data.getErrorMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_vaccination_plan_list;
    }

    @Override
    public void onSelectionChanged(List<String> chooseList) {
        // The add button takes the theme style while at least one plan is selected and loses its
        // border style when none are.
        if (chooseList.size() > 0) {
            addButton.applyThemeStyle();
        } else {
            addButton.clearBorderStyle();
        }
    }

    @Override
    public void onPlanSelected(VaccinationPlanData plan) {
        // Opens the plan's detail screen by its planCode, passing false as the third argument.
        CynelinRouter.openPlanDetailEditable(getHostActivity(), plan.planCode, false);
    }

    public void setOnAddFinishListener(OnAddRecommendVaccinationPlanFinishListener l) {
        finishListener = l;
    }

    public interface OnAddRecommendVaccinationPlanFinishListener {
        void onFinish();
    }
}
