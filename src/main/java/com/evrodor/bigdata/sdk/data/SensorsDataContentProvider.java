/*
 * ContentProvider that routes requests by URI code to a SensorsDataStore. The events and t_channel
 * codes reach SQLite tables, while the other registered codes read or write single values held by
 * the store. onCreate must build the database helper and the store, and register the URI paths in
 * the shared static matcher, before any request can match. Errors are logged and turned into
 * neutral results: 0 rows, a null cursor, or the request URI returned unchanged.
 */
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

    /**
     * Built with NO_MATCH in the static block, so a URI that was never registered matches -1;
     * onCreate adds the paths later.
     */
    public static final UriMatcher uriMatcher;
    public SensorsDataDbHelper databaseHelper;
    public SensorsDataStore sensorsDataStore;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            int code = uriMatcher.match(uri);
            // Only the events table accepts deletes; any other code returns 0.
            if (SensorsDataStore.UriCodes.EVENTS == code) {
                return sensorsDataStore.delete(selection, selectionArgs);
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
    public Uri insert(Uri uri, ContentValues values) {
        // Null or empty values skip all work and return the URI as given.
        if (values != null && values.size() != 0) {
            try {
                int code = uriMatcher.match(uri);
                switch (code){
                    case SensorsDataStore.UriCodes.EVENTS:
                        return sensorsDataStore.insertEvent(uri, values);
                    case SensorsDataStore.UriCodes.T_CHANNEL:
                        return sensorsDataStore.insertChannel(uri, values);
                    // Every other code, including -1 for an unmatched URI, goes to applyValues,
                    // which ignores codes it has no case for; the URI comes back without an id.
                    default:
                        sensorsDataStore.applyValues(code, uri, values);
                        return uri;
                }
            }catch (Exception exception) {
                Logger.printStackTrace(exception);
                return uri;
            }
        }
        return uri;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase database = null;
        int count;
        try {
            try {
                database = databaseHelper.getWritableDatabase();
            } catch (SQLiteException exception) {
                Logger.printStackTrace(exception);
                return 0;
            }
            // The store was built with this same helper, so each insert below writes through this
            // connection and joins the transaction. count is the array length, not the number of
            // rows stored, because insert swallows its own failures.
            database.beginTransaction();
            count = values.length;
            for (int i = 0; i < count; i++)
                insert(uri, values[i]);
            database.setTransactionSuccessful();
        } finally {
            if (database != null)
                database.endTransaction();
        }
        return count;
    }

    @Override
    public boolean onCreate() {
        Context context;
        String packageName;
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
                packageName = context.getApplicationContext().getPackageName();
            } catch (UnsupportedOperationException unsupportedOperationException) {
                // Falls back to a fixed package name when the application context refuses
                // getPackageName; the authority and the legacy database name are then built from
                // it.
                packageName = "com.evrodor.bigdata.com.evrodor.bigdata.sdk.test";
            }
            databaseHelper = new SensorsDataDbHelper(context);
            sensorsDataStore = new SensorsDataStore(context, databaseHelper);
            // Requests match only when their authority is the package name followed by
            // ".SensorsDataContentProvider".
            sensorsDataStore.registerUris(uriMatcher, packageName + ".SensorsDataContentProvider");
            // Migration starts its own thread, so onCreate does not wait for it.
            sensorsDataStore.migrateLegacyData(context, packageName);
            return true;
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        int code;
        try {
            code = uriMatcher.match(uri);
            if (SensorsDataStore.UriCodes.EVENTS == code) {
                cursor = sensorsDataStore.queryTable("events", projection, selection, selectionArgs, sortOrder);
            } else if (SensorsDataStore.UriCodes.T_CHANNEL == code) {
                cursor = sensorsDataStore.queryTable("t_channel", projection, selection, selectionArgs, sortOrder);
            } else {
                // Any other code gets a one-row cursor holding a single stored value.
                cursor = sensorsDataStore.queryValue(code);
            }
        } catch (Exception exception) {
            Logger.printStackTrace(exception);
            cursor = null;
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    }
}
