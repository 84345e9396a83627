/*
 * Creates the analytics provider's SQLite database at version 1, with an events table indexed by
 * created_at and a t_channel table that holds at most one row per event_name.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The analytics provider's database "sensorsdata": queued event records (events: data,
 * created_at) and channel results (t_channel: one result per event_name).
 */
public class SensorsDataDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "sensorsdata";

    public SensorsDataDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, created_at INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX time_idx ON events (created_at)");
        // The UNIQUE constraint on event_name makes a plain second insert under the same event
        // name fail rather than add a row.
        db.execSQL("CREATE TABLE t_channel (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_name TEXT NOT NULL UNIQUE, result TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
