/*
 * Stores and reads rows of the function_path_code table, each holding an id, a function code,
 * path, name and help URL, plus seven boolean flags. The constructor builds one insertion adapter
 * and one shared DELETE statement, and later calls reuse both. insertAll and deleteAll each wrap
 * their write in their own transaction. queryAll and queryByFunctionCode run a SELECT, copy each
 * cursor row into a new FunctionPathCode, then close the cursor and release the query. Booleans
 * are stored as the integers 1 and 0. Each of the four DAO methods checks that it is not on the
 * main thread before touching the database.
 */
package app.database.dao;

import android.database.Cursor;

import com.evrodor.doctor.module.base.database.entity.FunctionPathCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class FunctionPathCodeDaoImpl implements FunctionPathCodeDao {
  /**
   * Database handle shared by the insertion adapter, the shared delete statement and every query
   * method, for thread checks, transactions and cursors.
   */
  public final RoomDatabase __db;

  /**
   * Binds a FunctionPathCode onto the twelve placeholders of an INSERT OR REPLACE. A row that
   * collides on a unique key, such as an existing id, is deleted and rewritten instead of raising
   * an error.
   */
  public final EntityInsertionAdapter<FunctionPathCode> __insertionAdapterOfFunctionPathCode;

  /**
   * Cached DELETE statement. acquire hands it out and release gives it back, so repeated deleteAll
   * calls reuse one compiled statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FunctionPathCodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFunctionPathCode = new EntityInsertionAdapter<FunctionPathCode>(__db) {
      @Override
      public String createQuery() {
        // an id of 0 is stored as NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `function_path_code` (`id`,`functionCode`,`functionPath`,`functionName`,`helpUrl`,`needGuide`,`needJoin`,`needAgreement`,`needQuestionnaire`,`needPersonCert`,`needJoinHospital`,`needHospitalCert`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FunctionPathCode value) {
        // A nonzero id is written as given, so inserting an entity that was read back from
        // queryAll overwrites its own row rather than adding a copy.
        stmt.bindLong(1, value.getId());
        // Each text column takes an explicit NULL branch because bindString rejects a null value.
        if (value.getFunctionCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFunctionCode());
        }
        if (value.getFunctionPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFunctionPath());
        }
        if (value.getFunctionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFunctionName());
        }
        if (value.getHelpUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHelpUrl());
        }
        final int _tmp;
        // Each boolean flag is written as 1 for true and 0 for false; the read side turns any
        // nonzero integer back into true.
        _tmp = value.getNeedGuide() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getNeedJoin() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getNeedAgreement() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getNeedQuestionnaire() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getNeedPersonCert() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getNeedJoinHospital() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getNeedHospitalCert() ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unquoted SQLite names are case-insensitive, so this upper-case name targets the same
        // table that the insert writes as function_path_code.
        final String _query = "DELETE FROM FUNCTION_PATH_CODE";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<FunctionPathCode> funcPathList) {
    // Throws IllegalStateException on the main thread, unless the database was configured to allow
    // main-thread queries.
    __db.assertNotMainThread();
    // One transaction covers the whole list. If any row fails, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFunctionPathCode.insert(funcPathList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // Acquired before the transaction and released in finally after it ends, so the statement goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the affected-row count it returns is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FunctionPathCode> queryAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite scans the table.
    final String _sql = "SELECT * FROM FUNCTION_PATH_CODE ";
    // Pooled query object with zero bind arguments; it is released in finally together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFunctionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "functionCode");
      final int _cursorIndexOfFunctionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "functionPath");
      final int _cursorIndexOfFunctionName = CursorUtil.getColumnIndexOrThrow(_cursor, "functionName");
      final int _cursorIndexOfHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "helpUrl");
      final int _cursorIndexOfNeedGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "needGuide");
      final int _cursorIndexOfNeedJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "needJoin");
      final int _cursorIndexOfNeedAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "needAgreement");
      final int _cursorIndexOfNeedQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "needQuestionnaire");
      final int _cursorIndexOfNeedPersonCert = CursorUtil.getColumnIndexOrThrow(_cursor, "needPersonCert");
      final int _cursorIndexOfNeedJoinHospital = CursorUtil.getColumnIndexOrThrow(_cursor, "needJoinHospital");
      final int _cursorIndexOfNeedHospitalCert = CursorUtil.getColumnIndexOrThrow(_cursor, "needHospitalCert");
      // Capacity comes from the row count. An empty table yields an empty list, never null.
      final List<FunctionPathCode> _result = new ArrayList<FunctionPathCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FunctionPathCode _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFunctionCode;
        // A text column is checked for NULL first, so a stored NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfFunctionCode)) {
          _tmpFunctionCode = null;
        } else {
          _tmpFunctionCode = _cursor.getString(_cursorIndexOfFunctionCode);
        }
        final String _tmpFunctionPath;
        if (_cursor.isNull(_cursorIndexOfFunctionPath)) {
          _tmpFunctionPath = null;
        } else {
          _tmpFunctionPath = _cursor.getString(_cursorIndexOfFunctionPath);
        }
        final String _tmpFunctionName;
        if (_cursor.isNull(_cursorIndexOfFunctionName)) {
          _tmpFunctionName = null;
        } else {
          _tmpFunctionName = _cursor.getString(_cursorIndexOfFunctionName);
        }
        final String _tmpHelpUrl;
        if (_cursor.isNull(_cursorIndexOfHelpUrl)) {
          _tmpHelpUrl = null;
        } else {
          _tmpHelpUrl = _cursor.getString(_cursorIndexOfHelpUrl);
        }
        final boolean _tmpNeedGuide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedGuide);
        // Any nonzero integer reads as true, so a stored 2 gives true and only 0 gives false.
        _tmpNeedGuide = _tmp != 0;
        final boolean _tmpNeedJoin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNeedJoin);
        _tmpNeedJoin = _tmp_1 != 0;
        final boolean _tmpNeedAgreement;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNeedAgreement);
        _tmpNeedAgreement = _tmp_2 != 0;
        final boolean _tmpNeedQuestionnaire;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNeedQuestionnaire);
        _tmpNeedQuestionnaire = _tmp_3 != 0;
        final boolean _tmpNeedPersonCert;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNeedPersonCert);
        _tmpNeedPersonCert = _tmp_4 != 0;
        final boolean _tmpNeedJoinHospital;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNeedJoinHospital);
        _tmpNeedJoinHospital = _tmp_5 != 0;
        final boolean _tmpNeedHospitalCert;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedHospitalCert);
        _tmpNeedHospitalCert = _tmp_6 != 0;
        // The constructor receives all twelve values in the table's column order.
        _item = new FunctionPathCode(_tmpId,_tmpFunctionCode,_tmpFunctionPath,_tmpFunctionName,_tmpHelpUrl,_tmpNeedGuide,_tmpNeedJoin,_tmpNeedAgreement,_tmpNeedQuestionnaire,_tmpNeedPersonCert,_tmpNeedJoinHospital,_tmpNeedHospitalCert);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query also run when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FunctionPathCode queryByFunctionCode(final String code) {
    // Only the first matching row is used. If functionCode is not unique, which row is returned
    // depends on SQLite scan order.
    final String _sql = "SELECT * FROM FUNCTION_PATH_CODE WHERE functionCode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL. In SQL, functionCode = NULL is never true, so a null argument always
    // makes the method return null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFunctionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "functionCode");
      final int _cursorIndexOfFunctionPath = CursorUtil.getColumnIndexOrThrow(_cursor, "functionPath");
      final int _cursorIndexOfFunctionName = CursorUtil.getColumnIndexOrThrow(_cursor, "functionName");
      final int _cursorIndexOfHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "helpUrl");
      final int _cursorIndexOfNeedGuide = CursorUtil.getColumnIndexOrThrow(_cursor, "needGuide");
      final int _cursorIndexOfNeedJoin = CursorUtil.getColumnIndexOrThrow(_cursor, "needJoin");
      final int _cursorIndexOfNeedAgreement = CursorUtil.getColumnIndexOrThrow(_cursor, "needAgreement");
      final int _cursorIndexOfNeedQuestionnaire = CursorUtil.getColumnIndexOrThrow(_cursor, "needQuestionnaire");
      final int _cursorIndexOfNeedPersonCert = CursorUtil.getColumnIndexOrThrow(_cursor, "needPersonCert");
      final int _cursorIndexOfNeedJoinHospital = CursorUtil.getColumnIndexOrThrow(_cursor, "needJoinHospital");
      final int _cursorIndexOfNeedHospitalCert = CursorUtil.getColumnIndexOrThrow(_cursor, "needHospitalCert");
      final FunctionPathCode _result;
      // moveToFirst is false on an empty result, and the method then returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFunctionCode;
        if (_cursor.isNull(_cursorIndexOfFunctionCode)) {
          _tmpFunctionCode = null;
        } else {
          _tmpFunctionCode = _cursor.getString(_cursorIndexOfFunctionCode);
        }
        final String _tmpFunctionPath;
        if (_cursor.isNull(_cursorIndexOfFunctionPath)) {
          _tmpFunctionPath = null;
        } else {
          _tmpFunctionPath = _cursor.getString(_cursorIndexOfFunctionPath);
        }
        final String _tmpFunctionName;
        if (_cursor.isNull(_cursorIndexOfFunctionName)) {
          _tmpFunctionName = null;
        } else {
          _tmpFunctionName = _cursor.getString(_cursorIndexOfFunctionName);
        }
        final String _tmpHelpUrl;
        if (_cursor.isNull(_cursorIndexOfHelpUrl)) {
          _tmpHelpUrl = null;
        } else {
          _tmpHelpUrl = _cursor.getString(_cursorIndexOfHelpUrl);
        }
        final boolean _tmpNeedGuide;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedGuide);
        _tmpNeedGuide = _tmp != 0;
        final boolean _tmpNeedJoin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNeedJoin);
        _tmpNeedJoin = _tmp_1 != 0;
        final boolean _tmpNeedAgreement;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNeedAgreement);
        _tmpNeedAgreement = _tmp_2 != 0;
        final boolean _tmpNeedQuestionnaire;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNeedQuestionnaire);
        _tmpNeedQuestionnaire = _tmp_3 != 0;
        final boolean _tmpNeedPersonCert;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfNeedPersonCert);
        _tmpNeedPersonCert = _tmp_4 != 0;
        final boolean _tmpNeedJoinHospital;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfNeedJoinHospital);
        _tmpNeedJoinHospital = _tmp_5 != 0;
        final boolean _tmpNeedHospitalCert;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfNeedHospitalCert);
        _tmpNeedHospitalCert = _tmp_6 != 0;
        _result = new FunctionPathCode(_tmpId,_tmpFunctionCode,_tmpFunctionPath,_tmpFunctionName,_tmpHelpUrl,_tmpNeedGuide,_tmpNeedJoin,_tmpNeedAgreement,_tmpNeedQuestionnaire,_tmpNeedPersonCert,_tmpNeedJoinHospital,_tmpNeedHospitalCert);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight to a SQLite type; the booleans are
   * converted inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
