/*
 * Keeps one shared instance that asks the server for the newest version and starts downloading it.
 * checkVersion caches the last successful answer for five minutes and reports it through the
 * callback, and download picks a downloader, falling back from DownloadManagerUpgrader to
 * OkHttpUpgrader when starting throws.
 */
package com.evrodor.doctor.module.base.service.upgrade;

import android.text.TextUtils;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.model.NewVersionInfo;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.upgrade.param.VersionCheckParam;

import app.util3.ToastUtils;

public class UpgradeManager {

    public NewVersionInfo newVersionInfo;

    /**
     * Read once at construction and compared against the server buildId; stays 0 if reading fails,
     * so any positive buildId then counts as newer.
     */
    public int currentBuildId;

    /**
     * Set only on a successful check; errors leave it and the cached answer unchanged.
     */
    public long lastCheckTime;

    public UpgradeDownloader upgrader;


    public static UpgradeManager instance;

    public static synchronized UpgradeManager getInstance() {
        if (instance == null) {
            instance = new UpgradeManager();
        }
        return instance;
    }


    public UpgradeManager() {
        try {
            currentBuildId = DoctorApp.getInstance3().getPluginManager().getVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void checkVersion(final DataCallback<NewVersionInfo> callback, boolean force) {
        // a cached result is reused for five minutes unless a check is forced
        if (force || newVersionInfo == null || System.currentTimeMillis() - lastCheckTime >= 1000 * 60 * 5) {
            VersionCheckParam param = new VersionCheckParam();
            param.buildId = DoctorApp.getInstance3().getPluginManager().getVersionCode();
            UpgradeServiceFactory.getUpgradeService().checkVersion(param).enqueue(new BaseCallBack<NewVersionInfo>() {

                @Override
                public void onError(ResponseThrowable responseThrowable) {
                    super.onError(responseThrowable);
                    if (callback == null) {
                        return;
                    }
                    callback.onError(responseThrowable.code, responseThrowable.errorMsg);
                }

                @Override
                public void onSuccess(Result<NewVersionInfo> result) {
                    UpgradeManager.this.lastCheckTime = System.currentTimeMillis();
                    // A null data value is stored too, which makes the next call query again.
                    UpgradeManager.this.newVersionInfo = result.getData();
                    if (callback == null) {
                        return;
                    }
                    if (newVersionInfo != null && currentBuildId < newVersionInfo.buildId) {
                        callback.onSuccess(newVersionInfo);
                    } else {
                        // Code -100 tells the callback there is nothing newer, whether the answer
                        // is null or its buildId is not above currentBuildId.
                        callback.onError("-100", "已是最新版本");
                    }
                }
            });
        } else {
            if (callback != null) {
                if (newVersionInfo != null && currentBuildId < newVersionInfo.buildId) {
                    callback.onSuccess(newVersionInfo);
                } else {
                    callback.onError("-100", "已是最新版本");
                }
            }
        }

    }

    /**
     * 下载最新apk
     */
    public void download(final String downloadUrl, final String title) {
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShortToastRes(R.string.app_download_url_error);
            return;
        }
        try {
            // The downloader is made once and reused across calls.
            if (upgrader == null) {
                upgrader = new DownloadManagerUpgrader();
            }
            upgrader.startDownload(downloadUrl, title);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Only an exception from DownloadManagerUpgrader switches, and the field keeps
                // OkHttpUpgrader for every later download; an exception from OkHttpUpgrader is
                // only logged.
                if (upgrader instanceof DownloadManagerUpgrader) {
                    upgrader = new OkHttpUpgrader();
                    upgrader.startDownload(downloadUrl, title);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
