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

/**
 * Backs SensorsDataContentProvider with the events and t_channel tables plus single values shared
 * through provider URIs. Plain fields here live only in this process's memory and reset when it
 * restarts.
 */
public class SensorsDataStore {
    public Context context;
    public ContentResolver resolver;

    public AppEndDataStore appEndData;
    public LoginIdStore loginIdStore;
    public RemoteConfigStore remoteConfig;
    public SubProcessFlushStore subProcessFlush;

    /**
     * Cleared by a SQLiteException. delete and queryTable then return early until openDatabase
     * sets it again.
     */
    public boolean dbAvailable = true;
    public boolean firstProcessStart = true;
    public int activityStartedCount = 0;
    public long appStartTime = 0L;
    /**
     * Default used until a session_interval_time value is inserted.
     */
    public int sessionIntervalTime = 30000;

    public SQLiteOpenHelper dbOpenHelper;

    public SensorsDataStore(Context paramContext, SQLiteOpenHelper paramSQLiteOpenHelper) {
        // One try covers every lookup, so a failure leaves the later stores null. Each later use
        // sits in its own catch.
        try {
            this.dbOpenHelper = paramSQLiteOpenHelper;
            this.context = paramContext;
            this.resolver = paramContext.getContentResolver();
            DataStoreRegistry.init(paramContext);
            this.appEndData = (AppEndDataStore)DataStoreRegistry.get("app_end_data");
            this.loginIdStore = (LoginIdStore) DataStoreRegistry.get("events_login_id");
            this.subProcessFlush = (SubProcessFlushStore) DataStoreRegistry.get("sub_process_flush_data");
            this.remoteConfig = (RemoteConfigStore) DataStoreRegistry.get("sensorsdata_sdk_configuration");
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
        }
    }

    public void registerUris(UriMatcher paramUriMatcher, String paramString) {
        try {
            // Codes must match UriCodes. Code 5 is not registered, and disable_SDK (11) matches
            // but neither applyValues nor queryValue has a case for it.
            paramUriMatcher.addURI(paramString, "events", 1);
            paramUriMatcher.addURI(paramString, "activity_started_count", 2);
            paramUriMatcher.addURI(paramString, "app_start_time", 3);
            paramUriMatcher.addURI(paramString, "app_end_data", 4);
            paramUriMatcher.addURI(paramString, "session_interval_time", 6);
            paramUriMatcher.addURI(paramString, "events_login_id", 7);
            paramUriMatcher.addURI(paramString, "t_channel", 8);
            paramUriMatcher.addURI(paramString, "sub_process_flush_data", 9);
            paramUriMatcher.addURI(paramString, "first_process_start", 10);
            paramUriMatcher.addURI(paramString, "disable_SDK", 11);
            paramUriMatcher.addURI(paramString, "remote_config", 12);
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
        }
    }

    public int delete(String param1String, String[] param1ArrayOfString) {
        if (!this.dbAvailable)
            return 0;
        try {
            SQLiteDatabase sQLiteDatabase = openDatabase();
            if (sQLiteDatabase != null)
                return sQLiteDatabase.delete("events", param1String, param1ArrayOfString);
        } catch (SQLiteException sQLiteException) {
            this.dbAvailable = false;
            Logger.printStackTrace(sQLiteException);
        }
        return 0;
    }

    public final SQLiteDatabase openDatabase() {
        SQLiteDatabase sQLiteDatabase;
        try {
            // When the database file is gone while the helper still holds an open handle, close it
            // so getWritableDatabase creates the file again. The name checked in databaseExists
            // must be the file the helper opens, or this closes the helper on every call.
            if (!databaseExists()) {
                this.dbOpenHelper.close();
                this.dbAvailable = true;
            }
            sQLiteDatabase = this.dbOpenHelper.getWritableDatabase();
        } catch (SQLiteException sQLiteException) {
            Logger.printStackTrace(sQLiteException);
            this.dbAvailable = false;
            sQLiteDatabase = null;
        }
        return sQLiteDatabase;
    }

    public Uri insertChannel(Uri paramUri, ContentValues paramContentValues) {
        try {
            SQLiteDatabase sQLiteDatabase = openDatabase();
            // Rows need event_name and result. CONFLICT_REPLACE overwrites a row that clashes on a
            // unique constraint, and a failed insert returns -1, which is appended to the URI.
            if (sQLiteDatabase != null && paramContentValues.containsKey("event_name") && paramContentValues.containsKey("result"))
                return ContentUris.withAppendedId(paramUri, sQLiteDatabase.insertWithOnConflict("t_channel", null, paramContentValues, SQLiteDatabase.CONFLICT_REPLACE));
            return paramUri;
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
        }
        return paramUri;
    }

    public Uri insertEvent(Uri paramUri, ContentValues paramContentValues) {
        try {
            SQLiteDatabase sQLiteDatabase = openDatabase();
            // Rows need data and created_at; otherwise the URI comes back unchanged. A failed
            // insert appends -1.
            if (sQLiteDatabase != null && paramContentValues.containsKey("data") && paramContentValues.containsKey("created_at"))
                return ContentUris.withAppendedId(paramUri, sQLiteDatabase.insert("events", "_id", paramContentValues));
            return paramUri;
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
            return paramUri;
        }
    }

    public void applyValues(int paramInt, Uri paramUri, ContentValues paramContentValues) {
        switch (paramInt){
            case UriCodes.ACTIVITY_STARTED_COUNT: {
                try {
                    // A missing or unconvertible value yields null, and unboxing it throws. The
                    // catch leaves the field unchanged.
                    this.activityStartedCount = paramContentValues.getAsInteger("activity_started_count");
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }
                break;
            }
            case UriCodes.APP_END_DATA: {
                try {
                    this.appEndData.commit(paramContentValues.getAsString("app_end_data"));
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }
                break;

            }
            case UriCodes.APP_START_TIME: {
                try {
                    this.appStartTime = paramContentValues.getAsLong("app_start_time").longValue();
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }
                break;

            }
            case UriCodes.SESSION_INTERVAL_TIME: {
                try {
                    this.sessionIntervalTime = paramContentValues.getAsInteger("session_interval_time");
                    // Only this value and events_login_id notify observers of their URI.
                    this.resolver.notifyChange(paramUri, null);
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }
                break;

            }
            case UriCodes.EVENTS_LOGIN_ID: {
                try {
                    this.loginIdStore.commit(paramContentValues.getAsString("events_login_id"));
                    this.resolver.notifyChange(paramUri, null);
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }

                break;

            }
            case UriCodes.FIRST_PROCESS_START: {
                try {
                    this.firstProcessStart = paramContentValues.getAsBoolean("first_process_start");
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }

                break;
            }
            case UriCodes.SUB_PROCESS_FLUSH_DATA: {
                try {
                    this.subProcessFlush.commit(paramContentValues.getAsBoolean("sub_process_flush_data"));
                } catch (Exception exception) {
                    Logger.printStackTrace(exception);
                }

                break;
            }
            case UriCodes.REMOTE_CONFIG: {
                try {
                    this.remoteConfig.commit(paramContentValues.getAsString("remote_config"));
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

    public static SQLiteDatabase getDatabase(SensorsDataStore sensorsDataStore){
        return sensorsDataStore.openDatabase();
    }

    public static boolean isDbAvailable(SensorsDataStore sensorsDataStore){
        return sensorsDataStore.dbAvailable;
    }
    public void migrateLegacyData(Context context, final String packageName) {
        try {
            // Migration runs unless the preference is set to false; an absent preference counts as
            // true.
            if (!PrefsHelper.getSharedPreferences(context).getBoolean("com.evrodor.bigdata.EnableMigratingDB", true))
                return;
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The legacy database is named after the package, and each copied row
                        // keeps only data and created_at.
                        if (context.getDatabasePath(packageName).exists()) {
                            EventDbHelper eventDbHelper = new EventDbHelper(context, packageName);
                            SQLiteDatabase sQLiteDatabase = getDatabase(SensorsDataStore.this);
                            if (sQLiteDatabase != null) {
                                JSONArray jSONArray = eventDbHelper.loadEvents();
                                for (int i = 0; i < jSONArray.length(); i++) {
                                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("data", jSONObject.getString("data"));
                                    contentValues.put("created_at", jSONObject.getString("created_at"));
                                    sQLiteDatabase.insert("events", "_id", contentValues);
                                }
                            }
                        }
                        // The legacy file is deleted only while the current database is usable, so
                        // a failed open keeps it for a later start.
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

    public Cursor queryTable(String paramString1, String[] paramArrayOfString1, String paramString2, String[] paramArrayOfString2, String paramString3) {
        if (!this.dbAvailable)
            return null;
        try {
            SQLiteDatabase sQLiteDatabase = openDatabase();
            if (sQLiteDatabase != null)
                return sQLiteDatabase.query(paramString1, paramArrayOfString1, paramString2, paramArrayOfString2, null, null, paramString3);
        } catch (SQLiteException sQLiteException) {
            this.dbAvailable = false;
            Logger.printStackTrace(sQLiteException);
        }
        return null;
    }

    public Cursor queryValue(int paramInt) {
        try {
            Object object;
            String str;
            switch (paramInt){
                case UriCodes.ACTIVITY_STARTED_COUNT:
                    object = this.activityStartedCount;
                    str = "activity_started_count";
                    break;
                case UriCodes.APP_START_TIME:
                    object = this.appStartTime;
                    str = "app_start_time";
                    break;
                case UriCodes.APP_END_DATA:
                    object = this.appEndData.get();
                    str = "app_end_data";
                    break;
                case UriCodes.SESSION_INTERVAL_TIME:
                    object = this.sessionIntervalTime;
                    str = "session_interval_time";
                    break;
                case UriCodes.EVENTS_LOGIN_ID:
                    object = this.loginIdStore.get();
                    str = "events_login_id";
                    break;
                case UriCodes.SUB_PROCESS_FLUSH_DATA:
                    // 读取子进程刷新标记，未设置时将其置为 true
                    synchronized (SensorsDataContentProvider.class) {
                        Integer integer;
                        // Read and set happen under one lock, so of two concurrent first reads
                        // only one gets 0. Later reads get 1 until false is inserted.
                        if (this.subProcessFlush.get().booleanValue()) {
                            integer = 1;
                        } else {
                            integer = 0;
                            this.subProcessFlush.commit(Boolean.TRUE);
                        }
                        object = integer;
                        str = "sub_process_flush_data";
                    }
                    break;
                case UriCodes.FIRST_PROCESS_START:
                    // Booleans go out as 1 or 0 in a one-row, one-column cursor.
                    object = this.firstProcessStart ? 1 : 0;
                    str = "first_process_start";
                    break;
                case UriCodes.REMOTE_CONFIG:
                    object = this.remoteConfig.get();
                    str = null;
                    break;
                default:
                    // Unmatched codes, including disable_SDK, yield a row holding null under a
                    // null column name.
                    object = null;
                    str = null;
                    break;
            }
            MatrixCursor matrixCursor = new MatrixCursor(new String[]{str});
            matrixCursor.addRow(new Object[]{object});
            return matrixCursor;
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
            // Any failure, such as a null store, gives callers a null cursor.
            return null;
        }
    }

    /**
     * Values must equal the codes passed to addURI in registerUris.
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
