/*
 * Shows export items in a list, lets the user pick a start and end date for each one, and turns an
 * export click into a server export followed by a file download and share. The adapter reports
 * clicks back through ExportItemListener. Date picks write formatted strings straight into the
 * clicked ExportItem and redraw the list. An export click runs validateTimeRange, then
 * requestExport, which waits once on the view model's export result and hands a successful URL to
 * downloadExportFile. Download progress is written into the same item, so the row shows state
 * without any separate tracking.
 */
package com.evrodor.doctor.module.statistics.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import com.platform.common.util.DateUtils;
import com.platform.common.util.ResourceUtils;
import app.util3.ToastUtils;
import com.platform.client.module.base.share.ShareHelper;
import com.platform.client.module.download.task.DownloadListener;
import com.platform.client.module.download.task.FileDownloader;
import com.platform.client.module.statistics.adapter.ExportListAdapter;
import com.platform.client.module.statistics.adapter.ExportListAdapter.ExportItem;
import com.platform.client.module.statistics.viewmodel.ExportViewModel;

import widget.picker.DatePickerDialog;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/**
 * 描述：数据导出
 */
@Route(path = "/statistics/activity/export_home")
public class ExportHomeActivity extends ActionBarActivity implements ExportListAdapter.ExportItemListener {

    /**
     * Obtained in onCreate; it supplies both the item list (getListResult) and the export result
     * that requestExport waits on.
     */
    private ExportViewModel viewModel;

    private ExportListAdapter adapter;

    /**
     * Created on the first date click and reused afterwards; each use swaps in a new listener, so
     * one dialog serves both start and end picks.
     */
    private DatePickerDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.export_title);
        setContentView(R.layout.view_recycleview);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExportListAdapter();
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);

        // NewInstanceFactory builds ExportViewModel through its no-argument constructor, and the
        // provider scoped to this activity hands back that instance on later get calls.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ExportViewModel.class);
        // The observer is attached before loadList so the loaded list reaches updateList.
        viewModel.getListResult().observe(this, this::updateList);
        viewModel.loadList();
    }

    @Override
    /**
     * 点击导出
     *
     * @param data
     */
    public void onExportClick(ExportItem data) {
        // Empty or reversed ranges stop here with a toast and never reach the view model.
        if (!validateTimeRange(data.startDate, data.endDate)) {
            return;
        }
        requestExport(data);
    }

    @Override
    /**
     * 开始时间选择
     *
     * @param data
     */
    public void onStartDateClick(ExportItem data) {
        // The lambda captures this row's item, so the picked date lands on the row that was
        // clicked.
        showDatePicker(date -> setStartDate(data, date));
    }

    @Override
    /**
     * 结束时间选择
     *
     * @param data
     */
    public void onEndDateClick(ExportItem data) {
        showDatePicker(date -> setEndDate(data, date));
    }

    private boolean validateTimeRange(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtils.show(ResourceUtils.getString(R.string.please_select_start_or_end_time));
            return false;
        }

        // A plain string comparison is enough because both values are zero-padded yyyy-MM-dd text,
        // so a later day always sorts after an earlier one; equal start and end give 0 and pass.
        if (startTime.compareTo(endTime) > 0) {
            ToastUtils.show(ResourceUtils.getString(R.string.start_should_less_end_time));
            return false;
        }
        return true;
    }

    private void updateList(DMutableLiveData.Data<List<ExportItem>> result) {
        adapter.setData(result.getData());
    }

    private void setStartDate(ExportItem item, Calendar calendar) {
        // Stored as text in the form validateTimeRange compares and downloadExportFile parses
        // back.
        item.startDate = DateUtils.format(calendar.getTime(), "yyyy-MM-dd");
        // Only the item object is known, not its position, so every row is redrawn.
        adapter.notifyDataSetChanged();
    }

    private void setEndDate(ExportItem item, Calendar calendar) {
        item.endDate = DateUtils.format(calendar.getTime(), "yyyy-MM-dd");
        adapter.notifyDataSetChanged();
    }

    private void showDatePicker(DatePickerDialog.DateSelectListener listener) {
        if (dialog == null) {
            dialog = new DatePickerDialog(this);
            Calendar calendar = Calendar.getInstance();
            // The limit is set once, when the dialog is created, to that moment, so days after the
            // first opening stay unavailable until the dialog is recreated.
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }
        dialog.setDateSelectListener(listener);
        dialog.show();
    }

    private void downloadExportFile(ExportItem item, String url) {
        FileDownloader downloader = new FileDownloader();
        // Parses the stored yyyy-MM-dd text back into a date and reformats it with a second
        // pattern for the file name and share text.
        String strStartDate= DateUtils.format(DateUtils.parse(item.startDate, "yyyy-MM-dd"), "yyyy\u5e74M\u6708d\u65e5");
        String strEndDate=DateUtils.format(DateUtils.parse(item.endDate, "yyyy-MM-dd"), "yyyy\u5e74M\u6708d\u65e5");
        String dateString =strStartDate+"-"+strEndDate;
        // Colons and spaces in the formatted name become underscores before it is used as the
        // downloaded file's name.
        downloader.download(ResourceUtils.format(R.string.download_mama_file_name, strStartDate, strEndDate).replace(":", "_").replace(" ", "_"), url, new DownloadListener() {
            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done) {
                item.downloading = true;
                // Float division keeps the fraction before scaling, e.g. 512 of 2048 bytes gives
                // 0.25 × 100 = 25.
                item.progress = (int) ((float) currentBytes / contentLength * 100.0F);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(File file) {
                // Both fields are reset before sharing so the row leaves its downloading state.
                item.progress = 0;
                item.downloading = false;
                adapter.notifyDataSetChanged();
                ShareHelper.share(ExportHomeActivity.this, getResources().getString(R.string.export_title), getResources().getString(R.string.share_xls_tip), file.getPath(), getResources().getString(R.string.download_mama_file_name_prefix), dateString);
            }

            @Override
            public void onFailure(IOException e) {
                item.progress = 0;
                item.downloading = false;
                adapter.notifyDataSetChanged();
                ToastUtils.show("下载失败");
            }
        });
    }

    private void requestExport(ExportItem item) {
        P2();
        // A fresh observer per click skips the result already held and removes itself on the next
        // one. Each export result is handled once, and observers do not pile up across clicks.
        final DMutableLiveData.Data<String> previous = viewModel.getExportResult().getValue();
        viewModel.getExportResult().observe(this, new Observer<DMutableLiveData.Data<String>>() {
            @Override
            public void onChanged(DMutableLiveData.Data<String> data) {
                if (data == previous) {
                    return;
                }
                viewModel.getExportResult().removeObserver(this);
                l2();
                // On success the result's data is the download URL; otherwise the view model's
                // error message is shown.
                if (data.isSuccess()) {
                    downloadExportFile(item, data.getData());
                } else {
                    ToastUtils.show(data.getErrorMsg());
                }
            }
        });
        // The request goes out only after the observer is attached, so its result cannot arrive
        // with no one listening.
        viewModel.requestExport(item.id, item.startDate, item.endDate);
    }
}
