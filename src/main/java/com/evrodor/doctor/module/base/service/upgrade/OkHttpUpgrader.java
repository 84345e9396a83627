/*
 * Fallback downloader that fetches the APK with an OkHttp call into a cache file, then installs it
 * if it is a newer build of the same package. A single downloading flag, which ignores the URL,
 * blocks a second start until the callback clears it.
 */
package com.evrodor.doctor.module.base.service.upgrade;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.download.DownloadUtils;
import com.evrodor.common.util.StringUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import util.PermissionUtils;

import app.media.Permissions;

import app.util3.StorageUtils;
import app.util3.ToastUtils;

public class OkHttpUpgrader implements UpgradeDownloader {

    /**
     * Set before the call is enqueued and reset on failure, an error response, missing storage
     * permission, or once the file write ends whether or not it succeeded; callbacks run on an
     * OkHttp background thread.
     */
    public boolean downloading;

    @Override
    public boolean isDownloading(String downloadUrl) {
        return downloading;
    }

    @Override
    public void startDownload(final String downloadUrl, String downloadTitle) {
        if (downloading) {
            return;
        }
        downloading = true;

        ToastUtils.showShortToastRes(R.string.start_download);
        // Timeouts apply per connect, read and write operation, not to the whole transfer, so a
        // slow but steady download is not cut off at 25 seconds.
        OkHttpClient client = new OkHttpClient.Builder().
                connectTimeout(15, TimeUnit.SECONDS).
                writeTimeout(25, TimeUnit.SECONDS).
                readTimeout(25, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(downloadUrl).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloading = false;
                ToastUtils.showShortToast("网络异常,下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    if (PermissionUtils.hasPermissions(DoctorApp.getInstance(), Permissions.getStoragePermissions())) {
                        // The file name is the md5 of the URL, so downloading the same URL again
                        // overwrites the same apk in the cache folder.
                        String fileName = StringUtils.md5(downloadUrl);
                        File file = new File(StorageUtils.getCacheFile("apk"), fileName + ".apk");
                        BufferedSink sink = null;
                        try {
                            // An old file is deleted first and the parent folder created, so the
                            // sink writes a fresh file.
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            sink = Okio.buffer(Okio.sink(file));
                            sink.writeAll(response.body().source());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("下载失败");
                            return;
                        } finally {
                            try {
                                if (sink != null) {
                                    sink.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            response.close();
                            downloading = false;
                        }
                        try {
                            PackageInfo packageInfo = DoctorApp.getInstance().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                            // Example: current versionCode 118 and archive 120 with the same
                            // package name installs; 118, or another package, shows the
                            // already-latest toast; an unparsable archive shows nothing.
                            if (packageInfo != null) {
                                if (DoctorApp.getInstance3().getPluginManager().getPackageName().equals(packageInfo.packageName)
                                        && DoctorApp.getInstance3().getPluginManager().getVersionCode() < packageInfo.versionCode) {
                                    DownloadUtils.installApk(DoctorApp.getInstance(), file);
                                } else {
                                    ToastUtils.showShortToast("已是最新版本，无须升级");
                                }
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    } else {
                        response.close();
                        downloading = false;
                        ToastUtils.showShortToast("无存储权限");
                    }
                } else {
                    response.close();
                    downloading = false;
                    ToastUtils.showShortToast("下载失败");
                }
            }
        });
    }
}
