/*
 * Writes, deletes and reads Advertisement rows in the advertisement table. Inserts go through one
 * replacing adapter that binds twelve columns, turning weekList into a string with the shared
 * WeekListConverter. getByType runs the reverse path, reading that string back through the same
 * converter. Single-row deletes match on both id and type, and deleteByType clears every row of
 * one type through a reusable statement. Each write runs in its own transaction after a check that
 * no suspending transaction is open.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.model.Advertisement;
import com.evrodor.doctor.module.base.model.WeekListConverter;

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

public final class AdvertisementDaoImpl implements AdvertisementDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<Advertisement> insertionAdapter;

  /**
   * One instance serves both directions: fromWeekList when binding column 12 and toWeekList when
   * building items. Changing it therefore affects storing and reading together.
   */
  public final WeekListConverter weekListConverter = new WeekListConverter();

  /**
   * Matches rows on id and type together, so an Advertisement whose type differs from the stored
   * row's type deletes nothing.
   */
  public final EntityDeletionOrUpdateAdapter<Advertisement> deleteAdapter;

  public final SharedSQLiteStatement deleteByTypeStatement;

  public AdvertisementDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Advertisement>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Advertisement entity) {
        // Fields are read directly, not through getters. The twelve bind indices must stay in step
        // with the column list in createQuery.
        statement.bindLong(1, entity.id);
        if (entity.imgPath == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.imgPath);
        }
        if (entity.localPath == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.localPath);
        }
        if (entity.jumpUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.jumpUrl);
        }
        // sortNo, type and sourceType are primitives and are always bound as numbers, so those
        // columns are never NULL from this adapter.
        statement.bindLong(5, entity.sortNo);
        if (entity.title == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.title);
        }
        statement.bindLong(7, entity.type);
        statement.bindLong(8, entity.sourceType);
        if (entity.startTime == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.startTime);
        }
        if (entity.endTime == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.endTime);
        }
        if (entity.tag == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.tag);
        }
        final String _tmp;
        // The converter's result may be null, in which case column 12 is stored as NULL.
        _tmp = weekListConverter.fromWeekList(entity.weekList);
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `advertisement` (`id`,`imgPath`,`localPath`,`jumpUrl`,`sortNo`,`title`,`type`,`sourceType`,`startTime`,`endTime`,`tag`,`weekList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Advertisement>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Advertisement entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.type);
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `advertisement` WHERE `id` = ? AND `type` = ?";
      }
    };
    this.deleteByTypeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "Delete from advertisement where type = ?";
      }
    };
  }

  /**
   * Returns an empty list; the week-list conversion runs through the weekListConverter field
   * rather than a listed converter class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<Advertisement> advertisements) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any element rolls back the earlier
      // ones from the same call.
      insertionAdapter.insert(advertisements);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final Advertisement advertisement) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapter.insert(advertisement);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteByType(final int type) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = deleteByTypeStatement.acquire();
    int _argIndex = 1;
    // Bound once per call on the shared statement. The statement is released in finally, after
    // endTransaction, so later calls can reuse it.
    stmt.bindLong(_argIndex, type);
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteByTypeStatement.release(stmt);
    }
  }

  @Override
  public void delete(final Advertisement advertisement) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs the id-and-type delete. If no row matches, the transaction still commits with
      // no change.
      deleteAdapter.handle(advertisement);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Advertisement> getByType(final int type) {
    // Pooled query with one argument slot, filled just below with the type value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from advertisement where type = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
      final int _cursorIndexOfSortNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNo");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfWeekList = CursorUtil.getColumnIndexOrThrow(_cursor, "weekList");
      // A list is always returned; when no row has the given type, it is empty.
      final List<Advertisement> _result = new ArrayList<Advertisement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Advertisement _item;
        // Built with the no-argument constructor and filled field by field. Each text column keeps
        // null when it is stored as NULL.
        _item = new Advertisement();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _item.imgPath = null;
        } else {
          _item.imgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _item.localPath = null;
        } else {
          _item.localPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
          _item.jumpUrl = null;
        } else {
          _item.jumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        }
        _item.sortNo = _cursor.getInt(_cursorIndexOfSortNo);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.sourceType = _cursor.getInt(_cursorIndexOfSourceType);
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _item.startTime = null;
        } else {
          _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _item.endTime = null;
        } else {
          _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWeekList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWeekList);
        }
        // toWeekList receives null when the column is NULL, and its result is stored as-is.
        _item.weekList = weekListConverter.toWeekList(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
