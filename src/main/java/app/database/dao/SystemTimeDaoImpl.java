/*
 * Implements SystemTimeDao over a RoomDatabase for the system_time table, whose rows carry
 * nullable id, net_time and diff_time values. The constructor prepares an upsert adapter and a
 * shared delete-all statement. get reads at most one row through a pooled query, while deleteAll
 * and insert each run in their own transaction that commits only if the statement finishes without
 * throwing. Calling deleteAll then insert uses two separate transactions, so a reader between them
 * can see an empty table.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrodor.doctor.module.base.database.entity.SystemTimeEntity;

import java.util.Collections;
import java.util.List;

public final class SystemTimeDaoImpl implements SystemTimeDao {
  public final RoomDatabase __db;

  /**
   * Upsert adapter: a row that collides with an existing key replaces it.
   */
  public final EntityInsertionAdapter<SystemTimeEntity> __insertionAdapterOfSystemTimeEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SystemTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemTimeEntity = new EntityInsertionAdapter<SystemTimeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `system_time` (`id`,`net_time`,`diff_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemTimeEntity value) {
        // All three fields are boxed Longs, so each null is bound as SQL NULL instead of being
        // unboxed, which would throw.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.netTime == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.netTime);
        }
        if (value.diffTime == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.diffTime);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM system_time";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public SystemTimeEntity get() {
    // LIMIT 1 has no ORDER BY, so if several rows exist, which one comes back is not fixed.
    final String _sql = "SELECT * FROM system_time limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "net_time");
      final int _cursorIndexOfDiffTime = CursorUtil.getColumnIndexOrThrow(_cursor, "diff_time");
      final SystemTimeEntity _result;
      // An empty table returns null; otherwise the one row is mapped, with each NULL column kept
      // as null.
      if(_cursor.moveToFirst()) {
        _result = new SystemTimeEntity();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfNetTime)) {
          _result.netTime = null;
        } else {
          _result.netTime = _cursor.getLong(_cursorIndexOfNetTime);
        }
        if (_cursor.isNull(_cursorIndexOfDiffTime)) {
          _result.diffTime = null;
        } else {
          _result.diffTime = _cursor.getLong(_cursorIndexOfDiffTime);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it, so
    // it returns to its holder even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final SystemTimeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A null id is bound as NULL; with OR REPLACE, a non-null id equal to an existing row's key
      // overwrites that row.
      __insertionAdapterOfSystemTimeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
