/*
 * Implements ChildDynamicModuleDao on top of a RoomDatabase. The constructor builds two insert
 * adapters and two reusable delete statements once, and every call reuses them. Each write first
 * checks that it is not inside a suspending transaction, then runs in its own transaction, which
 * commits only when the statement finishes without throwing. Reads turn cursor rows into
 * ChildDynamicModule objects through the seven-argument constructor. The two insert adapters bind
 * the same seven columns in the same order and differ only in their conflict clause, and that
 * clause is what makes insert and insertAll behave differently.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.ChildDynamicModule;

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

public final class ChildDynamicModuleDaoImpl implements ChildDynamicModuleDao {
  /**
   * Database that every adapter and statement below is bound to; it also supplies the transaction
   * calls each method wraps its work in.
   */
  public final RoomDatabase __db;

  /**
   * Used by insert. INSERT OR ABORT means a key clash throws, and the surrounding transaction is
   * then rolled back.
   */
  public final EntityInsertionAdapter<ChildDynamicModule> __insertionAdapterOfChildDynamicModule;

  /**
   * Used by insertAll. INSERT OR REPLACE means a row with an existing key is deleted and written
   * again with the new values.
   */
  public final EntityInsertionAdapter<ChildDynamicModule> __replacementAdapterOfChildDynamicModule;

  /**
   * Compiled once and reused; deleteByModuleType binds the type into its single parameter on each
   * call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByModuleType;

  /**
   * Reusable statement with no parameters that empties the whole table.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChildDynamicModuleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChildDynamicModule = new EntityInsertionAdapter<ChildDynamicModule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ChildDynamicModule` (`id`,`moduleType`,`btnName`,`btnUrl`,`moduleTitle`,`introduce`,`tip`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChildDynamicModule entity) {
        // Id is a nullable Long and is bound as SQL NULL when absent. The string fields below use
        // the same null check, while moduleType is a primitive int and is always bound.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getModuleType());
        if (entity.getBtnName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBtnName());
        }
        if (entity.getBtnUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBtnUrl());
        }
        if (entity.getModuleTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModuleTitle());
        }
        if (entity.getIntroduce() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIntroduce());
        }
        if (entity.getTip() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTip());
        }
      }
    };
    // Binds exactly as the ABORT adapter does, so the two must stay in step if a column is added
    // or reordered.
    this.__replacementAdapterOfChildDynamicModule = new EntityInsertionAdapter<ChildDynamicModule>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChildDynamicModule` (`id`,`moduleType`,`btnName`,`btnUrl`,`moduleTitle`,`introduce`,`tip`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChildDynamicModule entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getModuleType());
        if (entity.getBtnName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBtnName());
        }
        if (entity.getBtnUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBtnUrl());
        }
        if (entity.getModuleTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModuleTitle());
        }
        if (entity.getIntroduce() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIntroduce());
        }
        if (entity.getTip() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTip());
        }
      }
    };
    this.__preparedStmtOfDeleteByModuleType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ChildDynamicModule where moduleType=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ChildDynamicModule";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps directly to a long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Throws if called from inside a suspending transaction, which this blocking call cannot take
    // part in.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It is handed back by release in the finally
    // block, after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if the delete did not throw. endTransaction then commits; otherwise it rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<ChildDynamicModule> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction, so an exception part-way through leaves the table
      // as it was. An empty list writes nothing.
      __replacementAdapterOfChildDynamicModule.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChildDynamicModule> queryAll() {
    final String _sql = "select * from ChildDynamicModule order by id";
    // Takes a pooled query object with zero bind arguments; release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModuleType = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleType");
      final int _cursorIndexOfBtnName = CursorUtil.getColumnIndexOrThrow(_cursor, "btnName");
      final int _cursorIndexOfBtnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "btnUrl");
      final int _cursorIndexOfModuleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleTitle");
      final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
      final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<ChildDynamicModule> _result = new ArrayList<ChildDynamicModule>(_cursor.getCount());
      // Rows arrive in ascending id order because of the ORDER BY; in SQLite, any NULL ids sort
      // first.
      while (_cursor.moveToNext()) {
        final ChildDynamicModule _item;
        final Long _tmpId;
        // Each nullable column is checked with isNull first, so SQL NULL reaches the entity as
        // Java null. moduleType has no such check because it is a primitive int.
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
        // Arguments are passed in the same order as the table's columns, which this constructor
        // depends on.
        _item = new ChildDynamicModule(_tmpId,_tmpModuleType,_tmpBtnName,_tmpBtnUrl,_tmpModuleTitle,_tmpIntroduce,_tmpTip);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByModuleType(final int moduleType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByModuleType.acquire();
    int _argIndex = 1;
    // The shared statement is bound again on every call. For example, deleteByModuleType(3)
    // removes every row with moduleType 3, and removes nothing if no row has it.
    _stmt.bindLong(_argIndex, moduleType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByModuleType.release(_stmt);
    }
  }

  @Override
  public void insert(final ChildDynamicModule module) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of the ABORT clause, inserting a module whose key already exists throws. The
      // transaction is then not marked successful, so nothing is written.
      __insertionAdapterOfChildDynamicModule.insert(module);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
