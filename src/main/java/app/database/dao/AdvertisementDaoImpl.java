package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.model.Advertisement;
import com.evrodor.doctor.module.base.model.WeekListConverter;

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
 * Keeps Advertisement rows. weekList is the only field passed through WeekListConverter, when
 * writing and when reading.
 */
public final class AdvertisementDaoImpl implements AdvertisementDao {
  public final s2_2 db;

  public final v0_2<Advertisement> insertionAdapter;

  public final WeekListConverter weekListConverter = new WeekListConverter();

  public final u0_2<Advertisement> deleteAdapter;

  public final z2_2 deleteByTypeStatement;

  public AdvertisementDaoImpl(s2_2 __db) {
    this.db = __db;
    this.insertionAdapter = new v0_2<Advertisement>(__db) {
      @Override
      public void g(m_2 statement, Advertisement entity) {
        statement.l1(1, entity.id);
        if (entity.imgPath == null) {
          statement.F1(2);
        } else {
          statement.a1(2, entity.imgPath);
        }
        if (entity.localPath == null) {
          statement.F1(3);
        } else {
          statement.a1(3, entity.localPath);
        }
        if (entity.jumpUrl == null) {
          statement.F1(4);
        } else {
          statement.a1(4, entity.jumpUrl);
        }
        statement.l1(5, entity.sortNo);
        if (entity.title == null) {
          statement.F1(6);
        } else {
          statement.a1(6, entity.title);
        }
        statement.l1(7, entity.type);
        statement.l1(8, entity.sourceType);
        if (entity.startTime == null) {
          statement.F1(9);
        } else {
          statement.a1(9, entity.startTime);
        }
        if (entity.endTime == null) {
          statement.F1(10);
        } else {
          statement.a1(10, entity.endTime);
        }
        if (entity.tag == null) {
          statement.F1(11);
        } else {
          statement.a1(11, entity.tag);
        }
        final String _tmp;
        // The converter's output decides the binding. A null string takes F1, and anything else
        // goes in as text at position 12.
        _tmp = weekListConverter.fromWeekList(entity.weekList);
        if (_tmp == null) {
          statement.F1(12);
        } else {
          statement.a1(12, _tmp);
        }
      }

      @Override
      public String d() {
        // OR REPLACE overwrites a row that clashes on its key instead of failing, so insertAll()
        // can be run again with the same list.
        return "INSERT OR REPLACE INTO `advertisement` (`id`,`imgPath`,`localPath`,`jumpUrl`,`sortNo`,`title`,`type`,`sourceType`,`startTime`,`endTime`,`tag`,`weekList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new u0_2<Advertisement>(__db) {
      @Override
      public void g(m_2 statement, Advertisement entity) {
        statement.l1(1, entity.id);
        statement.l1(2, entity.type);
      }

      @Override
      public String d() {
        // The delete matches on both id and type. If type has changed in memory since loading, no
        // row matches and nothing is removed.
        return "DELETE FROM `advertisement` WHERE `id` = ? AND `type` = ?";
      }
    };
    this.deleteByTypeStatement = new z2_2(__db) {
      @Override
      public String d() {
        return "Delete from advertisement where type = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<Advertisement> advertisements) {
    db.u();
    db.v();
    try {
      insertionAdapter.h(advertisements);
      db.b0();
    } finally {
      db.B();
    }
  }

  @Override
  public void insert(final Advertisement advertisement) {
    db.u();
    db.v();
    try {
      insertionAdapter.i(advertisement);
      db.b0();
    } finally {
      db.B();
    }
  }

  @Override
  public void deleteByType(final int type) {
    db.u();
    final m_2 stmt = deleteByTypeStatement.a();
    int _argIndex = 1;
    // Every row of this type is removed. A type with no rows is not an error.
    stmt.l1(_argIndex, type);
    db.v();
    try {
      stmt.H();
      db.b0();
    } finally {
      db.B();
      deleteByTypeStatement.f(stmt);
    }
  }

  @Override
  public void delete(final Advertisement advertisement) {
    db.u();
    db.v();
    try {
      // Runs inside the same v()/b0()/B() pattern as the writes. b0() is skipped if the delete
      // throws.
      deleteAdapter.h(advertisement);
      db.b0();
    } finally {
      db.B();
    }
  }

  @Override
  public List<Advertisement> getByType(final int type) {
    final v2_2 _statement = v2_2.d("select * from advertisement where type = ?", 1);
    int _argIndex = 1;
    _statement.l1(_argIndex, type);
    db.u();
    final Cursor _cursor = c_2.f(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfImgPath = b_2.e(_cursor, "imgPath");
      final int _cursorIndexOfLocalPath = b_2.e(_cursor, "localPath");
      final int _cursorIndexOfJumpUrl = b_2.e(_cursor, "jumpUrl");
      final int _cursorIndexOfSortNo = b_2.e(_cursor, "sortNo");
      final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
      final int _cursorIndexOfType = b_2.e(_cursor, "type");
      final int _cursorIndexOfSourceType = b_2.e(_cursor, "sourceType");
      final int _cursorIndexOfStartTime = b_2.e(_cursor, "startTime");
      final int _cursorIndexOfEndTime = b_2.e(_cursor, "endTime");
      final int _cursorIndexOfTag = b_2.e(_cursor, "tag");
      final int _cursorIndexOfWeekList = b_2.e(_cursor, "weekList");
      // The list is sized to the row count. A type with no rows gives an empty list, never null.
      final List<Advertisement> _result = new ArrayList<Advertisement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Advertisement _item;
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
        // A NULL weekList column reaches toWeekList as null. What comes back for it is up to the
        // converter.
        if (_cursor.isNull(_cursorIndexOfWeekList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWeekList);
        }
        _item.weekList = weekListConverter.toWeekList(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup is in finally so it runs even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
