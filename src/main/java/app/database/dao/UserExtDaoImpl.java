package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.UserExtEntity;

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
 * Implements UserExtDao over the user_ext table. The SQL strings are fixed and their holders are
 * built once in the constructor.
 */
public final class UserExtDaoImpl implements UserExtDao {
  public final s2_2 __db;

  public final v0_2<UserExtEntity> __insertionAdapterOfUserExtEntity;

  public final z2_2 __preparedStmtOfDeleteByUserId;

  public UserExtDaoImpl(final s2_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserExtEntity = new v0_2<UserExtEntity>(__db) {
      @Override
      public String d() {
        // There are nine placeholders, so g must fill positions 1 to 9 in exactly this column
        // order.
        return "INSERT OR REPLACE INTO `user_ext` (`user_id`,`ref_cdc_status`,`cert_status`,`cert_level`,`open_parent_class`,`open_ino_advisory`,`bind_zjs`,`is_account_closing`,`zjs_user_name`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final m_2 statement, final UserExtEntity entity) {
        statement.l1(1, entity.userId);
        statement.l1(2, entity.refCdcStatus);
        statement.l1(3, entity.certStatus);
        statement.l1(4, entity.certLevel);
        final int _tmp;
        // The four boolean flags are stored as 1 or 0. They are read back as true for any nonzero
        // value.
        _tmp = entity.openParentClass ? 1 : 0;
        statement.l1(5, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.openInoAdvisory ? 1 : 0;
        statement.l1(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.bindZjs ? 1 : 0;
        statement.l1(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isAccountClosing ? 1 : 0;
        statement.l1(8, _tmp_3);
        // A null user name is written as SQL NULL rather than skipped, so position 9 is always
        // bound.
        if (entity.zjsUserName == null) {
          statement.F1(9);
        } else {
          statement.a1(9, entity.zjsUserName);
        }
      }
    };
    this.__preparedStmtOfDeleteByUserId = new z2_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM user_ext WHERE user_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UserExtEntity userEntity) {
    __db.u();
    __db.v();
    try {
      __insertionAdapterOfUserExtEntity.i(userEntity);
      // Reached only when the insert did not throw; B in the finally block runs either way.
      __db.b0();
    } finally {
      __db.B();
    }
  }

  @Override
  public UserExtEntity getByUserId(final long userId) {
    // Returns null when no row matches. If several rows match, only the first is used.
    final String _sql = "SELECT * FROM user_ext WHERE user_id = ?";
    final v2_2 _statement = v2_2.d(_sql, 1);
    int _argIndex = 1;
    _statement.l1(_argIndex, userId);
    __db.u();
    final Cursor _cursor = c_2.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = b_2.e(_cursor, "user_id");
      final int _cursorIndexOfRefCdcStatus = b_2.e(_cursor, "ref_cdc_status");
      final int _cursorIndexOfCertStatus = b_2.e(_cursor, "cert_status");
      final int _cursorIndexOfCertLevel = b_2.e(_cursor, "cert_level");
      final int _cursorIndexOfOpenParentClass = b_2.e(_cursor, "open_parent_class");
      final int _cursorIndexOfOpenInoAdvisory = b_2.e(_cursor, "open_ino_advisory");
      final int _cursorIndexOfBindZjs = b_2.e(_cursor, "bind_zjs");
      final int _cursorIndexOfIsAccountClosing = b_2.e(_cursor, "is_account_closing");
      final int _cursorIndexOfZjsUserName = b_2.e(_cursor, "zjs_user_name");
      final UserExtEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new UserExtEntity();
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        _result.refCdcStatus = _cursor.getInt(_cursorIndexOfRefCdcStatus);
        _result.certStatus = _cursor.getInt(_cursorIndexOfCertStatus);
        _result.certLevel = _cursor.getInt(_cursorIndexOfCertLevel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpenParentClass);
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
        // Only this column is checked for NULL; the int and long columns above are read directly.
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
      // Runs even if mapping throws, so the cursor and statement are never left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByUserId(final long userId) {
    __db.u();
    // The delete statement is shared. It is bound fresh on every call and passed back through f in
    // finally, even when execution fails.
    final m_2 _stmt = __preparedStmtOfDeleteByUserId.a();
    int _argIndex = 1;
    _stmt.l1(_argIndex, userId);
    __db.v();
    try {
      _stmt.H();
      __db.b0();
    } finally {
      __db.B();
      __preparedStmtOfDeleteByUserId.f(_stmt);
    }
  }
}
