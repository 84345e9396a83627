/*
 * Shows a paged list of notice records for one notice type read from the fragment arguments, and
 * lets the user export a record as a spreadsheet file or mark it. The adapter asks for pages
 * through its load listener, which remembers the load type and calls the view model. The records
 * observer then hands each result back to the adapter with that remembered type. Export, mark and
 * server-time requests follow the same path: a view-model call, then an observer that updates the
 * adapter or shows a toast. setupViews runs once, from onContentViewCreated.
 */
package com.evrodor.doctor.module.cynelin.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evrodor.common.util.DateUtil;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.common.widget.list.LoadType;
import com.evrodor.common.widget.list.OnLoadRequestListener;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.entity.SystemTimeEntity;
import com.evrodor.doctor.module.base.model.NextPlanNoticeRecord;
import com.evrodor.doctor.module.base.service.cynelin.model.NoticeDownloadFileModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.nextplan.ui.OverdueNoticeRecordAdapter;
import analytics.event.EventPacket;
import app.share.StatisticsFragment;
import app.router.ShareXlsRouter;
import app.util3.ToastUtils;
import app.reminder3.VaccinationTypes;
import app.cynelin.viewmodel.NoticeListViewModel;

import java.util.Date;
import java.util.List;

public class NextPlanNoticeRecordsFragment extends StatisticsFragment {
    /**
     * Load type of the most recent page request, which the records observer passes back with the
     * result so the adapter applies it as the matching kind of load. Each request overwrites it,
     * so it only reflects the latest request.
     */
    public LoadType listType;
    public static final String noticeTypeKey = "notice_type_key";
    public int noticeType;
    public NoticeListViewModel viewModel;
    /**
     * Record whose mark request is in flight: set in onRevoke and read when the mark result
     * arrives. A second onRevoke before the first result replaces it.
     */
    public NextPlanNoticeRecord record;

    public final void setupViews() {
        Bundle args = getArguments();
        // An absent key yields Bundle.getInt's default of 0 as the notice type.
        noticeType = args.getInt(noticeTypeKey);

        EventPacket.obtainWithFragment("noticerecord_s", this)
                .type(VaccinationTypes.toCodeFromId(noticeType)).send();

        // The view model is scoped to this fragment, so its LiveData and the observers below share
        // the fragment's lifecycle.
        viewModel = new ViewModelProvider(this).get(NoticeListViewModel.class);

        EmptyView emptyView = rootView.findViewById(R.id.empty_view);
        LazyListView listView = rootView.findViewById(R.id.lazy_list);
        final OverdueNoticeRecordAdapter adapter = new OverdueNoticeRecordAdapter(noticeType);
        listView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setPageSize(20);

        viewModel.getNoticeRecords().observe(this, new Observer<DMutableLiveData.Data<List<NextPlanNoticeRecord>>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<List<NextPlanNoticeRecord>> listData) {
                if (listData.isSuccess()) {
                    adapter.dispatchLoadResult(listType, listData.getData());
                } else {
                    adapter.showLoadError(listType, listData.getErrorMsg());
                }
            }
        });

        viewModel.getDownloadFile().observe(this, this::showDownloadResult);

        viewModel.getMarkResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Boolean> booleanData) {
                if (booleanData.isSuccess()) {
                    Boolean data = booleanData.getData();
                    if (data != null && data) {
                        if (record != null) {
                            // On a true result the kept record's status is set to 3 in place, and
                            // only its row is redrawn, found with indexOfItem, instead of
                            // reloading the list.
                            record.noticeStatus = 3;
                            adapter.notifyItemChanged(adapter.indexOfItem(record));
                        }
                    }
                } else {
                    ToastUtils.showShortToast(booleanData.getErrorMsg());
                }
            }
        });
        viewModel.getSystemTime().observe(this, new Observer<DMutableLiveData.Data<SystemTimeEntity>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<SystemTimeEntity> systemTimeEntityData) {
                // Only the diffTime of a successful, non-null result reaches the adapter; a
                // failure is ignored without a toast, unlike the other observers.
                if (systemTimeEntityData.isSuccessDataNotNull()) {
                    SystemTimeEntity data = systemTimeEntityData.getData();
                    if (data != null) {
                        adapter.setDiffTime(data.diffTime);
                    }
                }
            }
        });
        adapter.setLoadRequestListener(new OnLoadRequestListener() {
            @Override
            public void onLoadRequested(LoadType type, int pageNo, int pageSize) {
                listType = type;
                // pageSize is not forwarded; the view model receives only the notice type and the
                // page number.
                viewModel.loadNoticeRecords(noticeType, pageNo);
            }
        });
        adapter.setListener(new OverdueNoticeRecordAdapter.OverdueNoticeListener() {
            @Override
            public void onExport(NextPlanNoticeRecord record) {
                // The loading indicator shown here is hidden in showDownloadResult on both success
                // and failure.
                NextPlanNoticeRecordsFragment.this.showLoading();
                viewModel.loadDownloadFile(record.id);
                EventPacket.obtainPlain("export_excel_c").type(VaccinationTypes.toCodeFromId(noticeType)).send();
            }

            @Override
            public void onRefresh() {
                // Items are cleared and the view redrawn before refresh, so stale rows are gone
                // while the first page reloads.
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
                adapter.refresh();
            }

            @Override
            public void onRevoke(NextPlanNoticeRecord record) {
                NextPlanNoticeRecordsFragment.this.record = record;
                viewModel.markNoticeRead(record.id);
            }
        });
        // Every observer and listener is registered before this first refresh, so the first page's
        // result finds its observer and listType already set.
        adapter.refresh();
        viewModel.loadSystemTime();
    }

    /**
     * The raw Data type is why the payload is cast to NoticeDownloadFileModel. On success the
     * share screen gets the file URL and name plus the current local time in the pattern
     * yyyy.MM.dd HH:mm; on failure the error message is toasted.
     */
    private void showDownloadResult(DMutableLiveData.Data result) {
        hideLoading();
        if (result.isSuccessDataNotNull()) {
            NoticeDownloadFileModel file = (NoticeDownloadFileModel) result.getData();
            if (file != null) {
                ShareXlsRouter.openShareXls(getContext(), getResources().getString(R.string.download_record_title),
                        getResources().getString(R.string.download_record_desc),
                        file.url, file.fileName, DateUtil.formatDate(new Date(), "yyyy.MM.dd HH:mm"));
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMsg());
        }
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);

        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_next_plan_overdue_notice_records;
    }
}
