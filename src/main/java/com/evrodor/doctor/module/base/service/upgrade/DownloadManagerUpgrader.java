/*
 * Downloads the upgrade APK through the com.download DownloadManager and stores each download id
 * in PrefixedPrefs under the md5 of its URL. startDownload asks isDownloading first, which finds
 * that id's record and resumes a pending or running download; a finished archive that is a newer
 * build of the same package is installed, and anything else is removed and enqueued again.
 * enqueueDownload removes the earlier source-3 downloads before queueing the new request and
 * storing its id.
 */
package com.evrodor.doctor.module.base.service.upgrade;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.download.DownloadManager;
import com.download.DownloadUtils;
import com.evrodor.common.util.StringUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

import java.io.File;

import app.prefs.PrefixedPrefs;
import app.util3.ToastUtils;

public class DownloadManagerUpgrader implements UpgradeDownloader {

    /**
     * Both stay null if the constructor catches an exception, and startDownload then throws when
     * it uses them, which UpgradeManager.download answers by switching to OkHttpUpgrader.
     */
    public DownloadManager downloadManager;
    /**
     * Maps the md5 of a download URL to its download id; -1 is the read default for no stored
     * download.
     */
    public PrefixedPrefs downloadIds;

    public DownloadManagerUpgrader() {
        try {
            downloadManager = new DownloadManager(DoctorApp.getInstance().getContentResolver(), DoctorApp.getInstance3().getPluginManager().getPackageName());
            downloadIds = new PrefixedPrefs("UpgradeManager");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isDownloading(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return false;
        }
        // Keys are the same md5 that enqueueDownload writes, so only the exact same URL string
        // matches.
        String md5Url = StringUtils.md5(downloadUrl);
        long downloadId = downloadIds.getLong(md5Url, -1);
        if (downloadId != -1) {
            DownloadRecord record = getDownloadRecord(downloadId);
            if (record == null) {
                return false;
            }
            int status = record.status;
            if (DownloadManager.Downloads.isStatusPending(status) || DownloadManager.Downloads.isStatusRunning(status)) {
                // Answering true also resumes the pending or running download, so this check has a
                // side effect.
                downloadManager.resumeDownload(downloadId);
                return true;
            }
        }
        return false;
    }


    @Override
    public void startDownload(String downloadUrl, String downloadTitle) {
        if (isDownloading(downloadUrl)) {
            ToastUtils.showShortToastRes(R.string.app_is_downloading);
            return;
        }
        ToastUtils.showShortToastRes(R.string.start_download);
        String md5Url = StringUtils.md5(downloadUrl);
        long downloadId = downloadIds.getLong(md5Url, -1);
        if (downloadId != -1) {
            boolean installStarted = false;
            DownloadRecord record = getDownloadRecord(downloadId);
            if (record != null) {
                if (DownloadManager.Downloads.isStatusPending(record.status) || DownloadManager.Downloads.isStatusRunning(record.status)) {
                    return;
                } else if (DownloadManager.Downloads.isStatusSuccess(record.status) && record.path != null) {
                    try {
                        PackageInfo packageInfo = DoctorApp.getInstance().getPackageManager().getPackageArchiveInfo(record.path, PackageManager.GET_ACTIVITIES);
                        if (packageInfo != null && DoctorApp.getInstance3().getPluginManager().getPackageName().equals(packageInfo.packageName)) {
                            // Example: current versionCode 118 and archive 120 installs the file;
                            // 118 or lower falls through to removal and a fresh download.
                            if (DoctorApp.getInstance3().getPluginManager().getVersionCode() < packageInfo.versionCode) {
                                DownloadUtils.installApk(DoctorApp.getInstance(), new File(record.path));
                                installStarted = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A failed, missing, unparsable or not newer download is removed and fetched again.
            if (!installStarted) {
                removeDownload(downloadId);
                enqueueDownload(downloadUrl, downloadTitle);
            }
        } else {
            enqueueDownload(downloadUrl, downloadTitle);
        }
    }


    /**
     * Queries the downloads provider directly instead of downloadManager.query and removes each
     * row whose source is 3, the value enqueueDownload sets; errors are only logged.
     */
    public final void clearUpgradeRecords() {
        Cursor cursor = null;
        try {
            // source 3 marks downloads started by the upgrader
            cursor = DoctorApp.getInstance().getContentResolver().query(DownloadManager.Downloads.CONTENT_URI, null,
                    "(source=3)", null, null);
            if (cursor != null) {
                // On an empty cursor isAfterLast is already true, so the loop body never runs.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    downloadManager.remove(id);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * Returns null for id -1, no matching row, or a cursor error; otherwise the status, plus a
     * path only for a successful download whose file exists as a regular file.
     */
    public final DownloadRecord getDownloadRecord(long downloadId) {
        if (downloadId == -1) {
            return null;
        }
        DownloadRecord record = null;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                record = new DownloadRecord();
                int statusIndex = cursor.getColumnIndex("status");
                int pathIndex = cursor.getColumnIndex("_data");
                record.status = cursor.getInt(statusIndex);
                if (DownloadManager.Downloads.isStatusSuccess(record.status)) {
                    String path = cursor.getString(pathIndex);
                    if (isValidFile(path)) {
                        record.path = path;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            record = null;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        return record;
    }


    public final boolean isValidFile(String path) {
        if (path != null) {
            File file = new File(path);
            return file.exists() && file.isFile();
        }
        return false;
    }


    public final void removeDownload(long downloadId) {
        downloadManager.remove(downloadId);
    }

    /**
     * Older upgrade downloads are removed first, then the new id is stored under the URL's md5 for
     * isDownloading and startDownload to find.
     */
    public final void enqueueDownload(String downloadUrl, String downloadTitle) {
        clearUpgradeRecords();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setPackageName(DoctorApp.getInstance3().getPluginManager().getPackageName());
        request.setTitle(String.format("%s更新包", DoctorApp.getInstance3().getPluginManager().getAppName()));
        request.setDescription(downloadTitle);
        request.setVisibleInDownloadsUi(true);
        // clearUpgradeRecords filters on this source value to find these downloads again.
        request.setSource(3);
        request.setMimeType("application/vnd.android.package-archive");
        long downloadId = downloadManager.enqueue(request);
        downloadIds.putLong(StringUtils.md5(downloadUrl), downloadId);
    }


    /**
     * Fields are private but read directly by the outer class; path stays null unless the download
     * succeeded and its file exists.
     */
    public static class DownloadRecord {
        private int status;
        private String path;
    }


}
