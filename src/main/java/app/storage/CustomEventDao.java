/*
 * Stores custom event beans (id, eventName, eventKey) in the custom event SQLite table through a
 * shared SQLiteOpenHelper. Each method that takes no database opens a writable database, closes it
 * through try-with-resources, and prints any exception instead of rethrowing it. The WithDb
 * variants work on a database the caller passes in and leave it open, so several writes can share
 * one connection. replaceAll clears the table before it inserts the new list.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrodor.bigdata.pathreport.bean.CustomEventBean;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CustomEventDao {
    public final SQLiteOpenHelper helper;

    public CustomEventDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void clear() {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            db.delete(PathDbConstants.TABLE_CUSTOM_EVENT_CONFIG, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertWithDb(SQLiteDatabase db, CustomEventBean bean) {
        ContentValues values = new ContentValues(6);
        values.put("id", bean.id);
        values.put("eventName", bean.eventName);
        values.put("eventKey", bean.eventKey);
        // CONFLICT_REPLACE makes an insert whose id already exists overwrite that row instead of
        // failing, because id is the primary key.
        db.insertWithOnConflict(PathDbConstants.TABLE_CUSTOM_EVENT_CONFIG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteWithDb(SQLiteDatabase db, long id) {
        db.delete(PathDbConstants.TABLE_CUSTOM_EVENT_CONFIG, "id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteById(long id) {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            deleteWithDb(db, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insert(CustomEventBean bean) {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            insertWithDb(db, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public CustomEventBean readBean(Cursor cursor) {
        CustomEventBean bean = new CustomEventBean();
        // getColumnIndex returns -1 for a missing column, so the cursor must include id, eventName
        // and eventKey; queryAll passes null columns, which selects all of them.
        bean.id = cursor.getLong(cursor.getColumnIndex("id"));
        bean.eventName = cursor.getString(cursor.getColumnIndex("eventName"));
        bean.eventKey = cursor.getString(cursor.getColumnIndex("eventKey"));
        return bean;
    }

    @NonNull
    public List<CustomEventBean> queryAll() {
        List<CustomEventBean> beanList = new ArrayList<>();
        try (SQLiteDatabase db = helper.getWritableDatabase();
             Cursor cursor = db.query(PathDbConstants.TABLE_CUSTOM_EVENT_CONFIG,
                     null,
                     null,
                     null, null, null, null)) {
            // No order clause is given, so rows come back in the table's own order; if an
            // exception occurs partway, the rows read so far are still returned.
            while (cursor.moveToNext()) {
                beanList.add(readBean(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beanList;
    }

    public void replaceAll(List<CustomEventBean> list) {
        // Clearing runs first, in its own database session. A null or empty list therefore leaves
        // the table empty, and a failure during the inserts keeps only the rows written before it.
        clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            for (CustomEventBean bean : list) {
                insertWithDb(db, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
