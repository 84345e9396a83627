/*
 * Creates and versions the SQLite file that holds the single address table AddressDao reads and
 * writes, and defines the table and column names. onCreate builds the table from SQL_CREATE_TABLE,
 * and onUpgrade drops the table and rebuilds it empty.
 */
package address

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class AddressDbHelper (context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * An error here is only printed, so the helper still opens, and later queries against the
     * missing table fail.
     */
    override fun onCreate(db: SQLiteDatabase) {
        try {
            db.execSQL(SQL_CREATE_TABLE)
        } catch (e:Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A version change discards every address row instead of migrating it; a DROP error is
     * printed, and onCreate runs either way.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion:Int, newVersion:Int) {
        try {
            db.execSQL(AddressDbHelper.SQL_DROP_TABLE)
        } catch (e:Exception) {
            e.printStackTrace()
        }

        onCreate(db)
    }

    companion object {
        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade, which wipes the table.
         */
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "EVRODOR_ADDRESS.db"

        const val TABLE_NAME = "ADDRESS_DETAIL"

        /**
         * ID INTEGER PRIMARY KEY makes ID the key that CONFLICT_REPLACE matches on. PARENT_ID may
         * be NULL for rows without a parent, while inserting null into any NOT NULL column fails.
         */
        @JvmField
        val SQL_CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\n" +
                "    " + COLUMN_ID + " INTEGER PRIMARY KEY,\n" +
                "    " + COLUMN_PARENT_ID + " INTEGER,\n" +
                "    " + COLUMN_LEVEL + " INTEGER NOT NULL,\n" +
                "    " + COLUMN_ADDRESS_NAME + " TEXT NOT NULL,\n" +
                "    " + COLUMN_FULL_NAME + " TEXT NOT NULL,\n" +
                "    " + COLUMN_ABBREVIATION + " TEXT,\n" +
                "    " + COLUMN_SPELLING + " TEXT,\n" +
                "    " + COLUMN_SHORT_SPELLING + " TEXT,\n" +
                "    " + COLUMN_HOT + " INTEGER NOT NULL,\n" +
                "    " + COLUMN_DELETED + " INTEGER NOT NULL,\n" +
                "    " + COLUMN_SORT + " INTEGER NOT NULL,\n" +
                "    " + COLUMN_MODIFY_TIME + " TEXT NOT NULL\n" +
                ")"


        const val COLUMN_ID = "ID"
        const val COLUMN_PARENT_ID = "PARENT_ID"
        const val COLUMN_LEVEL = "LEVEL"
        const val COLUMN_ADDRESS_NAME = "NAME"
        const val COLUMN_FULL_NAME = "FULL_NAME"
        const val COLUMN_ABBREVIATION = "ABBREVIATION"
        const val COLUMN_SPELLING = "SPELLING"
        const val COLUMN_SHORT_SPELLING = "SHORT_SPELLING"
        const val COLUMN_HOT = "HOT"
        const val COLUMN_DELETED = "DELETED"
        const val COLUMN_SORT = "SORT"
        const val COLUMN_MODIFY_TIME = "MODIFY_TIME"
        const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS $TABLE_NAME"
    }
}
