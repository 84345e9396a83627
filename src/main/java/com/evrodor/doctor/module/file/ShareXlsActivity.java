/*
 * Shows a spreadsheet file's name, date and description from intent extras and lets the user share
 * it through the system chooser. A uri beginning with "/" is taken as a local file that can be
 * shared at once if it exists. Any other uri is downloaded first with FileDownloader, showing
 * progress. Only after a file is ready does the confirm button switch from its download/retry
 * listener to the share listener. toShareUri turns the file into a Uri another app can read.
 */
package com.evrodor.doctor.module.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.rey.material.widget.ProgressView;
import com.evrodor.common.util.DateUtil;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;

import app.util3.ToastUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.zendezo.DownloadListener;
import net.zendezo.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Objects;

/**
 * 分享统计表格页面。
 * 需要传递的参数：
 * <ul>
 * <li>标题：{@code title}</li>
 * <li>描述：{@code des}</li>
 * <li>文件地址：{@code uri}，如果不是以"/"开头的本地路径，则是远程地址，需要先下载，之后才能分享</li>
 * <li>文件名：{@code file_name}，表格文件的名字，不带后缀，可选</li>
 * <li>文件日期：{@code file_date}，表格文件的生成日期，可选</li>
 * </ul>
 */
@Route(path = "/statistics/activity/share_xls")
public class ShareXlsActivity extends ActionBarActivity {

    public View progressLayout;
    public TextView progressTitleView;
    public TextView progressTextView;
    public ProgressView progressBar;
    public RoundRectTextView confirmButton;

    /**
     * Holds the local file, or the download result once ready; the share listener needs it to be
     * non-null.
     */
    public File downloadedFile;
    public String fileUri;
    public String fileName;
    public String fileDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_xls);

        String title = getIntent().getStringExtra("title");
        String des = getIntent().getStringExtra("des");
        fileUri = getIntent().getStringExtra("uri");
        fileName = getIntent().getStringExtra("file_name");
        fileDate = getIntent().getStringExtra("file_date");

        setTitle(title);

        TextView tvFileName = (TextView) findViewById(R.id.file_name);
        TextView tvDate = (TextView) findViewById(R.id.file_date);
        TextView tvTip = (TextView) findViewById(R.id.tip);

        progressLayout = findViewById(R.id.progress_layout);
        progressTitleView = (TextView) findViewById(R.id.progress_title);
        progressTextView = (TextView) findViewById(R.id.progress_text);
        progressBar = (ProgressView) findViewById(R.id.progress_bar);

        tvTip.setText(des);
        confirmButton = (RoundRectTextView) findViewById(R.id.confirm_btn);

        // With no uri, only the title and description are set; the confirm button is neither shown
        // here nor given a listener.
        if (TextUtils.isEmpty(fileUri)) {
            return;
        }

        if (fileUri.startsWith("/")) {
            // 本地文件
            downloadedFile = new File(fileUri);
            // A local path that is missing or is a directory leaves the button unshown and without
            // a listener, so nothing can be shared.
            if (downloadedFile.exists() && downloadedFile.isFile()) {
                confirmButton.setVisibility(View.VISIBLE);
                if (fileName == null) {
                    // The name is cut at the first ".xls", so "report.xls" becomes "report" and
                    // "a.xlsx" becomes "a"; a name without it is kept whole.
                    int xlsIndex = downloadedFile.getName().indexOf(".xls");
                    fileName = xlsIndex >= 0 ? downloadedFile.getName().substring(0, xlsIndex) : downloadedFile.getName();
                }
                if (fileDate == null) {
                    // Without a date extra, the file's last-modified time is shown as "yyyy.MM.dd
                    // HH:mm".
                    String dateString = DateUtil.formatMillis(new Date(downloadedFile.lastModified()).getTime(), "yyyy.MM.dd HH:mm");
                    fileDate = dateString;
                }
                tvFileName.setText(fileName);
                tvDate.setText(fileDate);

                confirmButton.setText(R.string.share);
                confirmButton.setOnClickListener(shareClickListener);

            }
        } else {
            // 远程文件
            tvFileName.setText(fileName);
            tvDate.setText(fileDate);

            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(R.string.download_click);
            confirmButton.setOnClickListener(retryClickListener);
        }
    }

    public final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @TrackClick
        @Override
        public void onClick(View v) {
            ClickTracker.trackViewOnClick(v);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the receiving app read the content Uri produced by toShareUri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("application/vnd.ms-excel");
            intent.putExtra(Intent.EXTRA_STREAM, toShareUri(downloadedFile));
            startActivity(Intent.createChooser(intent, "分享文件"));
        }
    };

    public final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @TrackClick
        @Override
        public void onClick(View v) {
            ClickTracker.trackViewOnClick(v);
            startDownload(fileUri);
        }
    };

    public final void startDownload(String uri) {
        // Removing the listener while downloading stops taps from starting a second download; the
        // callbacks below attach a new one.
        confirmButton.setOnClickListener(null);
        confirmButton.clearBorderStyle();
        progressLayout.setVisibility(View.VISIBLE);
        progressTitleView.setText(R.string.downloading);
        FileDownloader downloader = new FileDownloader();
        String date = fileDate;
        if (date == null) {
            date = DateUtil.getNowDateTime();
        }
        // The saved file is named "<fileName>-<date>.xls", and the current date-time is used when
        // no date extra was given.
        downloader.download(String.format("%s-%s.xls", fileName, date), uri, new DownloadListener() {

            @Override
            public void onProgress(long current, long total, boolean done) {
                // For example, 512 of 2048 bytes gives 25, shown as a 0.25 bar fraction and as 25
                // in the percentage text.
                int percentage = (int) ((((float) current) / total) * 100);
                progressBar.setProgress(percentage / 100f);
                progressTextView.setText(ResUtils.getFormattedString(R.string.percentage, percentage));
            }

            @Override
            public void onFileReady(File file) {
                downloadedFile = file;
                progressTitleView.setText(R.string.download_ok);
                confirmButton.setText(R.string.share);
                confirmButton.setOnClickListener(shareClickListener);
                confirmButton.applyThemeStyle();
            }

            @Override
            public void onError(IOException e) {
                e.printStackTrace();
                progressTitleView.setText(R.string.download_fail);
                // The button goes back to the download label and listener, so the user can retry
                // the same uri.
                confirmButton.setText(R.string.download_click);
                confirmButton.setOnClickListener(retryClickListener);
                confirmButton.clearBorderStyle();
                ToastUtils.showShortToastRes(R.string.download_fail);
            }
        });
    }

    public static Uri toShareUri(File file) {
        Objects.requireNonNull(file);

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(DoctorApp.getInstance(),
                    DoctorApp.getInstance().getPackageName() + ".download.FileProvider",
                    file);
        } else {
            fileUri = Uri.fromFile(file);
        }

        return fileUri;
    }
}
