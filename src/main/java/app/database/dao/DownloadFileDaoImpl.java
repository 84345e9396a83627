/*
 * Implements DownloadFileDao on a RoomDatabase. The constructor prepares an insert adapter, a
 * delete adapter and a reusable delete-by-md5 statement once. Both insert methods share the INSERT
 * OR REPLACE adapter, so a new row with an existing key overwrites the old one. Reads build
 * DownloadFileEntity objects through its four-argument constructor, and getByMd5 keeps only the
 * first matching row. Each write runs in its own transaction, which commits only when no exception
 * escapes.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.DownloadFileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadFileDaoImpl implements DownloadFileDao {
  public final RoomDatabase __db;

  /**
   * Shared by insert and insertAll, so both replace duplicates rather than reject them.
   */
  public final EntityInsertionAdapter<DownloadFileEntity> __insertionAdapterOfDownloadFileEntity;

  /**
   * Deletes by both the id and the md5 of the entity passed in. An entity whose md5 no longer
   * matches the stored row therefore deletes nothing.
   */
  public final EntityDeletionOrUpdateAdapter<DownloadFileEntity> __deletionAdapterOfDownloadFileEntity;

  /**
   * Reusable statement that matches on md5 alone, whatever the id.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByMd5;

  public DownloadFileDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadFileEntity = new EntityInsertionAdapter<DownloadFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `download_files` (`id`,`fileName`,`md5`,`localPath`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DownloadFileEntity entity) {
        // Id is a primitive long and is always bound; there is no null case for it.
        statement.bindLong(1, entity.getId());
        if (entity.getFileName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileName());
        }
        if (entity.getMd5() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMd5());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLocalPath());
        }
      }
    };
    this.__deletionAdapterOfDownloadFileEntity = new EntityDeletionOrUpdateAdapter<DownloadFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `download_files` WHERE `id` = ? AND `md5` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DownloadFileEntity entity) {
        // Binds id and then md5 to the two placeholders, in that order. A null md5 is bound as
        // NULL, and since md5 = NULL is never true in SQL, such an entity matches no row.
        statement.bindLong(1, entity.getId());
        if (entity.getMd5() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMd5());
        }
      }
    };
    this.__preparedStmtOfDeleteByMd5 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from download_files where md5 = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<DownloadFileEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: either every row is written or, if one insert
      // fails, none are.
      __insertionAdapterOfDownloadFileEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DownloadFileEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadFileEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownloadFileEntity> getAll() {
    final String _sql = "select * from download_files";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      // There is no ORDER BY, so the list comes back in whatever order SQLite returns it.
      final List<DownloadFileEntity> _result = new ArrayList<DownloadFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadFileEntity _item;
        final long _tmpId;
        // Read without a null check because the entity field is a primitive long.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item = new DownloadFileEntity(_tmpId,_tmpFileName,_tmpMd5,_tmpLocalPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final DownloadFileEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete for this one entity; if no row matches, that is not an error.
      __deletionAdapterOfDownloadFileEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DownloadFileEntity getByMd5(final String md5) {
    final String _sql = "select * from download_files where md5 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null md5 is bound as NULL. Because md5 = NULL is never true, the lookup then returns null.
    if (md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, md5);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final DownloadFileEntity _result;
      // Only the first row is read. If several rows share the md5, which one comes back is not
      // fixed, since there is no ORDER BY. No matching row gives null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result = new DownloadFileEntity(_tmpId,_tmpFileName,_tmpMd5,_tmpLocalPath);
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
  public void deleteByMd5(final String md5) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMd5.acquire();
    int _argIndex = 1;
    // Same null handling as getByMd5: a null md5 deletes nothing. Otherwise every row with that
    // md5 is removed, whatever its id.
    if (md5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, md5);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned to the shared slot only after the transaction has ended, whether
      // or not the delete threw.
      __preparedStmtOfDeleteByMd5.release(_stmt);
    }
  }
}
