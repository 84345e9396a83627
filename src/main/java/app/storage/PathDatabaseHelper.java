/*
 * Creates and versions the SQLite database that holds the page path and custom event tables.
 * onCreate builds both tables with id as the primary key. onUpgrade drops both tables and
 * recreates them, so any version change discards all stored rows. SQL errors are printed and
 * swallowed.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.RestrictTo;
import androidx.annotation.Nullable;
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class PathDatabaseHelper extends SQLiteOpenHelper {

    public PathDatabaseHelper(@Nullable Context context) {
        super(context, PathDbConstants.DATABASE_NAME, null, PathDbConstants.DATABASE_VERSION);
    }

    public String createTableSql(String table) {
        return "CREATE TABLE IF NOT EXISTS " + table;
    }

    public String dropTableSql(String table) {
        return "DROP TABLE IF EXISTS " + table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // These column names must match the ones the DAOs put and read.
            db.execSQL(createTableSql(PathDbConstants.TABLE_PAGE_PATH_CONFIG)
                    + " (`id` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `moduleName` TEXT, `codeMapKey` TEXT, `useCustomName` INTEGER NOT NULL, `updateTime` TEXT, PRIMARY KEY(`id`))");
            db.execSQL(createTableSql(PathDbConstants.TABLE_CUSTOM_EVENT_CONFIG)
                    + " (`id` INTEGER NOT NULL, `eventName` TEXT, `eventKey` TEXT, PRIMARY KEY(`id`))");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL(dropTableSql(PathDbConstants.TABLE_PAGE_PATH_CONFIG));
            db.execSQL(dropTableSql(PathDbConstants.TABLE_CUSTOM_EVENT_CONFIG));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onCreate runs even if a drop failed, and CREATE TABLE IF NOT EXISTS then keeps any table
        // that survived.
        onCreate(db);
    }
}
