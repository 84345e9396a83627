/*
 * Reads the rows of the events table into a JSONArray, ordered by created_at, through a
 * SQLiteOpenHelper at schema version 4 whose create and upgrade callbacks do nothing. Each row
 * becomes one JSONObject holding its created_at and data columns as strings.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventDbHelper extends SQLiteOpenHelper {
    public EventDbHelper(Context context, String dbName) {
        super(context, dbName, null, 4);
    }

    public JSONArray loadEvents() {
        Cursor cursor = null;
        JSONArray events = new JSONArray();
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.rawQuery(
                    String.format("SELECT * FROM %s ORDER BY %s", "events", "created_at"), null);
            while (cursor.moveToNext()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("created_at", cursor.getString(cursor.getColumnIndex("created_at")));
                jsonObject.put("data", cursor.getString(cursor.getColumnIndex("data")));
                events.put(jsonObject);
            }
        } catch (Exception e) {
            // On any exception, such as a missing table, the error is logged and the rows read so
            // far are returned, possibly none.
            Logger.i(e);
        } finally {
            // The helper is closed after each load, so the next call opens the database again.
            close();
            if (cursor != null)
                cursor.close();
        }
        return events;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
