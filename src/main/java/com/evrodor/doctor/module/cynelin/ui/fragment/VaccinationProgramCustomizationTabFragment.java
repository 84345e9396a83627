/*
 * Shows one tab of program customization records, loaded 20 per page and filtered by an order
 * status from the arguments and by a document name set from the parent's search. Each adapter load
 * request records its type and page number, then fetchPage calls the view model. The programList
 * observer hands the result back through showDataList with that recorded type. An empty first page
 * instead shows an empty view whose action opens the service-card screen.
 */
package com.evrodor.doctor.module.cynelin.ui.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.common.widget.list.OnLoadRequestListener;
import com.evrodor.common.widget.list.PtrLazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.VaccinationProgramCustomizationData;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.nextplan.ui.VaccinationProgramCustomizationAdapter;
import app.share.StatisticsFragment;
import app.router.MineRouter;
import app.cynelin.viewmodel.ProgramCustomizationViewModel;

import java.util.ArrayList;
import java.util.List;

public class VaccinationProgramCustomizationTabFragment extends StatisticsFragment {

    public static final String orderStatusKey = "key_order_status";

    public static final int PAGE_SIZE = 20;
    /**
     * listType and currentPage hold the latest load request, and onDataLoaded reads them to decide
     * how to apply the result.
     */
    public LoadType listType;
    public int currentPage;

    public int orderStatus;
    public VaccinationProgramCustomizationAdapter adapter;
    public ProgramCustomizationViewModel viewModel;
    /**
     * Starts as an empty string, and that is what each load sends until setDocumentName changes
     * it.
     */
    public String documentName = "";

    public void setDocumentName(String value) {
        this.documentName = value;
        // The adapter is created in onContentViewCreated, so this may only be called after the
        // view exists. The refresh restarts loading with the new name.
        adapter.refresh();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        PtrLazyListView listView = contentView.findViewById(R.id.ptr_lazy_list_view);
        EmptyView emptyView = contentView.findViewById(R.id.empty_view);

        adapter = new VaccinationProgramCustomizationAdapter();
        adapter.setPageSize(PAGE_SIZE);
        listView.setAdapter(adapter);

        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance2()))
                .get(ProgramCustomizationViewModel.class);
        viewModel.getProgramList().observe(this, data -> onDataLoaded(data));
        // orderStatus is read before adapter.refresh below, because every fetchPage sends it along
        // with documentName.
        orderStatus = (int) getArguments().get(orderStatusKey);

        adapter.setLoadRequestListener(new OnLoadRequestListener() {
            @Override
            public void onLoadRequested(LoadType type, int pageNo, int pageSize) {
                listType = type;
                currentPage = pageNo;
                fetchPage(pageNo);
            }
        });
        adapter.setEmptyView(emptyView);
        adapter.refresh();
    }

    private void onDataLoaded(DMutableLiveData.Data<List<VaccinationProgramCustomizationData>> data) {
        if (data.isSuccess()) {
            List<VaccinationProgramCustomizationData> dataList = data.getData();
            // Only an empty first page gets the invite empty view. An empty or null later page is
            // dispatched as it is.
            if (currentPage == 1 && (dataList == null || dataList.size() == 0)) {
                // An empty list is dispatched instead of a possibly null one, so the adapter
                // always receives a list for page 1.
                showDataList(new ArrayList<>());
                adapter.getEmptyView().setErrorActionWithLabel(
                        R.drawable.prompt_empty, getString(R.string.no_vaccination_program_tip),
                        getString(R.string.invite_family_to_program), new View.OnClickListener() {
                            @Override
                            @TrackClick
                            public void onClick(View v) {
                                ClickTracker.trackViewOnClick(v);
                                MineRouter.openServiceCard(getHostActivity());
                            }
                        }
                );
            } else {
                showDataList(data.getData());
            }
        } else {
            adapter.showPullError(data.getErrorMsg());
        }
    }

    public final void fetchPage(int pageNo) {
        // Every page request uses the current documentName and orderStatus, so a name change
        // applies to all pages loaded after it.
        viewModel.loadPrograms(documentName, orderStatus, pageNo);
    }

    public final void showDataList(List<VaccinationProgramCustomizationData> data) {
        adapter.dispatchLoadResult(listType, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vaccination_program_customization;
    }
}
