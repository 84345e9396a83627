/*
 * Persists and looks up SuspendAdPage rows in the suspend_ad_page table via a RoomDatabase; each
 * row holds an id, a page code, a page regex and a page type. insertAll upserts a list in one
 * transaction, and deleteAll empties the table through a shared statement. queryAll and
 * queryByPageCode read rows through pooled queries and rebuild each object with its four-argument
 * constructor, so the order of the cursor values passed in must match that constructor.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrodor.doctor.module.base.database.entity.SuspendAdPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SuspendAdPageDaoImpl implements SuspendAdPageDao {
  public final RoomDatabase __db;

  /**
   * Upsert adapter whose SQL wraps the id in nullif, so an id of 0 is not stored as 0.
   */
  public final EntityInsertionAdapter<SuspendAdPage> __insertionAdapterOfSuspendAdPage;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SuspendAdPageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuspendAdPage = new EntityInsertionAdapter<SuspendAdPage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL: an object with id 0 is written with a NULL id,
        // while id 7 is written as 7 and, under OR REPLACE, replaces any row already holding that
        // key.
        return "INSERT OR REPLACE INTO `suspend_ad_page` (`id`,`pageCode`,`pageRegex`,`pageType`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuspendAdPage value) {
        // getId is bound as a primitive long, so there is no null branch; an id of 0 reaches
        // nullif as 0.
        stmt.bindLong(1, value.getId());
        // pageCode is bound as a number here and read back with getInt in both queries below.
        stmt.bindLong(2, value.getPageCode());
        if (value.getPageRegex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageRegex());
        }
        stmt.bindLong(4, value.getPageType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is in upper case here, but SQLite matches table names without regard to
        // case, so this clears the same table the insert writes to.
        final String _query = "DELETE FROM SUSPEND_AD_PAGE";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<SuspendAdPage> suspendAdPages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list; if any row throws, none of the list is kept.
      __insertionAdapterOfSuspendAdPage.insert(suspendAdPages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement
    // returns to its holder even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SuspendAdPage> queryAll() {
    final String _sql = "SELECT * FROM SUSPEND_AD_PAGE ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCode");
      final int _cursorIndexOfPageRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageRegex");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final List<SuspendAdPage> _result = new ArrayList<SuspendAdPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuspendAdPage _item;
        final long _tmpId;
        // Values go into locals first because SuspendAdPage is built through its constructor
        // rather than by setting fields.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpPageCode;
        _tmpPageCode = _cursor.getInt(_cursorIndexOfPageCode);
        final String _tmpPageRegex;
        if (_cursor.isNull(_cursorIndexOfPageRegex)) {
          _tmpPageRegex = null;
        } else {
          _tmpPageRegex = _cursor.getString(_cursorIndexOfPageRegex);
        }
        final int _tmpPageType;
        _tmpPageType = _cursor.getInt(_cursorIndexOfPageType);
        // The argument order id, pageCode, pageRegex, pageType must match the constructor's
        // parameters; two of them are ints, so a swap would still compile.
        _item = new SuspendAdPage(_tmpId,_tmpPageCode,_tmpPageRegex,_tmpPageType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SuspendAdPage queryByPageCode(final String pageCode) {
    // The String argument is compared against the pageCode column, and only the first matching row
    // is used.
    final String _sql = "SELECT * FROM SUSPEND_AD_PAGE WHERE pageCode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pageCode binds SQL NULL, and pageCode = NULL is never true in SQL, so such a call
    // returns null.
    if (pageCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCode");
      final int _cursorIndexOfPageRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageRegex");
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final SuspendAdPage _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpPageCode;
        _tmpPageCode = _cursor.getInt(_cursorIndexOfPageCode);
        final String _tmpPageRegex;
        if (_cursor.isNull(_cursorIndexOfPageRegex)) {
          _tmpPageRegex = null;
        } else {
          _tmpPageRegex = _cursor.getString(_cursorIndexOfPageRegex);
        }
        final int _tmpPageType;
        _tmpPageType = _cursor.getInt(_cursorIndexOfPageType);
        _result = new SuspendAdPage(_tmpId,_tmpPageCode,_tmpPageRegex,_tmpPageType);
      } else {
        // No matching row gives null, not an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
