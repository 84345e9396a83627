/*
 * Implements UserFunctionDao over a RoomDatabase. The constructor prepares, once, an INSERT OR
 * REPLACE adapter for the two columns user_id and invite, and a reusable delete-by-user statement.
 * getByUserId maps a row into a UserFunctionEntity; its inviteUser field is stored in the column
 * named invite. Each write runs in its own transaction, which commits only when no exception
 * escapes.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.UserFunctionEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserFunctionDaoImpl implements UserFunctionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserFunctionEntity> __insertionAdapterOfUserFunctionEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public UserFunctionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserFunctionEntity = new EntityInsertionAdapter<UserFunctionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_function` (`user_id`,`invite`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserFunctionEntity entity) {
        statement.bindLong(1, entity.userId);
        // The inviteUser field goes into the invite column, and getByUserId reads it back by that
        // same column name. Renaming the column means changing both places.
        statement.bindLong(2, entity.inviteUser);
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_function WHERE user_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    int _argIndex = 1;
    // The reused statement is bound again on every call, so one user's id never carries over to
    // the next call.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public void insert(final UserFunctionEntity functionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row is replaced in full rather than merged.
      __insertionAdapterOfUserFunctionEntity.insert(functionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserFunctionEntity getByUserId(final long userId) {
    final String _sql = "SELECT * FROM user_function WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfInviteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "invite");
      final UserFunctionEntity _result;
      // No row for the user gives null; otherwise only the first matching row is read.
      if (_cursor.moveToFirst()) {
        _result = new UserFunctionEntity();
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        // Read as an int from the invite column into the inviteUser field.
        _result.inviteUser = _cursor.getInt(_cursorIndexOfInviteUser);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
