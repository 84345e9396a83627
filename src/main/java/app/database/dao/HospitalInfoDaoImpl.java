/*
 * Stores and reads per-user hospital membership rows in the hospital_info table through a
 * RoomDatabase, implementing UserHospitalInfoDao. The constructor builds two reusable statement
 * holders: an upsert adapter that maps entity fields to eight positional parameters, and a
 * delete-by-user statement. Each write opens a transaction, runs, marks success and ends the
 * transaction in finally, so a thrown error rolls the work back. Each read acquires a pooled
 * query, binds the user id (and hospital id), walks the cursor into new entities, and then closes
 * the cursor and releases the query whether or not mapping succeeded.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HospitalInfoDaoImpl implements UserHospitalInfoDao {
   /**
    * Database that owns the connection and transactions; every method routes through it, and both
    * statement holders below are bound to it at construction.
    */
   public final RoomDatabase __db;
   /**
    * Upsert adapter: because its SQL is INSERT OR REPLACE, a row that collides with an existing
    * key replaces the old row instead of failing.
    */
   public final EntityInsertionAdapter<UserHospitalInfoEntity> __insertionAdapterOfUserHospitalInfoEntity;
   /**
    * Holder for the delete-by-user statement, reused across calls; each acquire must be paired
    * with a release.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteUserHospitalStatement;

   public HospitalInfoDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfUserHospitalInfoEntity = new EntityInsertionAdapter<UserHospitalInfoEntity>(__db) {
         @Override
         public String createQuery() {
            // The column order here fixes the parameter positions used in bind, from 1 for id
            // through 8 for admin.
            return "INSERT OR REPLACE INTO `hospital_info` (`id`,`hospital_id`,`hospital_code`,`hospital_name`,`region_id`,`user_id`,`join_state`,`admin`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, UserHospitalInfoEntity value) {
            stmt.bindLong(1, value.id);
            stmt.bindLong(2, value.hospitalId);
            // A nullable string must go through bindNull, because bindString rejects null; a
            // missing code or name is stored as SQL NULL.
            if (value.hospitalCode == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.hospitalCode);
            }

            if (value.hospitalName == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.hospitalName);
            }

            stmt.bindLong(5, value.regionId);
            stmt.bindLong(6, value.userId);
            stmt.bindLong(7, value.joinState);
            // SQLite has no boolean type, so admin is stored as 1 for true and 0 for false, and
            // the readers below turn any nonzero value back into true.
            int _tmp = value.admin ? 1 : 0;
            stmt.bindLong(8, (long)_tmp);
         }
      };
      this.__preparedStmtOfDeleteUserHospitalStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            String _query = "delete from hospital_info where user_id = ?";
            return _query;
         }
      };
   }

   /**
    * Reports that no type converters are needed, since every column maps to a primitive, a boolean
    * stored as an integer, or a String.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void insert(final List<UserHospitalInfoEntity> list) {
      // Throws when a coroutine-based transaction is active on the database and this blocking call
      // would run outside it.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // All rows share one transaction. If the third of five rows throws,
         // setTransactionSuccessful is skipped and endTransaction rolls back the first two as
         // well. An empty list commits with nothing written.
         this.__insertionAdapterOfUserHospitalInfoEntity.insert(list);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public List<UserHospitalInfoEntity> findByUserId(final long userId) {
      // A user may match any number of rows, so a list is returned; with no ORDER BY, the row
      // order is whatever SQLite yields.
      String _sql = "select * from hospital_info where user_id = ?";
      // Pooled query with one argument slot; it is released in finally so it goes back to the
      // pool.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, userId);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         // Column positions are looked up by name once, before the loop; a missing column throws
         // instead of reading the wrong field.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_id");
         int _cursorIndexOfHospitalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_code");
         int _cursorIndexOfHospitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_name");
         int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
         int _cursorIndexOfJoinState = CursorUtil.getColumnIndexOrThrow(_cursor, "join_state");
         int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
         // Presized from the row count; zero matches give an empty list, not null.
         List<UserHospitalInfoEntity> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            UserHospitalInfoEntity _item = new UserHospitalInfoEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.hospitalId = _cursor.getLong(_cursorIndexOfHospitalId);
            if (_cursor.isNull(_cursorIndexOfHospitalCode)) {
               _item.hospitalCode = null;
            } else {
               _item.hospitalCode = _cursor.getString(_cursorIndexOfHospitalCode);
            }

            if (_cursor.isNull(_cursorIndexOfHospitalName)) {
               _item.hospitalName = null;
            } else {
               _item.hospitalName = _cursor.getString(_cursorIndexOfHospitalName);
            }

            _item.regionId = _cursor.getLong(_cursorIndexOfRegionId);
            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
            _item.joinState = _cursor.getInt(_cursorIndexOfJoinState);
            // Any nonzero stored value reads as true, so a stored 2 would also mean admin.
            _item.admin = _cursor.getInt(_cursorIndexOfAdmin) != 0;
            _result.add(_item);
         }

         return _result;
      } finally {
         // The cursor is closed and the query released even when mapping a row throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void insert(final UserHospitalInfoEntity hospitalInfoEntity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // A single upsert in its own transaction: a failure rolls back, and a key conflict
         // replaces the existing row.
         this.__insertionAdapterOfUserHospitalInfoEntity.insert(hospitalInfoEntity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public UserHospitalInfoEntity findByUserIdAndHospitalId(final long userId, final long hospitalId) {
      // If more than one row matches both ids, only the first row the cursor yields is returned.
      String _sql = "select * from hospital_info where user_id = ? and hospital_id = ?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, userId);
      _argIndex = 2;
      _statement.bindLong(_argIndex, hospitalId);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      UserHospitalInfoEntity entity;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_id");
         int _cursorIndexOfHospitalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_code");
         int _cursorIndexOfHospitalName = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital_name");
         int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
         int _cursorIndexOfJoinState = CursorUtil.getColumnIndexOrThrow(_cursor, "join_state");
         int _cursorIndexOfAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
         // Stays null when no row matches, and that null is what the caller gets for an unknown
         // user and hospital pair.
         UserHospitalInfoEntity _result = null;
         if (_cursor.moveToFirst()) {
            _result = new UserHospitalInfoEntity();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.hospitalId = _cursor.getLong(_cursorIndexOfHospitalId);
            if (_cursor.isNull(_cursorIndexOfHospitalCode)) {
               _result.hospitalCode = null;
            } else {
               _result.hospitalCode = _cursor.getString(_cursorIndexOfHospitalCode);
            }

            if (_cursor.isNull(_cursorIndexOfHospitalName)) {
               _result.hospitalName = null;
            } else {
               _result.hospitalName = _cursor.getString(_cursorIndexOfHospitalName);
            }

            _result.regionId = _cursor.getLong(_cursorIndexOfRegionId);
            _result.userId = _cursor.getLong(_cursorIndexOfUserId);
            _result.joinState = _cursor.getInt(_cursorIndexOfJoinState);
            _result.admin = _cursor.getInt(_cursorIndexOfAdmin) != 0;
         }

         entity = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return entity;
   }

   @Override
   public void deleteByUserId(final long userId) {
      this.__db.assertNotSuspendingTransaction();
      // The shared compiled statement is bound before the transaction opens and handed back in
      // finally after the transaction ends.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteUserHospitalStatement.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, userId);
      this.__db.beginTransaction();

      try {
         // Removes every row for the user in one statement; a user with no rows is not an error,
         // and zero rows are removed.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteUserHospitalStatement.release(_stmt);
      }

   }
}
