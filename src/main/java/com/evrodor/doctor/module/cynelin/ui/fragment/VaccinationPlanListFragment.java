/*
 * Shows the user's vaccination plans, enforces the maximum plan count supplied with the data, and
 * opens the add, edit and expert-recommendation screens, whose OK results reload the list. Data
 * either comes preloaded in the "data" argument or arrives from the view model through the
 * planList observer. Both routes go through bindPlanData, which stores maxPlanNum, labels the add
 * button, feeds the adapter and rewrites the count header. Deleting asks for confirmation in a
 * dialog, then attaches a one-shot observer to the cancel result before calling cancelPlan, and a
 * success removes the row locally.
 */
package com.evrodor.doctor.module.cynelin.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.VaccinationPlanData;
import com.evrodor.doctor.module.base.service.cynelin.model.VaccinationPlanListDataModel;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.tip.ButtonConfig;
import app.nextplan.ui.VaccinationPlanAdapter;
import app.share.StatisticsFragment;
import app.util2.ColorUtils;
import app.router.CynelinRouter;
import app.util3.ToastUtils;
import app.cynelin.viewmodel.VaccinationPlanOperationViewModel;

import androidx.annotation.Nullable;
import java.util.Locale;

public class VaccinationPlanListFragment extends StatisticsFragment implements VaccinationPlanAdapter.VaccinationPlanClickListener {

    /**
     * The three request codes are distinct, so onActivityResult can tell which screen returned.
     */
    public static final int REQUEST_ADD_PLAN = 5428;
    public static final int REQUEST_EXPERT_RECOMMEND = 5429;
    public static final int REQUEST_EDIT_PLAN = 5425;
    public VaccinationPlanAdapter adapter;
    public VaccinationPlanOperationViewModel viewModel;
    public RoundRectTextView addButton;
    /**
     * Limit from the most recently bound data. It stays 0 until bindPlanData runs, and since
     * getItemCount is never below 0, every add attempt before then hits the limit branch.
     */
    public int maxPlanNum;
    public TextView planCountView;

    @TrackClick
    private void onExpertRecommendClicked(View view) {
        ClickTracker.trackViewOnClick(view);
        CynelinRouter.openRecommendPlanListForResult(getHostActivity(), REQUEST_EXPERT_RECOMMEND);
    }

    @TrackClick
    private void onAddClicked(View v) {
        ClickTracker.trackViewOnClick(v);
        // Adding is refused once the list holds maxPlanNum plans. For example, with maxPlanNum 5
        // and 5 rows, the toast shows the current count of 5 and no screen opens.
        if (adapter.getItemCount() >= maxPlanNum) {
            ToastUtils.showShortToast(String.format(Locale.CHINESE, "当前已有%d套接种方案", adapter.getItemCount()));
            return;
        }
        CynelinRouter.openAddForResult(getHostActivity(), REQUEST_ADD_PLAN);
    }

    private void onLoadMore(LoadType type, int pageNo, int pageSize) {
        // Type, page number and size are ignored; every request reloads the whole list, so a page
        // size of 999 delivers it as one page.
        viewModel.loadPlanList();
    }

    /**
     * Results from both refresh and the view model arrive here; success goes through bindPlanData,
     * just as preloaded argument data does.
     */
    private void onPlanListLoaded(DMutableLiveData.Data<VaccinationPlanListDataModel> data) {
        if (data.isSuccess()) {
            bindPlanData(data.getData());
        } else {
            adapter.showPullError(data.getErrorMsg());
        }
    }

    public final void bindPlanData(VaccinationPlanListDataModel planListDataModel) {
        maxPlanNum = planListDataModel.maxPlanNum;
        // The button label is formatted with the maximum, so it matches the limit that
        // onAddClicked enforces.
        addButton.setText(getResources().getString(R.string.add_vaccination_plan_button, planListDataModel.maxPlanNum));
        adapter.onPullLoaded(planListDataModel.planList);
        // The count is recalculated after onPullLoaded, so it reflects the rows just loaded.
        updatePlanCount();
    }

    public final void updatePlanCount() {
        int planCount = adapter.getItemCount();
        if (planCount > 0) {
            String title = getResources().getString(R.string.plan_count_title, planCount);
            SpannableString string = new SpannableString(title);
            // The colour span starts at index 5 of the formatted title and covers as many
            // characters as the count has digits. For example, a count of 12 gives start 5 and end
            // 7, exclusive, which colours two characters. The resource text must put the number at
            // index 5.
            string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 5, 5 + String.valueOf(planCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            planCountView.setText(string);
            planCountView.setVisibility(View.VISIBLE);
        } else {
            // An empty list hides the header entirely instead of showing a zero count.
            planCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        getHostActivity().setTitle(R.string.vaccination_plan_list_title);

        planCountView = contentView.findViewById(R.id.plan_count);

        VaccinationPlanListDataModel dataModel = null;
        if (getArguments() != null) {
            // A non-null "data" argument lets the first screen show without a request; otherwise
            // the adapter's refresh loads the list.
            dataModel = (VaccinationPlanListDataModel) getArguments().getSerializable("data");
        }
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2()))
                .get(VaccinationPlanOperationViewModel.class);
        PtrLazyListView listView = contentView.findViewById(R.id.ptr_lazy_list_view);
        EmptyView emptyView = contentView.findViewById(R.id.empty_view);

        // The host activity is cast to ActionBarActivity, and its action bar is reset before the
        // expert-recommendation button is added, so buttons from an earlier screen do not remain.
        ActionBarActivity activity = (ActionBarActivity) getHostActivity();
        activity.resetActionBar();
        activity.getActionButton(new ButtonConfig(getString(R.string.expert_recommendation),
                ColorUtils.getColor(getHostActivity(), R.color.theme_color), false, v -> {
            onExpertRecommendClicked(v);
        }));

        addButton = contentView.findViewById(R.id.add_btn);
        addButton.setOnClickListener(v -> onAddClicked(v));
        addButton.applyThemeStyle();

        adapter = new VaccinationPlanAdapter();
        adapter.setPageSize(999);
        listView.setAdapter(adapter);
        adapter.setLoadRequestListener((type, pageNo, pageSize) -> onLoadMore(type, pageNo, pageSize));
        viewModel.getPlanList().observe(this, data -> onPlanListLoaded(data));
        adapter.setOnVaccinationPlanClickListener(this);
        adapter.setEmptyView(emptyView);
        // The adapter and its listeners must already be set up here, because bindPlanData feeds
        // the adapter directly.
        if (dataModel != null) {
            bindPlanData(dataModel);
        } else {
            adapter.refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vaccination_plan_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three request codes lead to the same refresh on RESULT_OK; any other code or result
        // is ignored.
        if (requestCode == REQUEST_ADD_PLAN && resultCode == Activity.RESULT_OK) {
            adapter.refresh();
        } else if (requestCode == REQUEST_EDIT_PLAN && resultCode == Activity.RESULT_OK) {
            adapter.refresh();
        } else if (requestCode == REQUEST_EXPERT_RECOMMEND && resultCode == Activity.RESULT_OK) {
            adapter.refresh();
        }
    }

    @Override
    public void onSelect(VaccinationPlanData plan) {
        // The detail screen is opened for a result with REQUEST_EDIT_PLAN, so an OK return reloads
        // the list.
        CynelinRouter.openPlanDetailForResult(getHostActivity(), plan.planCode, REQUEST_EDIT_PLAN);
    }

    @Override
    public void onDelete(VaccinationPlanData plan) {
        // The confirmation dialog names the plan's title and cannot be closed with the back key;
        // only its buttons dismiss it.
        MessageDialog dialog = (MessageDialog) new MessageDialog.MessageBuilder(getHostActivity())
                .setMessage(getResources().getString(R.string.delete_plan_dialog_content, plan.title))
                .setTitleRes(R.string.delete_plan_title)
                .setOkLabelRes(R.string.delete)
                .setAllowCloseByKeyCodeBack(false)
                .setListener(new SimpleAlertDialog.DialogListener() {
                    @Override
                    public boolean onOkClick() {
                        // The loading indicator is hidden in the observer below once this delete's
                        // result arrives.
                        VaccinationPlanListFragment.this.showLoading();
                        // A fresh observer is attached for each delete and removes itself after
                        // the first result of this delete, whether it succeeded or not.
                        final DMutableLiveData.Data<Void> previousResult = viewModel.getCancelResult().getValue();
                        // The observer is bound to the host activity's lifecycle, not the
                        // fragment's.
                        viewModel.getCancelResult().observe(VaccinationPlanListFragment.this.getHostActivity(),
                                new Observer<DMutableLiveData.Data<Void>>() {
                            @Override
                            public void onChanged(DMutableLiveData.Data<Void> data) {
                                if (data == previousResult) {
                                    return;
                                }
                                hideLoading();
                                viewModel.getCancelResult().removeObserver(this);
                                if (data.isSuccess()) {
                                    // The deleted row is removed locally instead of reloading, and
                                    // the count header is recalculated to match. The swiped-open
                                    // selection goes with it, so the row moving into its place is drawn closed.
                                    adapter.selectionHelper.selectedPosition = -1;
                                    // The row is removed after the selection reset;
                                    // updatePlanCount then hides the header when the list becomes
                                    // empty.
                                    adapter.removeItem(plan);
                                    updatePlanCount();
                                } else {
                                    ToastUtils.showShortToast(data.getErrorMsg());
                                }
                            }
                        });
                        // cancelPlan runs after the observer is registered and after
                        // previousResult is captured, so this delete's result is told apart by
                        // identity.
                        viewModel.cancelPlan(plan.planCode);
                        return super.onOkClick();
                    }
                }).build();
        dialog.show();
    }
}
