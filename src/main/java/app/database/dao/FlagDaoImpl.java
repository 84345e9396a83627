/*
 * Implements FlagDao over a RoomDatabase. The constructor prepares an INSERT OR REPLACE adapter
 * for the six flag columns and a reusable delete statement. getByFlagId maps at most one row back
 * into a FlagEntity by creating it with the no-argument constructor and assigning its public
 * fields one by one. Each write runs in its own transaction, which commits only when no exception
 * escapes.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.FlagEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FlagDaoImpl implements FlagDao {
  public final RoomDatabase __db;

  /**
   * Writes flagId, the two counters, extra and the two timestamps in column order. Replacing on
   * conflict means that re-inserting a flag overwrites its counts rather than adding to them.
   */
  public final EntityInsertionAdapter<FlagEntity> __insertionAdapterOfFlagEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByFlagId;

  public FlagDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlagEntity = new EntityInsertionAdapter<FlagEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `flag` (`flag_id`,`show_count`,`click_count`,`extra`,`update_time`,`create_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FlagEntity entity) {
        if (entity.flagId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.flagId);
        }
        // Counters and timestamps are primitives and are always bound; only flagId and extra can
        // be NULL.
        statement.bindLong(2, entity.showCount);
        statement.bindLong(3, entity.clickCount);
        if (entity.extra == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.extra);
        }
        statement.bindLong(5, entity.updateTime);
        statement.bindLong(6, entity.createTime);
      }
    };
    this.__preparedStmtOfDeleteByFlagId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM flag WHERE flag_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public FlagEntity getByFlagId(final String flagId) {
    // flag_Id differs from flag_id only in case, which SQLite ignores for column names, so this
    // filters the same column the delete uses.
    final String _sql = "SELECT * FROM flag WHERE flag_Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null flagId is bound as NULL. Since flag_Id = NULL is never true, the method then returns
    // null.
    if (flagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flagId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlagId = CursorUtil.getColumnIndexOrThrow(_cursor, "flag_id");
      final int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "show_count");
      final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "click_count");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final FlagEntity _result;
      // An absent flag gives null, so callers must handle a missing row. Only the first matching
      // row is read.
      if (_cursor.moveToFirst()) {
        _result = new FlagEntity();
        if (_cursor.isNull(_cursorIndexOfFlagId)) {
          _result.flagId = null;
        } else {
          _result.flagId = _cursor.getString(_cursorIndexOfFlagId);
        }
        _result.showCount = _cursor.getInt(_cursorIndexOfShowCount);
        _result.clickCount = _cursor.getInt(_cursorIndexOfClickCount);
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _result.extra = null;
        } else {
          _result.extra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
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
  public void deleteByFlagId(final String flagId) {
    __db.assertNotSuspendingTransaction();
    // The reused statement is bound again with this call's flagId before it runs, and a null id
    // deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFlagId.acquire();
    int _argIndex = 1;
    if (flagId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flagId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFlagId.release(_stmt);
    }
  }

  @Override
  public void insert(final FlagEntity userEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole conflicting row is replaced, so any field left at its default in userEntity
      // overwrites the stored value.
      __insertionAdapterOfFlagEntity.insert(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
