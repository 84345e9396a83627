package com.evrodor.bigdata.sdk.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import logging.Logger;

import database.SensorsDataDbHelper;

public class SensorsDataContentProvider extends ContentProvider {

    public static final UriMatcher uriMatcher;
    public SensorsDataDbHelper DatabaseHelper;
    public SensorsDataStore sensorsDataStore;

    @Override
    public int delete(Uri param1Uri, String param1String, String[] param1ArrayOfString) {
        try {
            int code = uriMatcher.match(param1Uri);
            // Only the events table can be deleted from; every other URI deletes nothing.
            if (1 == code) {
                return sensorsDataStore.delete(param1String, param1ArrayOfString);
            }
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri param1Uri, ContentValues param1ContentValues) {
        // Null or empty values write nothing and echo the URI back.
        if (param1ContentValues != null && param1ContentValues.size() != 0) {
            try {
                int arg = uriMatcher.match(param1Uri);
                switch (arg){
                    case 1:
                        return sensorsDataStore.insertEvent(param1Uri, param1ContentValues);
                    case 8:
                        return sensorsDataStore.insertChannel(param1Uri, param1ContentValues);
                    default:
                        // Codes other than events and channels set in-memory or stored values, and
                        // the URI comes back without an id.
                        sensorsDataStore.applyValues(arg, param1Uri, param1ContentValues);
                        return param1Uri;
                }
            }catch (Exception exception) {
                Logger.printStackTrace(exception);
                return param1Uri;
            }
        }
        return param1Uri;
    }

    @Override
    public int bulkInsert(Uri param1Uri, ContentValues[] param1ArrayOfContentValues) {
        SQLiteDatabase sQLiteDatabase = null;
        int j;
        try {
            try {
                // This is the same helper the store uses, so the per-row inserts below share this
                // connection and its transaction.
                sQLiteDatabase = DatabaseHelper.getWritableDatabase();
            } catch (SQLiteException sQLiteException) {
                Logger.printStackTrace(sQLiteException);
                return 0;
            }
            sQLiteDatabase.beginTransaction();
            j = param1ArrayOfContentValues.length;
            for (int i = 0; i < j; i++)
                insert(param1Uri, param1ArrayOfContentValues[i]);
            // Marked successful even if single rows failed, since insert logs and swallows errors.
            // The return is the array length, not the number of rows written.
            sQLiteDatabase.setTransactionSuccessful();
        } finally {
            if (sQLiteDatabase != null)
                sQLiteDatabase.endTransaction();
        }
        return j;
    }

    @Override
    public boolean onCreate() {
        Context context;
        String str1;
        try {
            context = getContext();
            if (context == null)
                return true;
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
            return true;
        }
        try {
            try {
                str1 = context.getApplicationContext().getPackageName();
            } catch (UnsupportedOperationException unsupportedOperationException) {
                // Fallback authority prefix when the application context rejects the call.
                str1 = "com.evrodor.bigdata.com.evrodor.bigdata.sdk.test";
            }
            DatabaseHelper = new SensorsDataDbHelper(context);
            sensorsDataStore = new SensorsDataStore(context, DatabaseHelper);
            // The static matcher holds no URIs if setup failed before this line, yet onCreate
            // still returns true.
            sensorsDataStore.registerUris(uriMatcher, str1 + ".SensorsDataContentProvider");
            sensorsDataStore.migrateLegacyData(context, str1);
            return true;
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
        }
        return true;
    }

    @Override
    public Cursor query(Uri param1Uri, String[] param1ArrayOfString1, String param1String1, String[] param1ArrayOfString2, String param1String2) {
        Cursor cursor;
        int i;
        try {
            i = uriMatcher.match(param1Uri);
            if (1 == i) {
                cursor = sensorsDataStore.queryTable("events", param1ArrayOfString1, param1String1, param1ArrayOfString2, param1String2);
            } else if (8 == i) {
                cursor = sensorsDataStore.queryTable("t_channel", param1ArrayOfString1, param1String1, param1ArrayOfString2, param1String2);
            } else {
                // Any other code, including no match, gets a one-row cursor from the store.
                cursor = sensorsDataStore.queryValue(i);
            }
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
            cursor = null;
        }
        return cursor;
    }

    @Override
    public int update(Uri paramUri, ContentValues paramContentValues, String paramString, String[] paramArrayOfString) {
        return 0;
    }
    static {
        // -1 is UriMatcher.NO_MATCH, the code returned for unregistered URIs.
        uriMatcher = new UriMatcher(-1);
    }
}
