/*
 * Stores and reads ActiveAgreement rows in the active_agreement table through a Room database. The
 * constructor builds two insertion adapters and two reusable delete statements. The insertion
 * adapters bind the same four columns but handle conflicts differently. Each public write runs its
 * single statement inside a transaction on db. The read maps cursor rows back into ActiveAgreement
 * objects. Every method first checks that no suspending transaction is open.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.ActiveAgreement;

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

public final class ActiveAgreementDaoImpl implements ActiveAgreementDao {
  public final RoomDatabase db;

  /**
   * Used by insert(). Its INSERT OR ABORT makes a row whose id is already stored fail with a
   * constraint error. The surrounding transaction is then ended without being marked successful,
   * so nothing is written.
   */
  public final EntityInsertionAdapter<ActiveAgreement> insertionAdapter;

  /**
   * Used by insertAll(). INSERT OR REPLACE overwrites a stored row with the same key, so inserting
   * id 7 again replaces that row's name, type and url.
   */
  public final EntityInsertionAdapter<ActiveAgreement> insertOrReplaceAdapter;

  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public ActiveAgreementDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ActiveAgreement>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, ActiveAgreement entity) {
        // Bind indices follow the column order id, name, type, url in createQuery. name and url
        // may be null and are then bound as SQL NULL instead of going to bindString.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getType());
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `active_agreement` (`id`,`name`,`type`,`url`) VALUES (?,?,?,?)";
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<ActiveAgreement>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, ActiveAgreement entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getType());
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `active_agreement` (`id`,`name`,`type`,`url`) VALUES (?,?,?,?)";
      }
    };
    // Holds one compiled statement that acquire() hands out and release() takes back, so
    // deleteById reuses it. Its single placeholder is bound on each call.
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from active_agreement where id=?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from active_agreement";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only in finally, after endTransaction, so the
    // statement returns for reuse even when the delete throws.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      // Reached only if the delete did not throw; endTransaction then commits, otherwise it rolls
      // back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public void insertAll(final List<ActiveAgreement> activitys) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any row also undoes the
      // earlier rows of the same call. An empty list writes nothing and still commits.
      insertOrReplaceAdapter.insert(activitys);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<ActiveAgreement> queryAll() {
    // Pooled query with zero argument slots, released in finally together with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from active_agreement", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indices are looked up once by name before the loop. A missing column throws instead of
      // yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Capacity is taken from the row count; an empty table gives an empty list, not null.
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
        // name and url stay null where stored as NULL, while id and type are read as plain ints.
        _item = new ActiveAgreement(_tmpId,_tmpName,_tmpType,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final ActiveAgreement activeAgreement) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Uses the aborting adapter, unlike insertAll, so a duplicate id throws here.
      insertionAdapter.insert(activeAgreement);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    // Bound before beginTransaction. Deleting an id that is not stored changes nothing and still
    // commits.
    stmt.bindLong(_argIndex, id);
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteByIdStatement.release(stmt);
    }
  }
}
