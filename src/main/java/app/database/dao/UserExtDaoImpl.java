/*
 * Implements UserExtDao over a RoomDatabase. An INSERT OR REPLACE adapter writes nine columns per
 * user, a reusable statement deletes by user_id, and getByUserId reads at most one row back into a
 * UserExtEntity. The four boolean fields are stored as integers, 1 and 0, on write and turned back
 * into booleans on read. Each write runs in its own transaction, which commits only when no
 * exception escapes.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.UserExtEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserExtDaoImpl implements UserExtDao {
  public final RoomDatabase __db;

  /**
   * Used by insert; a row that conflicts with an existing one replaces it in full.
   */
  public final EntityInsertionAdapter<UserExtEntity> __insertionAdapterOfUserExtEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public UserExtDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserExtEntity = new EntityInsertionAdapter<UserExtEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_ext` (`user_id`,`ref_cdc_status`,`cert_status`,`cert_level`,`open_parent_class`,`open_ino_advisory`,`bind_zjs`,`is_account_closing`,`zjs_user_name`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserExtEntity entity) {
        // Id, statuses and level are primitives and are always bound; only zjsUserName can be
        // NULL.
        statement.bindLong(1, entity.userId);
        statement.bindLong(2, entity.refCdcStatus);
        statement.bindLong(3, entity.certStatus);
        statement.bindLong(4, entity.certLevel);
        final int _tmp;
        // true is stored as 1 and false as 0, and the other three boolean fields follow the same
        // rule.
        _tmp = entity.openParentClass ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.openInoAdvisory ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.bindZjs ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isAccountClosing ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        if (entity.zjsUserName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.zjsUserName);
        }
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_ext WHERE user_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UserExtEntity userEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserExtEntity.insert(userEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserExtEntity getByUserId(final long userId) {
    final String _sql = "SELECT * FROM user_ext WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRefCdcStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_cdc_status");
      final int _cursorIndexOfCertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cert_status");
      final int _cursorIndexOfCertLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cert_level");
      final int _cursorIndexOfOpenParentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "open_parent_class");
      final int _cursorIndexOfOpenInoAdvisory = CursorUtil.getColumnIndexOrThrow(_cursor, "open_ino_advisory");
      final int _cursorIndexOfBindZjs = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_zjs");
      final int _cursorIndexOfIsAccountClosing = CursorUtil.getColumnIndexOrThrow(_cursor, "is_account_closing");
      final int _cursorIndexOfZjsUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "zjs_user_name");
      final UserExtEntity _result;
      // No row for the user gives null. If more than one row matched, only the first is read.
      if (_cursor.moveToFirst()) {
        _result = new UserExtEntity();
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.refCdcStatus = _cursor.getInt(_cursorIndexOfRefCdcStatus);
        _result.certStatus = _cursor.getInt(_cursorIndexOfCertStatus);
        _result.certLevel = _cursor.getInt(_cursorIndexOfCertLevel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpenParentClass);
        // Any non-zero value reads as true: a stored 2 becomes true and 0 becomes false. Values
        // written by this class's adapter therefore come back unchanged.
        _result.openParentClass = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOpenInoAdvisory);
        _result.openInoAdvisory = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBindZjs);
        _result.bindZjs = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccountClosing);
        _result.isAccountClosing = _tmp_3 != 0;
        // zjsUserName is the only column that can come back as Java null.
        if (_cursor.isNull(_cursorIndexOfZjsUserName)) {
          _result.zjsUserName = null;
        } else {
          _result.zjsUserName = _cursor.getString(_cursorIndexOfZjsUserName);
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
  public void deleteByUserId(final long userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound again with this call's userId before each run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    int _argIndex = 1;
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
}
