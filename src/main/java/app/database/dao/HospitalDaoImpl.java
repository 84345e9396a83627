/*
 * Implements HospitalDao over the hospital table. insert binds a HospitalEntity's nine public
 * fields into an INSERT OR REPLACE and runs it inside a transaction. findById reads the first row
 * with the given id back into a new entity, or returns null. Both methods throw on the main thread
 * unless the database allows main-thread queries. The nullable fields (id, regionId and the text
 * columns) carry NULL in both directions, while lng and lat are primitive doubles.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.HospitalEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class HospitalDaoImpl implements HospitalDao {
  public final RoomDatabase __db;

  /**
   * Upsert adapter built once in the constructor and reused by each insert call; a row colliding
   * on a unique key is replaced.
   */
  public final EntityInsertionAdapter<HospitalEntity> __insertionAdapterOfHospitalEntity;

  public HospitalDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHospitalEntity = new EntityInsertionAdapter<HospitalEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `hospital` (`id`,`address`,`name`,`lng`,`lat`,`telephone`,`code`,`region_id`,`home_page_url`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HospitalEntity value) {
        // id and regionId are Long objects: a null binds SQL NULL, and bindLong is used only when
        // a value is set.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.address == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.address);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // Coordinates are primitive doubles and are always bound as REAL values, with no NULL
        // branch.
        stmt.bindDouble(4, value.lng);
        stmt.bindDouble(5, value.lat);
        if (value.telephone == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.telephone);
        }
        if (value.code == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.code);
        }
        if (value.regionId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.regionId);
        }
        if (value.homePageUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.homePageUrl);
        }
      }
    };
  }

  @Override
  public HospitalEntity findById(final long id) {
    final String _sql = "select * from hospital where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id parameter is a primitive long, so the lookup never binds NULL.
    _statement.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "telephone");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
      final int _cursorIndexOfHomePageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "home_page_url");
      final HospitalEntity _result;
      // An empty result returns null; otherwise only the first row is read.
      if(_cursor.moveToFirst()) {
        _result = new HospitalEntity();
        // id and regionId are checked for NULL so they stay null in the entity instead of being
        // read as numbers.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getLong(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.address = null;
        } else {
          _result.address = _cursor.getString(_cursorIndexOfAddress);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        // lng and lat are read with no NULL check into primitive fields.
        _result.lng = _cursor.getDouble(_cursorIndexOfLng);
        _result.lat = _cursor.getDouble(_cursorIndexOfLat);
        if (_cursor.isNull(_cursorIndexOfTelephone)) {
          _result.telephone = null;
        } else {
          _result.telephone = _cursor.getString(_cursorIndexOfTelephone);
        }
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _result.code = null;
        } else {
          _result.code = _cursor.getString(_cursorIndexOfCode);
        }
        if (_cursor.isNull(_cursorIndexOfRegionId)) {
          _result.regionId = null;
        } else {
          _result.regionId = _cursor.getLong(_cursorIndexOfRegionId);
        }
        if (_cursor.isNull(_cursorIndexOfHomePageUrl)) {
          _result.homePageUrl = null;
        } else {
          _result.homePageUrl = _cursor.getString(_cursorIndexOfHomePageUrl);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query also run when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final HospitalEntity hospitalEntity) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // write back.
    try {
      __insertionAdapterOfHospitalEntity.insert(hospitalEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because every field is a plain SQLite type, so no converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
