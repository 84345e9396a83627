/*
 * Backs the provider's URIs. It reaches the SQLite events and t_channel tables through the given
 * open helper, keeps session values in plain fields, and persists other values through stores
 * taken from DataStoreRegistry. Writes to single values arrive through applyValues and reads leave
 * through queryValue as one-row cursors, both keyed by the UriCodes that registerUris maps to
 * paths. dbAvailable is cleared by SQLite failures, which makes delete and queryTable return
 * early; it becomes true again only in openDatabase, and only when the database file is missing.
 */
package com.evrodor.bigdata.sdk.data;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import logging.Logger;

import app.database.EventDbHelper;

import datastore.AppEndDataStore;
import datastore.DataStoreRegistry;
import datastore.LoginIdStore;
import datastore.RemoteConfigStore;
import datastore.SubProcessFlushStore;

import preferences.PrefsHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensorsDataStore {
    public Context context;
    public ContentResolver resolver;

    public AppEndDataStore appEndData;
    public LoginIdStore loginIdStore;
    public RemoteConfigStore remoteConfig;
    public SubProcessFlushStore subProcessFlush;

    public boolean dbAvailable = true;
    /**
     * activityStartedCount, appStartTime, firstProcessStart and sessionIntervalTime live only in
     * this object. They start from these defaults in each new instance, and sessionIntervalTime
     * stays 30000 until an insert replaces it.
     */
    public boolean firstProcessStart = true;
    public int activityStartedCount = 0;
    public long appStartTime = 0L;
    public int sessionIntervalTime = 30000;

    public SQLiteOpenHelper dbOpenHelper;

    public SensorsDataStore(Context context, SQLiteOpenHelper dbOpenHelper) {
        try {
            this.dbOpenHelper = dbOpenHelper;
            this.context = context;
            this.resolver = context.getContentResolver();
            // init must run before get, and each store is looked up under the same name as its URI
            // path. If any step throws, the remaining fields stay null; requests that use them
            // then throw inside their own try blocks and are logged.
            DataStoreRegistry.init(context);
            this.appEndData = (AppEndDataStore)DataStoreRegistry.get("app_end_data");
            this.loginIdStore = (LoginIdStore) DataStoreRegistry.get("events_login_id");
            this.subProcessFlush = (SubProcessFlushStore) DataStoreRegistry.get("sub_process_flush_data");
            this.remoteConfig = (RemoteConfigStore) DataStoreRegistry.get("sensorsdata_sdk_configuration");
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
        }
    }

    /**
     * Each path under the authority maps to one UriCodes value. Code 5 gets no path, and
     * DISABLE_SDK has no case in applyValues or queryValue.
     */
    public void registerUris(UriMatcher uriMatcher, String authority) {
        try {
            uriMatcher.addURI(authority, "events", UriCodes.EVENTS);
            uriMatcher.addURI(authority, "activity_started_count", UriCodes.ACTIVITY_STARTED_COUNT);
            uriMatcher.addURI(authority, "app_start_time", UriCodes.APP_START_TIME);
            uriMatcher.addURI(authority, "app_end_data", UriCodes.APP_END_DATA);
            uriMatcher.addURI(authority, "session_interval_time", UriCodes.SESSION_INTERVAL_TIME);
            uriMatcher.addURI(authority, "events_login_id", UriCodes.EVENTS_LOGIN_ID);
            uriMatcher.addURI(authority, "t_channel", UriCodes.T_CHANNEL);
            uriMatcher.addURI(authority, "sub_process_flush_data", UriCodes.SUB_PROCESS_FLUSH_DATA);
            uriMatcher.addURI(authority, "first_process_start", UriCodes.FIRST_PROCESS_START);
            uriMatcher.addURI(authority, "disable_SDK", UriCodes.DISABLE_SDK);
            uriMatcher.addURI(authority, "remote_config", UriCodes.REMOTE_CONFIG);
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
        }
    }

    public int delete(String selection, String[] selectionArgs) {
        // After a failure, deletes are skipped until openDatabase finds the file missing and sets
        // the flag again.
        if (!this.dbAvailable)
            return 0;
        try {
            SQLiteDatabase database = openDatabase();
            if (database != null)
                return database.delete("events", selection, selectionArgs);
        } catch (SQLiteException exception) {
            this.dbAvailable = false;
            Logger.printStackTrace(exception);
        }
        return 0;
    }

    public final SQLiteDatabase openDatabase() {
        SQLiteDatabase database;
        try {
            // Closing the helper drops any connection it holds, so getWritableDatabase opens a
            // fresh one, and the flag is reset for that new start.
            if (!databaseExists()) {
                this.dbOpenHelper.close();
                this.dbAvailable = true;
            }
            database = this.dbOpenHelper.getWritableDatabase();
        } catch (SQLiteException exception) {
            // On failure the flag is cleared and null is returned, which callers treat as no
            // database.
            Logger.printStackTrace(exception);
            this.dbAvailable = false;
            database = null;
        }
        return database;
    }

    public Uri insertChannel(Uri uri, ContentValues values) {
        try {
            SQLiteDatabase database = openDatabase();
            // Rows need event_name and result, and CONFLICT_REPLACE swaps out an existing row that
            // clashes on a unique key. The new row id is appended to the URI; if the insert fails
            // without throwing, the id is -1, giving uri/-1.
            if (database != null && values.containsKey("event_name") && values.containsKey("result"))
                return ContentUris.withAppendedId(uri, database.insertWithOnConflict("t_channel", null, values, SQLiteDatabase.CONFLICT_REPLACE));
            return uri;
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
        }
        return uri;
    }

    public Uri insertEvent(Uri uri, ContentValues values) {
        try {
            SQLiteDatabase database = openDatabase();
            // Rows need data and created_at. Unlike delete and queryTable, this path does not
            // check dbAvailable first, and insert returns -1 when no row is written.
            if (database != null && values.containsKey("data") && values.containsKey("created_at"))
                return ContentUris.withAppendedId(uri, database.insert("events", "_id", values));
            return uri;
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
            return uri;
        }
    }

    public void applyValues(int code, Uri uri, ContentValues values) {
        switch (code){
            case UriCodes.ACTIVITY_STARTED_COUNT: {
                try {
                    // Each case reads its own key. A value that is missing or cannot be converted
                    // comes back null, the unboxing throws, and the field keeps its old value.
                    this.activityStartedCount = values.getAsInteger("activity_started_count");
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }
                break;
            }
            case UriCodes.APP_END_DATA: {
                try {
                    this.appEndData.commit(values.getAsString("app_end_data"));
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }
                break;

            }
            case UriCodes.APP_START_TIME: {
                try {
                    this.appStartTime = values.getAsLong("app_start_time").longValue();
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }
                break;

            }
            case UriCodes.SESSION_INTERVAL_TIME: {
                try {
                    this.sessionIntervalTime = values.getAsInteger("session_interval_time");
                    // Only changes to the session interval and the login id notify observers of
                    // the URI; the other cases store silently.
                    this.resolver.notifyChange(uri, null);
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }
                break;

            }
            case UriCodes.EVENTS_LOGIN_ID: {
                try {
                    this.loginIdStore.commit(values.getAsString("events_login_id"));
                    this.resolver.notifyChange(uri, null);
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }

                break;

            }
            case UriCodes.FIRST_PROCESS_START: {
                try {
                    this.firstProcessStart = values.getAsBoolean("first_process_start");
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }

                break;
            }
            case UriCodes.SUB_PROCESS_FLUSH_DATA: {
                try {
                    this.subProcessFlush.commit(values.getAsBoolean("sub_process_flush_data"));
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }

                break;
            }
            case UriCodes.REMOTE_CONFIG: {
                try {
                    this.remoteConfig.commit(values.getAsString("remote_config"));
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }
                break;
            }
        }
    }

    public final boolean databaseExists() {
        return this.context.getDatabasePath("sensorsdata").exists();
    }

    /**
     * Static accessors that the migration thread uses to reach this instance.
     */
    public static SQLiteDatabase getDatabase(SensorsDataStore sensorsDataStore){
        return sensorsDataStore.openDatabase();
    }

    public static boolean isDbAvailable(SensorsDataStore sensorsDataStore){
        return sensorsDataStore.dbAvailable;
    }
    /**
     * The preference flag defaults to true, so migration runs unless it is set to false. The work
     * runs on a new thread so the caller does not wait.
     */
    public void migrateLegacyData(Context context, final String packageName) {
        try {
            if (!PrefsHelper.getSharedPreferences(context).getBoolean("com.evrodor.bigdata.EnableMigratingDB", true))
                return;
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The legacy database is named after the package. Each event read from it
                        // is a JSON object with data and created_at strings and is copied into the
                        // events table.
                        if (context.getDatabasePath(packageName).exists()) {
                            EventDbHelper eventDbHelper = new EventDbHelper(context, packageName);
                            SQLiteDatabase database = getDatabase(SensorsDataStore.this);
                            if (database != null) {
                                JSONArray legacyEvents = eventDbHelper.loadEvents();
                                for (int i = 0; i < legacyEvents.length(); i++) {
                                    JSONObject legacyEvent = legacyEvents.getJSONObject(i);
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("data", legacyEvent.getString("data"));
                                    contentValues.put("created_at", legacyEvent.getString("created_at"));
                                    database.insert("events", "_id", contentValues);
                                }
                            }
                        }
                        // openDatabase returns null only after clearing dbAvailable, so a failed
                        // open keeps the legacy file for a later attempt. A failure part-way is
                        // logged and skips the delete, leaving the rows already copied in place.
                        if (isDbAvailable(SensorsDataStore.this))
                            context.deleteDatabase(packageName);
                    } catch (Exception exception) {
                        Logger.printStackTrace(exception);
                    }
                }
            })).start();
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
        }
    }

    /**
     * No grouping or having clause is applied; only the caller's filter and order reach the query.
     */
    public Cursor queryTable(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        if (!this.dbAvailable)
            return null;
        try {
            SQLiteDatabase database = openDatabase();
            if (database != null)
                return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
        } catch (SQLiteException exception) {
            this.dbAvailable = false;
            Logger.printStackTrace(exception);
        }
        return null;
    }

    /**
     * Each case yields one row under one column named after its path. REMOTE_CONFIG uses a null
     * column name, and unhandled codes give a row holding null.
     */
    public Cursor queryValue(int code) {
        try {
            Object value;
            String columnName;
            switch (code){
                case UriCodes.ACTIVITY_STARTED_COUNT:
                    value = this.activityStartedCount;
                    columnName = "activity_started_count";
                    break;
                case UriCodes.APP_START_TIME:
                    value = this.appStartTime;
                    columnName = "app_start_time";
                    break;
                case UriCodes.APP_END_DATA:
                    value = this.appEndData.get();
                    columnName = "app_end_data";
                    break;
                case UriCodes.SESSION_INTERVAL_TIME:
                    value = this.sessionIntervalTime;
                    columnName = "session_interval_time";
                    break;
                case UriCodes.EVENTS_LOGIN_ID:
                    value = this.loginIdStore.get();
                    columnName = "events_login_id";
                    break;
                case UriCodes.SUB_PROCESS_FLUSH_DATA:
                    // 读取子进程刷新标记，未设置时将其置为 true
                    synchronized (SensorsDataContentProvider.class) {
                        Integer integer;
                        if (this.subProcessFlush.get().booleanValue()) {
                            integer = 1;
                        } else {
                            integer = 0;
                            this.subProcessFlush.commit(Boolean.TRUE);
                        }
                        value = integer;
                        columnName = "sub_process_flush_data";
                    }
                    break;
                case UriCodes.FIRST_PROCESS_START:
                    // Encoded as 1 or 0, like the flush flag, so readers can use getInt.
                    value = this.firstProcessStart ? 1 : 0;
                    columnName = "first_process_start";
                    break;
                case UriCodes.REMOTE_CONFIG:
                    value = this.remoteConfig.get();
                    columnName = null;
                    break;
                default:
                    value = null;
                    columnName = null;
                    break;
            }
            MatrixCursor matrixCursor = new MatrixCursor(new String[]{columnName});
            matrixCursor.addRow(new Object[]{value});
            return matrixCursor;
        } catch (Exception exception) {
            // Any exception, including an unboxing failure when a store is null or returns null,
            // yields a null cursor.
            Logger.printStackTrace(exception);
            return null;
        }
    }

    /**
     * Codes UriMatcher returns for the paths in registerUris, so each value must stay distinct;
     * RESERVED_CODE_5 is the only one without a path.
     */
    public static interface UriCodes {
        public static final int ACTIVITY_STARTED_COUNT = 2;

        public static final int APP_END_DATA = 4;

        public static final int APP_START_TIME = 3;

        public static final int DISABLE_SDK = 11;

        public static final int EVENTS = 1;

        public static final int EVENTS_LOGIN_ID = 7;

        public static final int FIRST_PROCESS_START = 10;

        public static final int REMOTE_CONFIG = 12;

        public static final int RESERVED_CODE_5 = 5;

        public static final int SESSION_INTERVAL_TIME = 6;

        public static final int SUB_PROCESS_FLUSH_DATA = 9;

        public static final int T_CHANNEL = 8;
    }
}
