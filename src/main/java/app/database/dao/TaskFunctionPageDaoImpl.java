/*
 * Saves, clears and reads TaskFunctionPage rows in task_function_page. Inserts replace on conflict
 * and map an id of 0 to NULL. Clearing uses one reusable delete statement. Reads return either the
 * full list or the first row matching a functionCode. Cursor columns are found by name, and each
 * row becomes a TaskFunctionPage through its four-argument constructor, keeping NULL text columns
 * as null.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.TaskFunctionPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Keeps TaskFunctionPage rows in task_function_page. Every write sits between db.beginTransaction() and db.endTransaction().
 * db.setTransactionSuccessful() is reached only when the write returned without throwing, and B() runs in every case.
 */
public final class TaskFunctionPageDaoImpl implements TaskFunctionPageDao {
  public final RoomDatabase db;
  /**
   * Shared by every insertAll call; binds id, functionCode, functionName and functionPath in that
   * order.
   */
  public final EntityInsertionAdapter<TaskFunctionPage> insertionAdapter;
  public final SharedSQLiteStatement clearAllStatement;

  public TaskFunctionPageDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<TaskFunctionPage>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, TaskFunctionPage entity) {
        // An id of 0 is bound as 0, and nullif in the query turns it into NULL, so SQLite chooses
        // the key when id is an integer primary key. An id of 12 stays 12 and replaces any row
        // already keyed 12.
        statement.bindLong(1, entity.getId());
        if (entity.getFunctionCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFunctionCode());
        }
        if (entity.getFunctionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFunctionName());
        }
        if (entity.getFunctionPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFunctionPath());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `task_function_page` (`id`,`functionCode`,`functionName`,`functionPath`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.clearAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM task_function_page";
      }
    };
  }

  /**
   * Returns an empty list, since every column here is a plain number or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<TaskFunctionPage> taskPages) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All pages are written in one transaction, so one failing row undoes the whole call. An
      // empty list commits with no change.
      insertionAdapter.insert(taskPages);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and handed back in finally, after endTransaction, so it can
    // be reused even if the delete throws.
    final SupportSQLiteStatement stmt = clearAllStatement.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      clearAllStatement.release(stmt);
    }
  }

  @Override
  public List<TaskFunctionPage> queryAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM task_function_page", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFunctionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "functionCode");
      final int _cursorIndexOfFunctionName = CursorUtil.getColumnIndexOrThrow(_cursor, "functionName");
      final int _cursorIndexOfFunctionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "functionPath");
      // Capacity is taken from the row count; an empty table gives an empty list rather than null.
      final List<TaskFunctionPage> _result = new ArrayList<TaskFunctionPage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskFunctionPage _item;
        final long _tmpId;
        // id is read as a long, matching the long bound on insert.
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM task_function_page WHERE functionCode =?", 1);
    int _argIndex = 1;
    // A null code is bound as SQL NULL. Because "= NULL" is never true in SQL, that call finds no
    // row and returns null.
    if (functionCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, functionCode);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFunctionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "functionCode");
      final int _cursorIndexOfFunctionName = CursorUtil.getColumnIndexOrThrow(_cursor, "functionName");
      final int _cursorIndexOfFunctionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "functionPath");
      final TaskFunctionPage _result;
      // Only the first matching row is used. With several rows sharing a code, which one comes
      // first is not fixed, because the query has no ORDER BY.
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
        // No match gives null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
