package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.UserEntity;

import java.util.Collections;
import java.util.List;

import s4.s2_2;
import s4.v0_2;
import s4.v2_2;
import s4.z2_2;
import v4.b_2;
import v4.c_2;
import z4.m_2;

/**
 * Keeps user rows. insert() uses INSERT OR REPLACE, so a row clashing on its key is replaced, not
 * rejected.
 */
public final class UserDaoImpl implements UserDao {
  public final s2_2 db;

  public final v0_2<UserEntity> insertionAdapter;

  public final z2_2 deleteAllStatement;

  public UserDaoImpl(s2_2 __db) {
    this.db = __db;
    this.insertionAdapter = new v0_2<UserEntity>(__db) {
      @Override
      public void g(m_2 statement, UserEntity entity) {
        // The 19 positions follow the column list in d() one for one. A new field must be added to
        // d(), here and in getByUserId together.
        statement.l1(1, entity.userId);
        if (entity.realName == null) {
          statement.F1(2);
        } else {
          statement.a1(2, entity.realName);
        }
        statement.l1(3, entity.gender);
        if (entity.headUrl == null) {
          statement.F1(4);
        } else {
          statement.a1(4, entity.headUrl);
        }
        statement.l1(5, entity.station);
        statement.l1(6, entity.jobTitle);
        final int _tmp;
        // Booleans are stored as 1 or 0. Reading back treats any non-zero value as true, so a
        // stored 2 reads as true.
        _tmp = entity.isCharge ? 1 : 0;
        statement.l1(7, _tmp);
        if (entity.personalLabel == null) {
          statement.F1(8);
        } else {
          statement.a1(8, entity.personalLabel);
        }
        if (entity.nickName == null) {
          statement.F1(9);
        } else {
          statement.a1(9, entity.nickName);
        }
        if (entity.mobile == null) {
          statement.F1(10);
        } else {
          statement.a1(10, entity.mobile);
        }
        if (entity.jobTitleText == null) {
          statement.F1(11);
        } else {
          statement.a1(11, entity.jobTitleText);
        }
        if (entity.stationText == null) {
          statement.F1(12);
        } else {
          statement.a1(12, entity.stationText);
        }
        if (entity.userCode == null) {
          statement.F1(13);
        } else {
          statement.a1(13, entity.userCode);
        }
        final int _tmp_1;
        _tmp_1 = entity.bindWx ? 1 : 0;
        statement.l1(14, _tmp_1);
        if (entity.invitationCode == null) {
          statement.F1(15);
        } else {
          statement.a1(15, entity.invitationCode);
        }
        if (entity.mobileDecrypt == null) {
          statement.F1(16);
        } else {
          statement.a1(16, entity.mobileDecrypt);
        }
        if (entity.positionCode == null) {
          statement.F1(17);
        } else {
          statement.a1(17, entity.positionCode);
        }
        if (entity.positionName == null) {
          statement.F1(18);
        } else {
          statement.a1(18, entity.positionName);
        }
        // stationApplyStatus is the only nullable number, so among the numeric fields only it can
        // be written as NULL.
        if (entity.stationApplyStatus == null) {
          statement.F1(19);
        } else {
          statement.l1(19, entity.stationApplyStatus);
        }
      }

      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `user` (`user_id`,`real_name`,`gender`,`head_url`,`station`,`job_title`,`is_charge`,`personal_label`,`nick_name`,`mobile`,`job_title_text`,`station_text`,`user_code`,`bind_wx`,`invitation_code`,`mobile_decrypt`,`position_code`,`position_name`,`station_apply_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deleteAllStatement = new z2_2(__db) {
      @Override
      public String d() {
        // SQLite table names ignore case, so USER here is the same table as `user` in the insert.
        return "DELETE FROM USER";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UserEntity userEntity) {
    db.u();
    db.v();
    try {
      insertionAdapter.i(userEntity);
      db.b0();
    } finally {
      db.B();
    }
  }

  @Override
  public void deleteAll() {
    db.u();
    final m_2 stmt = deleteAllStatement.a();
    db.v();
    try {
      stmt.H();
      db.b0();
    } finally {
      db.B();
      deleteAllStatement.f(stmt);
    }
  }

  @Override
  public UserEntity getByUserId(final long userId) {
    // No row with this userId gives null, not an empty UserEntity.
    final v2_2 _statement = v2_2.d("SELECT * FROM USER WHERE user_id = ?", 1);
    int _argIndex = 1;
    _statement.l1(_argIndex, userId);
    db.u();
    final Cursor _cursor = c_2.f(db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = b_2.e(_cursor, "user_id");
      final int _cursorIndexOfRealName = b_2.e(_cursor, "real_name");
      final int _cursorIndexOfGender = b_2.e(_cursor, "gender");
      final int _cursorIndexOfHeadUrl = b_2.e(_cursor, "head_url");
      final int _cursorIndexOfStation = b_2.e(_cursor, "station");
      final int _cursorIndexOfJobTitle = b_2.e(_cursor, "job_title");
      final int _cursorIndexOfIsCharge = b_2.e(_cursor, "is_charge");
      final int _cursorIndexOfPersonalLabel = b_2.e(_cursor, "personal_label");
      final int _cursorIndexOfNickName = b_2.e(_cursor, "nick_name");
      final int _cursorIndexOfMobile = b_2.e(_cursor, "mobile");
      final int _cursorIndexOfJobTitleText = b_2.e(_cursor, "job_title_text");
      final int _cursorIndexOfStationText = b_2.e(_cursor, "station_text");
      final int _cursorIndexOfUserCode = b_2.e(_cursor, "user_code");
      final int _cursorIndexOfBindWx = b_2.e(_cursor, "bind_wx");
      final int _cursorIndexOfInvitationCode = b_2.e(_cursor, "invitation_code");
      final int _cursorIndexOfMobileDecrypt = b_2.e(_cursor, "mobile_decrypt");
      final int _cursorIndexOfPositionCode = b_2.e(_cursor, "position_code");
      final int _cursorIndexOfPositionName = b_2.e(_cursor, "position_name");
      final int _cursorIndexOfStationApplyStatus = b_2.e(_cursor, "station_apply_status");
      final UserEntity _result;
      // Only the first row is used.
      if (_cursor.moveToFirst()) {
        _result = new UserEntity();
        _result.userId = _cursor.getLong(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _result.realName = null;
        } else {
          _result.realName = _cursor.getString(_cursorIndexOfRealName);
        }
        // gender, station and jobTitle have no null check, so a NULL stored there is not told
        // apart from a number.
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
        // A NULL here stays null instead of turning into 0, which keeps a missing status distinct
        // from 0.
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
      // Cleanup is in finally so it runs even when mapping the row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
