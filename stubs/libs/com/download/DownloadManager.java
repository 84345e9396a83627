/*
 * Keeps every download as a record in one static map shared by all instances, runs each record on
 * its own thread, and lets query, remove and resumeDownload read or act on those records; unlike
 * the library, which stores downloads in its provider's database, nothing outlives the process and
 * ids start again at 1. Description, notification visibility, Downloads-UI visibility, source and
 * the request's package name are stored but never read here, and the resolver and packageName
 * fields are only kept.
 */
package com.download;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Stand-in for the download-provider library's DownloadManager (the rest of that library is in
 * com/download; no registry serves it). enqueue fetches the file over OkHttp on its own thread into
 * the public Download folder (under the request's sub path, else the URL's file name) and keeps each
 * download's id, status and file for this process; query answers with the provider's columns the app
 * reads (_id, status, _data). No content provider, no notification.
 */
public class DownloadManager {
    private static final Map<Long, Record> RECORDS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final ContentResolver resolver;
    public final String packageName;

    public DownloadManager(ContentResolver resolver, String packageName) {
        this.resolver = resolver;
        this.packageName = packageName;
    }

    public long enqueue(Request request) {
        Record record = new Record();
        record.id = NEXT_ID.getAndIncrement();
        record.request = request;
        String subPath = request.destinationSubPath != null ? request.destinationSubPath : "/" + request.uri.getLastPathSegment();
        record.file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), subPath);
        RECORDS.put(record.id, record);
        start(record);
        return record.id;
    }

    private void start(Record record) {
        record.status = Downloads.STATUS_PENDING;
        record.call = CLIENT.newCall(new okhttp3.Request.Builder().url(record.request.uri.toString()).build());
        new Thread(() -> {
            record.status = Downloads.STATUS_RUNNING;
            try (Response response = record.call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    record.status = response.code() >= 400 ? response.code() : Downloads.STATUS_UNKNOWN_ERROR;
                    return;
                }
                File parent = record.file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (BufferedSink sink = Okio.buffer(Okio.sink(record.file))) {
                    sink.writeAll(response.body().source());
                }
                record.status = Downloads.STATUS_SUCCESS;
            } catch (Exception e) {
                record.status = record.call.isCanceled() ? Downloads.STATUS_CANCELED : Downloads.STATUS_UNKNOWN_ERROR;
            }
        }, "download-" + record.id).start();
    }

    /** Cancels the downloads and deletes what they wrote; returns how many were known. */
    public int remove(long... ids) {
        int removed = 0;
        for (long id : ids) {
            Record record = RECORDS.remove(id);
            if (record != null) {
                record.call.cancel();
                record.file.delete();
                removed++;
            }
        }
        return removed;
    }

    /** Starts a download again that has stopped without finishing. */
    public void resumeDownload(long id) {
        Record record = RECORDS.get(id);
        if (record != null && Downloads.isStatusError(record.status)) {
            start(record);
        }
    }

    public Cursor query(Query query) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "status", "_data", "title", "mimetype", "uri"});
        for (Record record : RECORDS.values()) {
            if (query.ids == null || contains(query.ids, record.id)) {
                cursor.addRow(new Object[]{record.id, record.status, record.file.getAbsolutePath(),
                        record.request.title, record.request.mimeType, record.request.uri.toString()});
            }
        }
        return cursor;
    }

    private static boolean contains(long[] ids, long id) {
        for (long i : ids) {
            if (i == id) {
                return true;
            }
        }
        return false;
    }

    private static final class Record {
        long id;
        Request request;
        File file;
        volatile int status;
        Call call;
    }

    public static class Request {
        public final Uri uri;
        public String packageName;
        public CharSequence title;
        public CharSequence description;
        public String destinationSubPath;
        public String mimeType;
        public boolean visibleInDownloadsUi = true;
        public int notificationVisibility;
        public int source;

        public Request(Uri uri) {
            this.uri = uri;
        }

        public Request setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Request setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Request setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Request setDestinationSubPath(String subPath) {
            this.destinationSubPath = subPath;
            return this;
        }

        public Request setVisibleInDownloadsUi(boolean visible) {
            this.visibleInDownloadsUi = visible;
            return this;
        }

        public Request setNotificationVisibility(int visibility) {
            this.notificationVisibility = visibility;
            return this;
        }

        public Request setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Request setSource(int source) {
            this.source = source;
            return this;
        }
    }

    public static class Query {
        long[] ids;

        public Query setFilterById(long... ids) {
            this.ids = ids;
            return this;
        }
    }

    /** The provider's table address and status codes (the platform download provider's values). */
    public static final class Downloads {
        public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
        public static final int STATUS_PENDING = 190;
        public static final int STATUS_RUNNING = 192;
        public static final int STATUS_SUCCESS = 200;
        public static final int STATUS_CANCELED = 490;
        public static final int STATUS_UNKNOWN_ERROR = 491;

        public static boolean isStatusPending(int status) {
            return status == STATUS_PENDING;
        }

        public static boolean isStatusRunning(int status) {
            return status == STATUS_RUNNING;
        }

        public static boolean isStatusSuccess(int status) {
            return status >= 200 && status < 300;
        }

        public static boolean isStatusError(int status) {
            return status >= 400 && status < 600;
        }
    }
}
