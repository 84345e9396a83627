package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.TaskFunctionPage;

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
 * Keeps TaskFunctionPage rows in task_function_page. Every write sits between db.v() and db.B().
 * db.b0() is reached only when the write returned without throwing, and B() runs in every case.
 */
public final class TaskFunctionPageDaoImpl implements TaskFunctionPageDao {
  public final s2_2 db;
  public final v0_2<TaskFunctionPage> insertionAdapter;
  public final z2_2 clearAllStatement;

  public TaskFunctionPageDaoImpl(s2_2 __db) {
    this.db = __db;
    this.insertionAdapter = new v0_2<TaskFunctionPage>(__db) {
      @Override
      public void g(m_2 statement, TaskFunctionPage entity) {
        // Positions 1 to 4 follow the column order in d(). Reordering either side shifts values
        // into the wrong columns.
        statement.l1(1, entity.getId());
        // A null text field takes the F1 branch, so a1 is never handed null.
        if (entity.getFunctionCode() == null) {
          statement.F1(2);
        } else {
          statement.a1(2, entity.getFunctionCode());
        }
        if (entity.getFunctionName() == null) {
          statement.F1(3);
        } else {
          statement.a1(3, entity.getFunctionName());
        }
        if (entity.getFunctionPath() == null) {
          statement.F1(4);
        } else {
          statement.a1(4, entity.getFunctionPath());
        }
      }

      @Override
      public String d() {
        // nullif(?, 0) sends an id of 0 as NULL, so a new entity with id 0 cannot clash on id. A
        // row with the same non-zero id is deleted and written again.
        return "INSERT OR REPLACE INTO `task_function_page` (`id`,`functionCode`,`functionName`,`functionPath`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.clearAllStatement = new z2_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM task_function_page";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<TaskFunctionPage> taskPages) {
    db.u();
    db.v();
    try {
      insertionAdapter.h(taskPages);
      db.b0();
    } finally {
      db.B();
    }
  }

  @Override
  public void deleteAll() {
    db.u();
    // The statement from a() goes back through f() in the finally block, even when H() throws.
    final m_2 stmt = clearAllStatement.a();
    db.v();
    try {
      stmt.H();
      db.b0();
    } finally {
      db.B();
      clearAllStatement.f(stmt);
    }
  }

  @Override
  public List<TaskFunctionPage> queryAll() {
    final v2_2 _statement = v2_2.d("SELECT * FROM task_function_page", 0);
    db.u();
    final Cursor _cursor = c_2.f(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfFunctionCode = b_2.e(_cursor, "functionCode");
      final int _cursorIndexOfFunctionName = b_2.e(_cursor, "functionName");
      final int _cursorIndexOfFunctionPath = b_2.e(_cursor, "functionPath");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<TaskFunctionPage> _result = new ArrayList<TaskFunctionPage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskFunctionPage _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFunctionCode;
        if (_cursor.isNull(_cursorIndexOfFunctionCode)) {
          _tmpFunctionCode = null;
        } else {
          _tmpFunctionCode = _cursor.getString(_cursorIndexOfFunctionCode);
        }
        final String _tmpFunctionName;
        if (_cursor.isNull(_cursorIndexOfFunctionName)) {
          _tmpFunctionName = null;
        } else {
          _tmpFunctionName = _cursor.getString(_cursorIndexOfFunctionName);
        }
        final String _tmpFunctionPath;
        if (_cursor.isNull(_cursorIndexOfFunctionPath)) {
          _tmpFunctionPath = null;
        } else {
          _tmpFunctionPath = _cursor.getString(_cursorIndexOfFunctionPath);
        }
        _item = new TaskFunctionPage(_tmpId, _tmpFunctionCode, _tmpFunctionName, _tmpFunctionPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TaskFunctionPage queryByFunctionCode(final String functionCode) {
    final v2_2 _statement = v2_2.d("SELECT * FROM task_function_page WHERE functionCode =?", 1);
    int _argIndex = 1;
    // A null code is compared against NULL in the WHERE clause. SQL never counts that as equal, so
    // the method returns null.
    if (functionCode == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.a1(_argIndex, functionCode);
    }
    db.u();
    final Cursor _cursor = c_2.f(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfFunctionCode = b_2.e(_cursor, "functionCode");
      final int _cursorIndexOfFunctionName = b_2.e(_cursor, "functionName");
      final int _cursorIndexOfFunctionPath = b_2.e(_cursor, "functionPath");
      final TaskFunctionPage _result;
      // Only the first matching row is read, and rows sharing the same code are ignored. No match
      // returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFunctionCode;
        if (_cursor.isNull(_cursorIndexOfFunctionCode)) {
          _tmpFunctionCode = null;
        } else {
          _tmpFunctionCode = _cursor.getString(_cursorIndexOfFunctionCode);
        }
        final String _tmpFunctionName;
        if (_cursor.isNull(_cursorIndexOfFunctionName)) {
          _tmpFunctionName = null;
        } else {
          _tmpFunctionName = _cursor.getString(_cursorIndexOfFunctionName);
        }
        final String _tmpFunctionPath;
        if (_cursor.isNull(_cursorIndexOfFunctionPath)) {
          _tmpFunctionPath = null;
        } else {
          _tmpFunctionPath = _cursor.getString(_cursorIndexOfFunctionPath);
        }
        _result = new TaskFunctionPage(_tmpId, _tmpFunctionCode, _tmpFunctionName, _tmpFunctionPath);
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
