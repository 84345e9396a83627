/*
 * Persists and reads UserEntity rows in the user table. The insertion adapter binds nineteen
 * columns in a fixed order, storing the two booleans as 1 or 0 and a null stationApplyStatus as
 * NULL. getByUserId reads the same columns back by name and rebuilds a UserEntity field by field.
 * deleteAll empties the table through a reusable statement. Each write runs in its own transaction
 * after checking that no suspending transaction is open, and each pooled query or statement is
 * returned in a finally block.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.UserEntity;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDaoImpl implements UserDao {
  public final RoomDatabase db;

  /**
   * Replaces on conflict. Inserting a user whose user_id is already stored overwrites every column
   * of that row, so any text field left null in the new entity becomes NULL.
   */
  public final EntityInsertionAdapter<UserEntity> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public UserDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, UserEntity entity) {
        // The nineteen bind indices follow the column list in createQuery one for one. A new field
        // needs both an index here and a column name there.
        statement.bindLong(1, entity.userId);
        if (entity.realName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.realName);
        }
        statement.bindLong(3, entity.gender);
        if (entity.headUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.headUrl);
        }
        statement.bindLong(5, entity.station);
        statement.bindLong(6, entity.jobTitle);
        final int _tmp;
        // SQLite has no separate boolean type, so true is stored as 1 and false as 0. The reader
        // turns any nonzero value back into true.
        _tmp = entity.isCharge ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (entity.personalLabel == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.personalLabel);
        }
        if (entity.nickName == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.nickName);
        }
        if (entity.mobile == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.mobile);
        }
        if (entity.jobTitleText == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.jobTitleText);
        }
        if (entity.stationText == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.stationText);
        }
        if (entity.userCode == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.userCode);
        }
        final int _tmp_1;
        _tmp_1 = entity.bindWx ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.invitationCode == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.invitationCode);
        }
        if (entity.mobileDecrypt == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.mobileDecrypt);
        }
        if (entity.positionCode == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.positionCode);
        }
        if (entity.positionName == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.positionName);
        }
        // stationApplyStatus is checked for null before binding, so it may be absent. A value of 3
        // is stored as 3, and null as NULL.
        if (entity.stationApplyStatus == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.stationApplyStatus);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`user_id`,`real_name`,`gender`,`head_url`,`station`,`job_title`,`is_charge`,`personal_label`,`nick_name`,`mobile`,`job_title_text`,`station_text`,`user_code`,`bind_wx`,`invitation_code`,`mobile_decrypt`,`position_code`,`position_name`,`station_apply_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets the same table as `user` in the insert query, because SQLite table names ignore
        // case.
        return "DELETE FROM USER";
      }
    };
  }

  /**
   * Returns an empty list, since the booleans are converted inline rather than by a converter
   * class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UserEntity userEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Writes a single row inside a transaction. If binding or the insert throws, endTransaction
      // rolls it back.
      insertionAdapter.insert(userEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, after endTransaction, so the
    // statement is reused on later calls even after a failure.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public UserEntity getByUserId(final long userId) {
    // Pooled query with one slot, filled with userId and released in finally along with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM USER WHERE user_id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indices come from column names, not positions, so the column order in the table does not
      // matter. A missing column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "real_name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "head_url");
      final int _cursorIndexOfStation = CursorUtil.getColumnIndexOrThrow(_cursor, "station");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title");
      final int _cursorIndexOfIsCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "is_charge");
      final int _cursorIndexOfPersonalLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "personal_label");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfJobTitleText = CursorUtil.getColumnIndexOrThrow(_cursor, "job_title_text");
      final int _cursorIndexOfStationText = CursorUtil.getColumnIndexOrThrow(_cursor, "station_text");
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_code");
      final int _cursorIndexOfBindWx = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_wx");
      final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitation_code");
      final int _cursorIndexOfMobileDecrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_decrypt");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "position_code");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "position_name");
      final int _cursorIndexOfStationApplyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "station_apply_status");
      final UserEntity _result;
      // Only the first row is read. When no row has this user_id, the method returns null, so
      // callers must handle null.
      if (_cursor.moveToFirst()) {
        // Filled through fields after the no-argument constructor. gender, station and jobTitle
        // are read as primitives without a null check.
        _result = new UserEntity();
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _result.realName = null;
        } else {
          _result.realName = _cursor.getString(_cursorIndexOfRealName);
        }
        _result.gender = _cursor.getInt(_cursorIndexOfGender);
        if (_cursor.isNull(_cursorIndexOfHeadUrl)) {
          _result.headUrl = null;
        } else {
          _result.headUrl = _cursor.getString(_cursorIndexOfHeadUrl);
        }
        _result.station = _cursor.getInt(_cursorIndexOfStation);
        _result.jobTitle = _cursor.getInt(_cursorIndexOfJobTitle);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCharge);
        // A stored 1 gives true, 0 gives false, and any other nonzero value such as 2 also gives
        // true.
        _result.isCharge = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfPersonalLabel)) {
          _result.personalLabel = null;
        } else {
          _result.personalLabel = _cursor.getString(_cursorIndexOfPersonalLabel);
        }
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _result.nickName = null;
        } else {
          _result.nickName = _cursor.getString(_cursorIndexOfNickName);
        }
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _result.mobile = null;
        } else {
          _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfJobTitleText)) {
          _result.jobTitleText = null;
        } else {
          _result.jobTitleText = _cursor.getString(_cursorIndexOfJobTitleText);
        }
        if (_cursor.isNull(_cursorIndexOfStationText)) {
          _result.stationText = null;
        } else {
          _result.stationText = _cursor.getString(_cursorIndexOfStationText);
        }
        if (_cursor.isNull(_cursorIndexOfUserCode)) {
          _result.userCode = null;
        } else {
          _result.userCode = _cursor.getString(_cursorIndexOfUserCode);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfBindWx);
        _result.bindWx = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfInvitationCode)) {
          _result.invitationCode = null;
        } else {
          _result.invitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
        }
        if (_cursor.isNull(_cursorIndexOfMobileDecrypt)) {
          _result.mobileDecrypt = null;
        } else {
          _result.mobileDecrypt = _cursor.getString(_cursorIndexOfMobileDecrypt);
        }
        if (_cursor.isNull(_cursorIndexOfPositionCode)) {
          _result.positionCode = null;
        } else {
          _result.positionCode = _cursor.getString(_cursorIndexOfPositionCode);
        }
        if (_cursor.isNull(_cursorIndexOfPositionName)) {
          _result.positionName = null;
        } else {
          _result.positionName = _cursor.getString(_cursorIndexOfPositionName);
        }
        // Checked for NULL before getInt, so an absent status stays null instead of becoming a
        // number.
        if (_cursor.isNull(_cursorIndexOfStationApplyStatus)) {
          _result.stationApplyStatus = null;
        } else {
          _result.stationApplyStatus = _cursor.getInt(_cursorIndexOfStationApplyStatus);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
