package app.sdk;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.analytics.EventCallback;
import app.upload.EventUploader;
import app.util.JsonUtils;

/**
 * The app's analytics SDK: events are JSON records (event name, properties, time) that go
 * through the callbacks and the event filter, are queued (in the events table of the analytics
 * provider, SensorsDataContentProvider, when persistence is on, else in memory) and are sent in
 * batches by the uploader to the log server. The login id is kept by the same provider.
 * All work runs on one worker thread, in the order it was enqueued.
 */
public final class AnalysisSdk {

    public static final String TAG = "AnalysisSdk";
    /** Events sent in one request. */
    public static final int BATCH_SIZE = 50;
    /** Queued events that start an upload before the interval ends. */
    public static final int FLUSH_BULK_SIZE = 100;

    public enum DebugMode {
        DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK
    }

    public enum EventType {
        APP_VIEW_SCREEN, APP_CLICK
    }

    /**
     * Returns true for an event that must be dropped.
     */
    public interface EventFilter {
        boolean isSkipped(JSONObject event);
    }

    private static final AnalysisSdk INSTANCE = new AnalysisSdk();

    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "AnalysisSdk");
        thread.setDaemon(true);
        return thread;
    });
    private final List<EventCallback> callbacks = new CopyOnWriteArrayList<>();
    private final List<String> memoryQueue = new ArrayList<>();

    @Nullable
    private AnalysisOptions options;
    /** The analytics provider, set by init; null until then. */
    @Nullable
    private ContentResolver resolver;
    @Nullable
    private Uri providerUri;
    private boolean persist;
    @Nullable
    private EventFilter eventFilter;
    @Nullable
    private EventUploader uploader;
    @Nullable
    private ScheduledFuture<?> flushTask;
    private volatile boolean tracking;
    private volatile DebugMode debugMode = DebugMode.DEBUG_OFF;
    private volatile String serverUrl;
    private volatile String projectName;
    private long flushIntervalMillis = 15_000;

    public static AnalysisSdk getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, AnalysisOptions options) {
        INSTANCE.options = options;
        INSTANCE.serverUrl = options.serverUrl;
        if (options.appliedFlushIntervalMillis > 0) {
            INSTANCE.flushIntervalMillis = options.appliedFlushIntervalMillis;
        }
        INSTANCE.resolver = context.getContentResolver();
        INSTANCE.providerUri = Uri.parse("content://" + context.getPackageName() + ".SensorsDataContentProvider");
        INSTANCE.persist = options.isPersistEnabled();
    }

    public void startTracking() {
        tracking = true;
        scheduleFlush();
    }

    public boolean isEnabled() {
        return tracking && options != null && options.appliedTracking;
    }

    public boolean isEventDisabled(EventType type) {
        return !isEnabled();
    }

    public boolean isDebugMode() {
        return debugMode != DebugMode.DEBUG_OFF;
    }

    public void setDebugMode(DebugMode debugMode) {
        this.debugMode = debugMode;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setUploader(@Nullable EventUploader uploader) {
        this.uploader = uploader;
    }

    public synchronized void setFlushInterval(long millis) {
        if (millis > 0 && millis != flushIntervalMillis) {
            flushIntervalMillis = millis;
            if (tracking) {
                scheduleFlush();
            }
        }
    }

    public void login(String loginId) {
        storeLoginId(loginId);
    }

    public void logout() {
        storeLoginId(null);
    }

    private void storeLoginId(@Nullable String loginId) {
        if (resolver == null) {
            return;
        }
        ContentValues values = new ContentValues(1);
        values.put("events_login_id", loginId);
        resolver.insert(uri("events_login_id"), values);
    }

    /** The stored login id, null when logged out. */
    @Nullable
    private String loginId() {
        if (resolver == null) {
            return null;
        }
        try (Cursor cursor = resolver.query(uri("events_login_id"), null, null, null, null)) {
            String id = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            return id == null || id.isEmpty() ? null : id;
        }
    }

    private Uri uri(String path) {
        return Uri.withAppendedPath(providerUri, path);
    }

    public void addEventCallback(EventCallback callback) {
        callbacks.add(callback);
    }

    public void setEventFilter(@Nullable EventFilter filter) {
        this.eventFilter = filter;
    }

    public void enqueue(Runnable task) {
        worker.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        });
    }

    public void track(@NonNull String eventName, @Nullable JSONObject properties) {
        enqueue(() -> trackInternal(eventName, properties));
    }

    /**
     * The properties are built on the worker thread, just before the event is recorded.
     */
    public void track(@NonNull String eventName, @NonNull Callable<JSONObject> properties) {
        enqueue(() -> {
            JSONObject value;
            try {
                value = properties.call();
            } catch (Exception e) {
                Log.w(TAG, e);
                return;
            }
            trackInternal(eventName, value);
        });
    }

    public void flush() {
        enqueue(this::uploadAll);
    }

    private synchronized void scheduleFlush() {
        if (flushTask != null) {
            flushTask.cancel(false);
        }
        flushTask = worker.scheduleWithFixedDelay(this::uploadAll, flushIntervalMillis, flushIntervalMillis, TimeUnit.MILLISECONDS);
    }

    private void trackInternal(String eventName, @Nullable JSONObject given) {
        if (!isEnabled()) {
            return;
        }
        try {
            JSONObject properties = JsonUtils.obtain();
            if (given != null) {
                for (Iterator<String> keys = given.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    properties.put(key, given.get(key));
                }
            }
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("properties", properties);
            event.put("time", System.currentTimeMillis());
            event.put("project", projectName);
            event.put("login_id", loginId());
            // Every event reaches the callbacks (the page-path tracker needs page create and
            // close too); the filter then decides whether it is queued for upload.
            for (EventCallback callback : callbacks) {
                callback.onEvent(event);
            }
            EventFilter filter = eventFilter;
            if (filter != null && filter.isSkipped(event)) {
                return;
            }
            // The record is written out before the next event may reuse the properties object.
            String record = event.toString();
            if (isDebugMode()) {
                Log.d(TAG, "track: " + record);
            }
            if (debugMode == DebugMode.DEBUG_ONLY) {
                return;
            }
            if (persist) {
                ContentValues values = new ContentValues(2);
                values.put("data", record);
                values.put("created_at", event.getLong("time"));
                resolver.insert(uri("events"), values);
            } else {
                memoryQueue.add(record);
            }
            if (queuedCount() >= FLUSH_BULK_SIZE) {
                uploadAll();
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    private int queuedCount() {
        if (!persist) {
            return memoryQueue.size();
        }
        try (Cursor cursor = resolver.query(uri("events"), new String[]{"_id"}, null, null, null)) {
            return cursor != null ? cursor.getCount() : 0;
        }
    }

    /** The oldest {@code limit} events of the provider's table, their ids in {@code ids}. */
    private List<String> firstStored(int limit, List<Long> ids) {
        List<String> records = new ArrayList<>();
        try (Cursor cursor = resolver.query(uri("events"), new String[]{"_id", "data"}, null, null, "_id")) {
            while (cursor != null && records.size() < limit && cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
                records.add(cursor.getString(1));
            }
        }
        return records;
    }

    /**
     * Sends the queue in batches; a failed batch stays queued and ends this round.
     */
    private void uploadAll() {
        EventUploader sender = uploader;
        String url = serverUrl;
        if (sender == null || url == null) {
            return;
        }
        while (true) {
            List<Long> ids = new ArrayList<>();
            List<String> records = persist ? firstStored(BATCH_SIZE, ids)
                    : new ArrayList<>(memoryQueue.subList(0, Math.min(BATCH_SIZE, memoryQueue.size())));
            if (records.isEmpty()) {
                return;
            }
            JSONArray batch = new JSONArray();
            try {
                long flushTime = System.currentTimeMillis();
                for (String record : records) {
                    JSONObject event = new JSONObject(record);
                    event.put("_flush_time", flushTime);
                    batch.put(event);
                }
                sender.upload(url, batch.toString(), "1", debugMode, null);
            } catch (Exception e) {
                Log.w(TAG, "upload failed, " + records.size() + " events kept", e);
                return;
            }
            if (persist) {
                // the batch is the oldest rows, so it ends at its last id
                resolver.delete(uri("events"), "_id <= ?", new String[]{String.valueOf(ids.get(ids.size() - 1))});
            } else {
                memoryQueue.subList(0, records.size()).clear();
            }
        }
    }
}
