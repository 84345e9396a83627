package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.DownloadFileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import s4.s2_2;
import s4.u0_2;
import s4.v0_2;
import s4.v2_2;
import s4.z2_2;
import v4.b_2;
import v4.c_2;
import z4.m_2;

/**
 * Access to download_files. Inserts replace conflicting rows, and entity deletes match on id and
 * md5 together.
 */
public final class DownloadFileDaoImpl implements DownloadFileDao {
  public final s2_2 __db;

  public final v0_2<DownloadFileEntity> __insertionAdapterOfDownloadFileEntity;

  public final u0_2<DownloadFileEntity> __deletionAdapterOfDownloadFileEntity;

  public final z2_2 __preparedStmtOfDeleteByMd5;

  public DownloadFileDaoImpl(final s2_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadFileEntity = new v0_2<DownloadFileEntity>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `download_files` (`id`,`fileName`,`md5`,`localPath`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final m_2 statement, final DownloadFileEntity entity) {
        // id is a primitive long and is always bound; the three text columns may be NULL.
        statement.l1(1, entity.getId());
        if (entity.getFileName() == null) {
          statement.F1(2);
        } else {
          statement.a1(2, entity.getFileName());
        }
        if (entity.getMd5() == null) {
          statement.F1(3);
        } else {
          statement.a1(3, entity.getMd5());
        }
        if (entity.getLocalPath() == null) {
          statement.F1(4);
        } else {
          statement.a1(4, entity.getLocalPath());
        }
      }
    };
    this.__deletionAdapterOfDownloadFileEntity = new u0_2<DownloadFileEntity>(__db) {
      @Override
      public String d() {
        // Both conditions must match. A null md5 binds NULL, and md5 = NULL is never true in SQL,
        // so such an entity deletes nothing.
        return "DELETE FROM `download_files` WHERE `id` = ? AND `md5` = ?";
      }

      @Override
      public void g(final m_2 statement, final DownloadFileEntity entity) {
        statement.l1(1, entity.getId());
        if (entity.getMd5() == null) {
          statement.F1(2);
        } else {
          statement.a1(2, entity.getMd5());
        }
      }
    };
    this.__preparedStmtOfDeleteByMd5 = new z2_2(__db) {
      @Override
      public String d() {
        final String _query = "Delete from download_files where md5 = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<DownloadFileEntity> list) {
    __db.u();
    __db.v();
    try {
      // All items go through one try block. If any write throws, b0 is skipped and B still runs.
      __insertionAdapterOfDownloadFileEntity.h(list);
      __db.b0();
    } finally {
      __db.B();
    }
  }

  @Override
  public void insert(final DownloadFileEntity entity) {
    __db.u();
    __db.v();
    try {
      __insertionAdapterOfDownloadFileEntity.i(entity);
      __db.b0();
    } finally {
      __db.B();
    }
  }

  @Override
  public List<DownloadFileEntity> getAll() {
    // There is no ORDER BY, so list order is whatever SQLite returns. An empty table gives an
    // empty list, never null.
    final String _sql = "select * from download_files";
    final v2_2 _statement = v2_2.d(_sql, 0);
    __db.u();
    final Cursor _cursor = c_2.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfFileName = b_2.e(_cursor, "fileName");
      final int _cursorIndexOfMd5 = b_2.e(_cursor, "md5");
      final int _cursorIndexOfLocalPath = b_2.e(_cursor, "localPath");
      // getCount only sizes the list up front; rows are still added one by one.
      final List<DownloadFileEntity> _result = new ArrayList<DownloadFileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadFileEntity _item;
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
    __db.u();
    __db.v();
    try {
      // The deletion adapter's SQL needs id and md5 to match together.
      __deletionAdapterOfDownloadFileEntity.h(entity);
      __db.b0();
    } finally {
      __db.B();
    }
  }

  @Override
  public DownloadFileEntity getByMd5(final String md5) {
    // If several rows share this md5, only the first one returned is mapped.
    final String _sql = "select * from download_files where md5 = ?";
    final v2_2 _statement = v2_2.d(_sql, 1);
    int _argIndex = 1;
    // A null md5 binds NULL, and md5 = NULL matches no row, so the result is null.
    if (md5 == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.a1(_argIndex, md5);
    }
    __db.u();
    final Cursor _cursor = c_2.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfFileName = b_2.e(_cursor, "fileName");
      final int _cursorIndexOfMd5 = b_2.e(_cursor, "md5");
      final int _cursorIndexOfLocalPath = b_2.e(_cursor, "localPath");
      final DownloadFileEntity _result;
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
    __db.u();
    final m_2 _stmt = __preparedStmtOfDeleteByMd5.a();
    int _argIndex = 1;
    // Same NULL rule as getByMd5: a null md5 deletes nothing.
    if (md5 == null) {
      _stmt.F1(_argIndex);
    } else {
      _stmt.a1(_argIndex, md5);
    }
    __db.v();
    try {
      _stmt.H();
      __db.b0();
    } finally {
      __db.B();
      __preparedStmtOfDeleteByMd5.f(_stmt);
    }
  }
}
