/*
 * Persists HomeDynamicModule rows in the HomeDynamicModule table. Each row holds an optional Long
 * id, an int module type and five text fields. The constructor prepares two insertion adapters
 * that bind the same seven columns but handle conflicts differently: insert uses INSERT OR ABORT,
 * so a colliding row makes it throw, while insertAll uses INSERT OR REPLACE and overwrites. Two
 * shared DELETE statements remove either one module type or the whole table. Every write runs in
 * its own transaction. All five DAO methods refuse the main thread, and queryAll returns every row
 * sorted by id.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.HomeDynamicModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class HomeDynamicModuleDaoImpl implements HomeDynamicModuleDao {
    /**
     * Database handle used by the five DAO methods for thread checks, transactions and cursors.
     */
    public final RoomDatabase __db;

    /**
     * ABORT adapter, used only by insert. A row that violates a unique key makes SQLite abort the
     * statement, and the call throws.
     */
    public final EntityInsertionAdapter<HomeDynamicModule> __insertionAdapterOfHomeDynamicModule;

    /**
     * REPLACE adapter, used only by insertAll. A conflicting row is deleted and replaced by the
     * incoming one.
     */
    public final EntityInsertionAdapter<HomeDynamicModule> __insertionAdapterOfHomeDynamicModule_1;

    /**
     * DELETE statement with one placeholder for the module type; deleteByModuleType binds it on
     * each use.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByModuleType;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HomeDynamicModuleDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHomeDynamicModule = new EntityInsertionAdapter<HomeDynamicModule>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `HomeDynamicModule` (`id`,`moduleType`,`btnName`,`btnUrl`,`moduleTitle`,`introduce`,`tip`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeDynamicModule value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // moduleType is a primitive int, so it is bound directly with no NULL branch.
                stmt.bindLong(2, value.getModuleType());
                if (value.getBtnName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBtnName());
                }
                if (value.getBtnUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBtnUrl());
                }
                if (value.getModuleTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getModuleTitle());
                }
                if (value.getIntroduce() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getIntroduce());
                }
                if (value.getTip() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTip());
                }
            }
        };
        this.__insertionAdapterOfHomeDynamicModule_1 = new EntityInsertionAdapter<HomeDynamicModule>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `HomeDynamicModule` (`id`,`moduleType`,`btnName`,`btnUrl`,`moduleTitle`,`introduce`,`tip`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeDynamicModule value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                stmt.bindLong(2, value.getModuleType());
                if (value.getBtnName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBtnName());
                }
                if (value.getBtnUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBtnUrl());
                }
                if (value.getModuleTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getModuleTitle());
                }
                if (value.getIntroduce() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getIntroduce());
                }
                if (value.getTip() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTip());
                }
            }
        };
        this.__preparedStmtOfDeleteByModuleType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from HomeDynamicModule where moduleType=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from HomeDynamicModule";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because every field maps to a plain SQLite type, so no converters are
     * needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // The thread check runs before acquire, so a main-thread call throws without taking the
        // shared statement.
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Empties the table inside the transaction; the deleted-row count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(final List<HomeDynamicModule> entities) {
        __db.assertNotMainThread();
        // All rows commit together. If one insert fails, endTransaction rolls back and none of the
        // rows are stored.
        __db.beginTransaction();
        try {
            // Uses the REPLACE adapter, unlike insert, so a list that repeats an existing id
            // overwrites that row instead of failing.
            __insertionAdapterOfHomeDynamicModule_1.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<HomeDynamicModule> queryAll() {
        // Rows are sorted by id in ascending order. Under SQLite ordering, any NULL ids would come
        // first.
        final String _sql = "select * from HomeDynamicModule order by id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
            final int _cursorIndexOfBtnName = CursorUtil.getColumnIndexOrThrow(_cursor, "btnName");
            final int _cursorIndexOfBtnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "btnUrl");
            final int _cursorIndexOfModuleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleTitle");
            final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
            final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
            // Capacity comes from the row count. An empty table gives an empty list, not null.
            final List<HomeDynamicModule> _result = new ArrayList<HomeDynamicModule>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HomeDynamicModule _item;
                final Long _tmpId;
                // The id is read into a Long, so a stored NULL stays null instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final int _tmpModuleType;
                // moduleType is read as a primitive int with no NULL check.
                _tmpModuleType = _cursor.getInt(_cursorIndexOfModuleType);
                final String _tmpBtnName;
                if (_cursor.isNull(_cursorIndexOfBtnName)) {
                    _tmpBtnName = null;
                } else {
                    _tmpBtnName = _cursor.getString(_cursorIndexOfBtnName);
                }
                final String _tmpBtnUrl;
                if (_cursor.isNull(_cursorIndexOfBtnUrl)) {
                    _tmpBtnUrl = null;
                } else {
                    _tmpBtnUrl = _cursor.getString(_cursorIndexOfBtnUrl);
                }
                final String _tmpModuleTitle;
                if (_cursor.isNull(_cursorIndexOfModuleTitle)) {
                    _tmpModuleTitle = null;
                } else {
                    _tmpModuleTitle = _cursor.getString(_cursorIndexOfModuleTitle);
                }
                final String _tmpIntroduce;
                if (_cursor.isNull(_cursorIndexOfIntroduce)) {
                    _tmpIntroduce = null;
                } else {
                    _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
                }
                final String _tmpTip;
                if (_cursor.isNull(_cursorIndexOfTip)) {
                    _tmpTip = null;
                } else {
                    _tmpTip = _cursor.getString(_cursorIndexOfTip);
                }
                // The constructor receives the seven values in the table's column order.
                _item = new HomeDynamicModule(_tmpId, _tmpModuleType, _tmpBtnName, _tmpBtnUrl, _tmpModuleTitle, _tmpIntroduce, _tmpTip);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByModuleType(final int moduleType) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByModuleType.acquire();
        int _argIndex = 1;
        // Each call rebinds the single placeholder, because the cached statement may still hold
        // the previous call's moduleType.
        _stmt.bindLong(_argIndex, moduleType);
        __db.beginTransaction();
        try {
            // Deletes every row of that type. A type with no rows deletes nothing and still
            // commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByModuleType.release(_stmt);
        }
    }

    @Override
    public void insert(final HomeDynamicModule module) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // ABORT adapter: a duplicate key throws out of this call. setTransactionSuccessful is
            // then skipped, so endTransaction rolls back.
            __insertionAdapterOfHomeDynamicModule.insert(module);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
