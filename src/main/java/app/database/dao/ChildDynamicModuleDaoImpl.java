package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.ChildDynamicModule;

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
 * Holds two insert adapters with identical binding: OR ABORT for insert and OR REPLACE for
 * insertAll.
 */
public final class ChildDynamicModuleDaoImpl implements ChildDynamicModuleDao {
  public final s2_2 __db;

  public final v0_2<ChildDynamicModule> __insertionAdapterOfChildDynamicModule;

  public final v0_2<ChildDynamicModule> __replacementAdapterOfChildDynamicModule;

  public final z2_2 __preparedStmtOfDeleteByModuleType;

  public final z2_2 __preparedStmtOfDeleteAll;

  public ChildDynamicModuleDaoImpl(final s2_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfChildDynamicModule = new v0_2<ChildDynamicModule>(__db) {
      @Override
      public String d() {
        // With OR ABORT, a key conflict raises an error and undoes this statement. This adapter is
        // used only by insert.
        return "INSERT OR ABORT INTO `ChildDynamicModule` (`id`,`moduleType`,`btnName`,`btnUrl`,`moduleTitle`,`introduce`,`tip`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final m_2 statement, final ChildDynamicModule entity) {
        // A null id is bound as SQL NULL rather than 0.
        if (entity.getId() == null) {
          statement.F1(1);
        } else {
          statement.l1(1, entity.getId());
        }
        statement.l1(2, entity.getModuleType());
        if (entity.getBtnName() == null) {
          statement.F1(3);
        } else {
          statement.a1(3, entity.getBtnName());
        }
        if (entity.getBtnUrl() == null) {
          statement.F1(4);
        } else {
          statement.a1(4, entity.getBtnUrl());
        }
        if (entity.getModuleTitle() == null) {
          statement.F1(5);
        } else {
          statement.a1(5, entity.getModuleTitle());
        }
        if (entity.getIntroduce() == null) {
          statement.F1(6);
        } else {
          statement.a1(6, entity.getIntroduce());
        }
        if (entity.getTip() == null) {
          statement.F1(7);
        } else {
          statement.a1(7, entity.getTip());
        }
      }
    };
    // Same column order and null handling as the adapter above; only the conflict clause differs,
    // so change both together.
    this.__replacementAdapterOfChildDynamicModule = new v0_2<ChildDynamicModule>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `ChildDynamicModule` (`id`,`moduleType`,`btnName`,`btnUrl`,`moduleTitle`,`introduce`,`tip`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final m_2 statement, final ChildDynamicModule entity) {
        if (entity.getId() == null) {
          statement.F1(1);
        } else {
          statement.l1(1, entity.getId());
        }
        // moduleType is a primitive int, so it is always bound.
        statement.l1(2, entity.getModuleType());
        if (entity.getBtnName() == null) {
          statement.F1(3);
        } else {
          statement.a1(3, entity.getBtnName());
        }
        if (entity.getBtnUrl() == null) {
          statement.F1(4);
        } else {
          statement.a1(4, entity.getBtnUrl());
        }
        if (entity.getModuleTitle() == null) {
          statement.F1(5);
        } else {
          statement.a1(5, entity.getModuleTitle());
        }
        if (entity.getIntroduce() == null) {
          statement.F1(6);
        } else {
          statement.a1(6, entity.getIntroduce());
        }
        if (entity.getTip() == null) {
          statement.F1(7);
        } else {
          statement.a1(7, entity.getTip());
        }
      }
    };
    this.__preparedStmtOfDeleteByModuleType = new z2_2(__db) {
      @Override
      public String d() {
        final String _query = "delete from ChildDynamicModule where moduleType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new z2_2(__db) {
      @Override
      public String d() {
        final String _query = "delete from ChildDynamicModule";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.u();
    // deleteAll takes no parameters, so the shared statement needs no binding before it runs.
    final m_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.v();
    try {
      _stmt.H();
      __db.b0();
    } finally {
      __db.B();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public void insertAll(final List<ChildDynamicModule> list) {
    __db.u();
    __db.v();
    try {
      // Every item uses INSERT OR REPLACE. An item whose key already exists overwrites that row
      // instead of failing the batch.
      __replacementAdapterOfChildDynamicModule.h(list);
      __db.b0();
    } finally {
      __db.B();
    }
  }

  @Override
  public List<ChildDynamicModule> queryAll() {
    // Ordered by id so callers see a stable sequence. An empty table yields an empty list, not
    // null.
    final String _sql = "select * from ChildDynamicModule order by id";
    final v2_2 _statement = v2_2.d(_sql, 0);
    __db.u();
    final Cursor _cursor = c_2.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfModuleType = b_2.e(_cursor, "moduleType");
      final int _cursorIndexOfBtnName = b_2.e(_cursor, "btnName");
      final int _cursorIndexOfBtnUrl = b_2.e(_cursor, "btnUrl");
      final int _cursorIndexOfModuleTitle = b_2.e(_cursor, "moduleTitle");
      final int _cursorIndexOfIntroduce = b_2.e(_cursor, "introduce");
      final int _cursorIndexOfTip = b_2.e(_cursor, "tip");
      final List<ChildDynamicModule> _result = new ArrayList<ChildDynamicModule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChildDynamicModule _item;
        // id is read as a nullable Long, so a NULL id stays null rather than becoming 0.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpModuleType;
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
        // Argument order must match the ChildDynamicModule constructor: id, moduleType, btnName,
        // btnUrl, moduleTitle, introduce, tip.
        _item = new ChildDynamicModule(_tmpId,_tmpModuleType,_tmpBtnName,_tmpBtnUrl,_tmpModuleTitle,_tmpIntroduce,_tmpTip);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByModuleType(final int moduleType) {
    __db.u();
    final m_2 _stmt = __preparedStmtOfDeleteByModuleType.a();
    int _argIndex = 1;
    // Removes every row of this module type. If nothing matches, the table is left unchanged and
    // no error is raised.
    _stmt.l1(_argIndex, moduleType);
    __db.v();
    try {
      _stmt.H();
      __db.b0();
    } finally {
      __db.B();
      __preparedStmtOfDeleteByModuleType.f(_stmt);
    }
  }

  @Override
  public void insert(final ChildDynamicModule module) {
    __db.u();
    __db.v();
    try {
      // Uses the OR ABORT adapter, so a duplicate key throws from here and b0 is skipped.
      __insertionAdapterOfChildDynamicModule.i(module);
      __db.b0();
    } finally {
      __db.B();
    }
  }
}
