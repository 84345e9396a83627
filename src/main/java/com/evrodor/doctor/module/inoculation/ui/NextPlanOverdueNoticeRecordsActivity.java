/*
 * Lists overdue next-dose notice records for a certified user and lets each one be exported and
 * shared or marked as sent. Users whose certification has not passed get a certification dialog
 * and the activity closes before any layout is set. Records come from OverdueNoticeViewModel
 * through the adapter's load-more hook, and the records LiveData feeds either the data or an error
 * into the adapter. Export and mark-sent each snapshot their LiveData's current value first, so an
 * old result is not mistaken for the new one.
 */
package com.evrodor.doctor.module.inoculation.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.common.CommonApp;
import com.evrodor.common.widget.EmptyView;
import com.evrodor.common.widget.list.LazyListView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.NextPlanOverdueNoticeRecord;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import lib.app.common.util.DateUtils;
import app.util3.ToastUtils;
import lib.app.common.widget.list.LazyLoader;
import lib.app.doctor.module.base.account.UserManager;
import lib.app.doctor.module.base.helper.ShareHelper;
import lib.app.doctor.module.base.helper.CertificationChecker;
import lib.app.doctor.module.inoculation.ui.adapter.NoticeAdapter;
import lib.app.doctor.module.inoculation.viewmodel.OverdueNoticeViewModel;

import java.util.Date;

/**
 * 下一针逾期提醒记录列表
 *
 */
@Route(path = "/cynelin/activity/next_plan_overdue_export_list")
public class NextPlanOverdueNoticeRecordsActivity extends ActionBarActivity {

    private OverdueNoticeViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.overdue_notice_records);
        // Checked before setContentView and the view model, so a refused user never gets a list or
        // a load request.
        if (!UserManager.getInstance().getUser().isCertPassed()) {
            CertificationChecker.showCertificationDialog(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_next_plan_overdue_notice_records);

        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(CommonApp.getInstance()))
                .get(OverdueNoticeViewModel.class);

        EmptyView emptyView = findViewById(R.id.empty_view);
        LazyListView lazyListView = findViewById(R.id.lazy_list);
        NoticeAdapter adapter = new NoticeAdapter();
        lazyListView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setPageSize(9999);
        adapter.setOnLoadMoreListener((f, p, ps) -> onLoadMoreRequested(f, p, ps));
        adapter.setOnExportClickListener(record -> exportRecord(record));
        // Error results go to the adapter too, which shows the message instead of the records.
        viewModel.getRecords().observe(this, data -> {
            if (data.isSuccess()) {
                adapter.setData(data.getData());
            } else {
                adapter.showError(data.getErrorMsg());
            }
        });
        adapter.setOnMarkSentClickListener(record -> markNoticeSent(adapter, record));
        adapter.loadFirstPage();
    }

    /**
     * The page arguments are ignored; the view model tracks its own paging.
     */
    private void onLoadMoreRequested(LazyLoader loader, int page, int pageSize) {
        viewModel.loadMore();
    }

    private void exportRecord(NextPlanOverdueNoticeRecord record) {
        showLoading();
        // Drops this activity's earlier export observers first; this one stays attached after its
        // result, so without the removal each export would add another handler.
        viewModel.getExportResult().removeObservers(this);
        final Object stale = viewModel.getExportResult().getValue();
        viewModel.getExportResult().observe(this, data -> {
            // Acts on any value other than the one present before this export, including later
            // exports' results.
            if (data != stale) {
                onExportResult(data);
            }
        });
        viewModel.export(record.id);
    }

    /**
     * On success the returned string is shared with fixed title, description and file-name
     * strings, plus the current time formatted as "yyyy.MM.dd HH:mm". A failed result, or one
     * without data, only shows a toast.
     */
    private void onExportResult(DMutableLiveData.Data<String> data) {
        hideLoading();
        if (data.isSuccessDataNotNull()) {
            ShareHelper.share(
                    this,
                    getResources().getString(R.string.download_record_title),
                    getResources().getString(R.string.download_record_desc),
                    data.getData(),
                    getResources().getString(R.string.download_record_filename),
                    DateUtils.format(new Date(), "yyyy.MM.dd HH:mm"));
        } else {
            ToastUtils.showToast(data.getErrorMsg());
        }
    }

    /**
     * Sends no loading indicator. The row changes only when the result is successful and its data
     * is TRUE.
     */
    private void markNoticeSent(NoticeAdapter adapter, NextPlanOverdueNoticeRecord record) {
        final Object stale = viewModel.getMarkResult().getValue();
        viewModel.getMarkResult().observe(this, new Observer<DMutableLiveData.Data<Boolean>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<Boolean> data) {
                if (data == stale) {
                    return;
                }
                // One-shot observer: removed on the first result delivered for this mark request.
                viewModel.getMarkResult().removeObserver(this);
                if (data.isSuccess()) {
                    if (data.getData() != null && data.getData()) {
                        // Sets the status to 3 in place and redraws that one row, without
                        // reloading the list.
                        record.noticeStatus = 3;
                        int position = adapter.indexOf(record);
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    ToastUtils.showToast(data.getErrorMsg());
                }
            }
        });
        viewModel.markSent(record.id);
    }
}
