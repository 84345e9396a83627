/*
 * Declares reading one row from system_time, clearing the table, and upserting a row that replaces
 * any existing row with the same key.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evrodor.doctor.module.base.database.entity.SystemTimeEntity;

@Dao
public interface SystemTimeDao {

    @Query("SELECT * FROM system_time limit 1")
    SystemTimeEntity get();

    @Query("DELETE FROM system_time")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SystemTimeEntity entity);
}
