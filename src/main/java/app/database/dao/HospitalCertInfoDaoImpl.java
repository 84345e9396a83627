/*
 * Implements HospitalCertInfoDao over the hospital_cert_info table. The constructor builds one
 * insertion adapter that binds an entity's six public fields into an INSERT OR REPLACE, and insert
 * runs it inside its own transaction. findByHospitalId selects rows by hospital_id and fills a new
 * entity field by field from the first row. Both methods refuse the main thread unless the
 * database allows main-thread queries.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.HospitalCertInfoEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class HospitalCertInfoDaoImpl implements HospitalCertInfoDao {
  public final RoomDatabase __db;

  /**
   * Upsert adapter: a row that collides on a unique key is deleted and rewritten with the new
   * values.
   */
  public final EntityInsertionAdapter<HospitalCertInfoEntity> __insertionAdapterOfHospitalCertInfoEntity;

  public HospitalCertInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHospitalCertInfoEntity = new EntityInsertionAdapter<HospitalCertInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `hospital_cert_info` (`hospital_id`,`cert_status`,`cert_type`,`user_id`,`submit_cert_info`,`cert_failed_reason`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HospitalCertInfoEntity value) {
        // hospitalId, certStatus, certType and userId are primitives and are bound directly; only
        // the two text fields need a NULL branch.
        stmt.bindLong(1, value.hospitalId);
        stmt.bindLong(2, value.certStatus);
        stmt.bindLong(3, value.certType);
        stmt.bindLong(4, value.userId);
        if (value.submitCertInfo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.submitCertInfo);
        }
        if (value.certFailedReason == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.certFailedReason);
        }
      }
    };
  }

  @Override
  public void insert(final HospitalCertInfoEntity hospitalCertInfoEntity) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHospitalCertInfoEntity.insert(hospitalCertInfoEntity);
      // If the insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HospitalCertInfoEntity findByHospitalId(final long hospitalId) {
    final String _sql = "select * from hospital_cert_info where hospital_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hospitalId);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_id");
      final int _cursorIndexOfCertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cert_status");
      final int _cursorIndexOfCertType = CursorUtil.getColumnIndexOrThrow(_cursor, "cert_type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSubmitCertInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_cert_info");
      final int _cursorIndexOfCertFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cert_failed_reason");
      final HospitalCertInfoEntity _result;
      // Only the first row is read. With no row for the hospital, the method returns null.
      if(_cursor.moveToFirst()) {
        // The entity is created with its no-argument constructor and then filled field by field,
        // rather than through a constructor.
        _result = new HospitalCertInfoEntity();
        _result.hospitalId = _cursor.getLong(_cursorIndexOfHospitalId);
        _result.certStatus = _cursor.getInt(_cursorIndexOfCertStatus);
        _result.certType = _cursor.getInt(_cursorIndexOfCertType);
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        // The text columns are checked for NULL so a stored NULL stays a Java null.
        if (_cursor.isNull(_cursorIndexOfSubmitCertInfo)) {
          _result.submitCertInfo = null;
        } else {
          _result.submitCertInfo = _cursor.getString(_cursorIndexOfSubmitCertInfo);
        }
        if (_cursor.isNull(_cursorIndexOfCertFailedReason)) {
          _result.certFailedReason = null;
        } else {
          _result.certFailedReason = _cursor.getString(_cursorIndexOfCertFailedReason);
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

  /**
   * Returns an empty list because every field maps directly to a SQLite type, so no converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
