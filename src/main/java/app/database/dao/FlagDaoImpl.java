package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.FlagEntity;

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
 * Stores flag rows keyed by a string flag id. insert overwrites a conflicting row instead of
 * failing.
 */
public final class FlagDaoImpl implements FlagDao {
  public final s2_2 __db;

  public final v0_2<FlagEntity> __insertionAdapterOfFlagEntity;

  public final z2_2 __preparedStmtOfDeleteByFlagId;

  public FlagDaoImpl(final s2_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlagEntity = new v0_2<FlagEntity>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `flag` (`flag_id`,`show_count`,`click_count`,`extra`,`update_time`,`create_time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void g(final m_2 statement, final FlagEntity entity) {
        // A null flagId binds NULL. The counters and times are primitives and are always bound.
        if (entity.flagId == null) {
          statement.F1(1);
        } else {
          statement.a1(1, entity.flagId);
        }
        statement.l1(2, entity.showCount);
        statement.l1(3, entity.clickCount);
        if (entity.extra == null) {
          statement.F1(4);
        } else {
          statement.a1(4, entity.extra);
        }
        statement.l1(5, entity.updateTime);
        statement.l1(6, entity.createTime);
      }
    };
    this.__preparedStmtOfDeleteByFlagId = new z2_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM flag WHERE flag_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public FlagEntity getByFlagId(final String flagId) {
    // The mixed-case flag_Id still resolves to flag_id because SQLite column names are
    // case-insensitive.
    final String _sql = "SELECT * FROM flag WHERE flag_Id = ?";
    final v2_2 _statement = v2_2.d(_sql, 1);
    int _argIndex = 1;
    // A null flagId binds NULL, and flag_Id = NULL matches nothing, so null is returned.
    if (flagId == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.a1(_argIndex, flagId);
    }
    __db.u();
    final Cursor _cursor = c_2.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFlagId = b_2.e(_cursor, "flag_id");
      final int _cursorIndexOfShowCount = b_2.e(_cursor, "show_count");
      final int _cursorIndexOfClickCount = b_2.e(_cursor, "click_count");
      final int _cursorIndexOfExtra = b_2.e(_cursor, "extra");
      final int _cursorIndexOfUpdateTime = b_2.e(_cursor, "update_time");
      final int _cursorIndexOfCreateTime = b_2.e(_cursor, "create_time");
      final FlagEntity _result;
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
        // Both times are read as long and returned exactly as stored, with no unit conversion.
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
    __db.u();
    final m_2 _stmt = __preparedStmtOfDeleteByFlagId.a();
    int _argIndex = 1;
    // Same NULL rule as the lookup: a null flagId deletes no row.
    if (flagId == null) {
      _stmt.F1(_argIndex);
    } else {
      _stmt.a1(_argIndex, flagId);
    }
    __db.v();
    try {
      _stmt.H();
      __db.b0();
    } finally {
      __db.B();
      __preparedStmtOfDeleteByFlagId.f(_stmt);
    }
  }

  @Override
  public void insert(final FlagEntity userEntity) {
    __db.u();
    __db.v();
    try {
      __insertionAdapterOfFlagEntity.i(userEntity);
      __db.b0();
    } finally {
      __db.B();
    }
  }
}
