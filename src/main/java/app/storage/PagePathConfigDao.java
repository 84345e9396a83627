/*
 * Persists page path configuration beans in the page path SQLite table and reads them back,
 * removing unwanted rows as it reads. A write either upserts by id or, for a bean flagged deleted,
 * removes the row with that id; save handles one bean and saveAll handles a list within one opened
 * database. queryAll runs each stored row through the ConfigProvider's path filter, returns the
 * accepted beans and deletes the rejected rows in the same session. getLatestUpdateTime reads the
 * first row ordered by updateTime descending. Each method opens and closes its own writable
 * database and prints exceptions instead of propagating them.
 */
package app.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evrodor.bigdata.pathreport.bean.PagePathConfigBean;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

import app.config.ConfigProvider;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class PagePathConfigDao {

    public final SQLiteOpenHelper helper;

    @NonNull
    public final ConfigProvider filter;

    public PagePathConfigDao(SQLiteOpenHelper helper, @NonNull ConfigProvider filter) {
        this.helper = helper;
        this.filter = filter;
    }

    public void clear() {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            db.delete(PathDbConstants.TABLE_PAGE_PATH_CONFIG, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertWithDb(SQLiteDatabase db, PagePathConfigBean bean) {
        ContentValues values = new ContentValues(6);
        values.put("id", bean.id);
        values.put("pid", bean.pid);
        // The moduleName and codeMapKey columns hold the bean's config name and full path name.
        // readBean maps them back the same way, so the two methods must change together.
        values.put("moduleName", bean.getConfigName());
        values.put("codeMapKey", bean.getFullPathName());
        values.put("useCustomName", bean.useCustomName);
        values.put("updateTime", bean.updateTime);
        db.insertWithOnConflict(PathDbConstants.TABLE_PAGE_PATH_CONFIG, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteWithDb(SQLiteDatabase db, long id) {
        db.delete(PathDbConstants.TABLE_PAGE_PATH_CONFIG,
                "id = ?",
                new String[]{String.valueOf(id)});
    }

    public void deleteById(long id) {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            deleteWithDb(db, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void save(PagePathConfigBean bean) {
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            // The deleted flag turns a save into a delete by id, so a bean marked deleted is never
            // written.
            if (bean.deleted) {
                deleteWithDb(db, bean.id);
            } else {
                insertWithDb(db, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public String getLatestUpdateTime() {
        String time = null;
        // updateTime is a TEXT column, so DESC compares strings. The first row holds the newest
        // time only when the stored strings sort in time order, as fixed-width, zero-padded
        // timestamps do. The method returns null when the table is empty or the query fails.
        try (SQLiteDatabase db = helper.getWritableDatabase();
             Cursor cursor = db.query(PathDbConstants.TABLE_PAGE_PATH_CONFIG,
                     null,
                     null,
                     null, null, null, "updateTime DESC")) {
            if (cursor.moveToFirst()) {
                PagePathConfigBean bean = readBean(cursor);
                time = bean.updateTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @NonNull
    public PagePathConfigBean readBean(Cursor cursor) {
        PagePathConfigBean configBean = new PagePathConfigBean();
        configBean.id = cursor.getLong(cursor.getColumnIndex("id"));
        configBean.pid = cursor.getLong(cursor.getColumnIndex("pid"));
        configBean.setConfigName(cursor.getString(cursor.getColumnIndex("moduleName")));
        configBean.setFullPathName(cursor.getString(cursor.getColumnIndex("codeMapKey")));
        // useCustomName is stored as an integer, and any stored value above zero reads back as
        // true.
        configBean.useCustomName = cursor.getInt(cursor.getColumnIndex("useCustomName")) > 0;
        configBean.updateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
        return configBean;
    }

    @NonNull
    public List<PagePathConfigBean> queryAll() {
        List<PagePathConfigBean> beanList = new ArrayList<>();
        try (SQLiteDatabase db = helper.getWritableDatabase();
             Cursor cursor = db.query(PathDbConstants.TABLE_PAGE_PATH_CONFIG,
                     null,
                     null,
                     null, null, null, null)) {
            // rows rejected by the filter are removed from the table
            List<Long> deleteList = new ArrayList<>();
            while (cursor.moveToNext()) {
                PagePathConfigBean configBean = readBean(cursor);
                if (filter.getPathFilter().accept(configBean)) {
                    beanList.add(configBean);
                } else {
                    deleteList.add(configBean.id);
                }
            }
            // Deletes run only after the cursor loop has finished, on the same open database. The
            // try statement then closes both the cursor and the database.
            for (Long id : deleteList) {
                deleteWithDb(db, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beanList;
    }

    public void saveAll(List<PagePathConfigBean> list) {
        // Unlike CustomEventDao.replaceAll, nothing is cleared first: rows that are not in the
        // list stay, and a null or empty list changes nothing.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Beans are applied in list order without a transaction, so a later entry for the same id
        // wins. For example, a bean with id 5 followed by a deleted bean with id 5 leaves no row
        // 5. An exception stops the loop but keeps the earlier writes.
        try (SQLiteDatabase db = helper.getWritableDatabase()) {
            for (PagePathConfigBean bean : list) {
                if (bean.deleted) {
                    deleteWithDb(db, bean.id);
                } else {
                    insertWithDb(db, bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
