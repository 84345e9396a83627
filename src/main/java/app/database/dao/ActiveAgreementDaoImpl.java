package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.ActiveAgreement;

import java.util.ArrayList;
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
 * Keeps ActiveAgreement rows. insert() and insertAll() write the same four columns and differ only
 * in what happens when the id already exists.
 */
public final class ActiveAgreementDaoImpl implements ActiveAgreementDao {
  public final s2_2 db;

  public final v0_2<ActiveAgreement> insertionAdapter;

  public final v0_2<ActiveAgreement> insertOrReplaceAdapter;

  public final z2_2 deleteByIdStatement;

  public final z2_2 deleteAllStatement;

  public ActiveAgreementDaoImpl(s2_2 __db) {
    this.db = __db;
    this.insertionAdapter = new v0_2<ActiveAgreement>(__db) {
      @Override
      public void g(m_2 statement, ActiveAgreement entity) {
        statement.l1(1, entity.getId());
        if (entity.getName() == null) {
          statement.F1(2);
        } else {
          statement.a1(2, entity.getName());
        }
        statement.l1(3, entity.getType());
        if (entity.getUrl() == null) {
          statement.F1(4);
        } else {
          statement.a1(4, entity.getUrl());
        }
      }

      @Override
      public String d() {
        // OR ABORT fails this statement on a clash. insert() then throws and the stored row stays
        // as it was.
        return "INSERT OR ABORT INTO `active_agreement` (`id`,`name`,`type`,`url`) VALUES (?,?,?,?)";
      }
    };
    this.insertOrReplaceAdapter = new v0_2<ActiveAgreement>(__db) {
      @Override
      public void g(m_2 statement, ActiveAgreement entity) {
        statement.l1(1, entity.getId());
        if (entity.getName() == null) {
          statement.F1(2);
        } else {
          statement.a1(2, entity.getName());
        }
        statement.l1(3, entity.getType());
        if (entity.getUrl() == null) {
          statement.F1(4);
        } else {
          statement.a1(4, entity.getUrl());
        }
      }

      @Override
      public String d() {
        // OR REPLACE deletes the row holding the same id and writes the new one, so insertAll()
        // overwrites instead of failing.
        return "INSERT OR REPLACE INTO `active_agreement` (`id`,`name`,`type`,`url`) VALUES (?,?,?,?)";
      }
    };
    this.deleteByIdStatement = new z2_2(__db) {
      @Override
      public String d() {
        return "delete from active_agreement where id=?";
      }
    };
    this.deleteAllStatement = new z2_2(__db) {
      @Override
      public String d() {
        return "delete from active_agreement";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    db.u();
    final m_2 stmt = deleteAllStatement.a();
    db.v();
    try {
      stmt.H();
      db.b0();
    } finally {
      db.B();
      deleteAllStatement.f(stmt);
    }
  }

  @Override
  public void insertAll(final List<ActiveAgreement> activitys) {
    db.u();
    db.v();
    try {
      // The whole list goes through one v()/B() pair. If any element throws, b0() is skipped for
      // all of them.
      insertOrReplaceAdapter.h(activitys);
      db.b0();
    } finally {
      db.B();
    }
  }

  @Override
  public List<ActiveAgreement> queryAll() {
    final v2_2 _statement = v2_2.d("select * from active_agreement", 0);
    db.u();
    final Cursor _cursor = c_2.f(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfName = b_2.e(_cursor, "name");
      final int _cursorIndexOfType = b_2.e(_cursor, "type");
      final int _cursorIndexOfUrl = b_2.e(_cursor, "url");
      // An empty table gives an empty list, never null.
      final List<ActiveAgreement> _result = new ArrayList<ActiveAgreement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActiveAgreement _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new ActiveAgreement(_tmpId,_tmpName,_tmpType,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup is in finally so it runs even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final ActiveAgreement activeAgreement) {
    db.u();
    db.v();
    try {
      insertionAdapter.i(activeAgreement);
      db.b0();
    } finally {
      db.B();
    }
  }

  @Override
  public void deleteById(final int id) {
    db.u();
    final m_2 stmt = deleteByIdStatement.a();
    int _argIndex = 1;
    stmt.l1(_argIndex, id);
    db.v();
    try {
      stmt.H();
      db.b0();
    } finally {
      db.B();
      deleteByIdStatement.f(stmt);
    }
  }
}
