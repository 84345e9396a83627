/*
 * Implements NavigationDao against a RoomDatabase for the navigation table, whose rows carry an
 * id, name, icon URL and link path. The constructor prepares an upsert adapter and a reusable
 * delete-all statement. insert and deleteAll each wrap their work in a transaction that rolls back
 * on an exception. getAll reads every row through a pooled query and maps each column, keeping SQL
 * NULL as Java null.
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

import com.evrodor.doctor.module.base.database.entity.NavigationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NavigationDaoImpl implements NavigationDao {
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter: a list that repeats an existing key overwrites the earlier row
   * instead of failing.
   */
  public final EntityInsertionAdapter<NavigationEntity> __insertionAdapterOfNavigationEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NavigationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNavigationEntity = new EntityInsertionAdapter<NavigationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `navigation` (`id`,`name`,`icon_url`,`link_path`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NavigationEntity value) {
        // id is a boxed Long and may be null; SQL NULL is bound in that case, because unboxing
        // null would throw.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.iconUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.iconUrl);
        }
        if (value.linkPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.linkPath);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from navigation ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<NavigationEntity> navigations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway leaves the table as it
      // was before the call.
      __insertionAdapterOfNavigationEntity.insert(navigations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete fails.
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
  public List<NavigationEntity> getAll() {
    final String _sql = "select * from navigation ";
    // Zero argument slots; the pooled query is released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfLinkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "link_path");
      // An empty table yields an empty list, not null.
      final List<NavigationEntity> _result = new ArrayList<NavigationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NavigationEntity _item;
        _item = new NavigationEntity();
        // Each column is checked for NULL before it is read, so a NULL id or string stays null
        // instead of turning into a number or an empty value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfLinkPath)) {
          _item.linkPath = null;
        } else {
          _item.linkPath = _cursor.getString(_cursorIndexOfLinkPath);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
