package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.UserFunctionEntity;

import java.util.Collections;
import java.util.List;

import s4.s2_2;
import s4.v0_2;
import s4.v2_2;
import s4.z2_2;
import v4.b_2;
import v4.c_2;
import z4.m_2;

/**
 * Maps user_function rows to UserFunctionEntity; the invite column corresponds to the inviteUser
 * field.
 */
public final class UserFunctionDaoImpl implements UserFunctionDao {
  public final s2_2 __db;

  public final v0_2<UserFunctionEntity> __insertionAdapterOfUserFunctionEntity;

  public final z2_2 __preparedStmtOfDeleteByUserId;

  public UserFunctionDaoImpl(final s2_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserFunctionEntity = new v0_2<UserFunctionEntity>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `user_function` (`user_id`,`invite`) VALUES (?,?)";
      }

      @Override
      public void g(final m_2 statement, final UserFunctionEntity entity) {
        // Both values are primitives, so no NULL binding is needed. The column written here is
        // invite, not inviteUser.
        statement.l1(1, entity.userId);
        statement.l1(2, entity.inviteUser);
      }
    };
    this.__preparedStmtOfDeleteByUserId = new z2_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM user_function WHERE user_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByUserId(final long userId) {
    __db.u();
    final m_2 _stmt = __preparedStmtOfDeleteByUserId.a();
    int _argIndex = 1;
    _stmt.l1(_argIndex, userId);
    __db.v();
    try {
      _stmt.H();
      __db.b0();
    } finally {
      __db.B();
      // The shared delete statement is passed back through f whether or not execution throws.
      __preparedStmtOfDeleteByUserId.f(_stmt);
    }
  }

  @Override
  public void insert(final UserFunctionEntity functionEntity) {
    __db.u();
    __db.v();
    try {
      __insertionAdapterOfUserFunctionEntity.i(functionEntity);
      __db.b0();
    } finally {
      __db.B();
    }
  }

  /**
   * Returns null when no row has this user id.
   */
  @Override
  public UserFunctionEntity getByUserId(final long userId) {
    final String _sql = "SELECT * FROM user_function WHERE user_id = ?";
    final v2_2 _statement = v2_2.d(_sql, 1);
    int _argIndex = 1;
    _statement.l1(_argIndex, userId);
    __db.u();
    final Cursor _cursor = c_2.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = b_2.e(_cursor, "user_id");
      final int _cursorIndexOfInviteUser = b_2.e(_cursor, "invite");
      final UserFunctionEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new UserFunctionEntity();
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        // Renaming either the field or the invite column requires changing both the insert SQL and
        // this read.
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
