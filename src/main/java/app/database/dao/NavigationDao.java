/*
 * Declares upsert, delete-everything and read-everything operations on the navigation table; the
 * replace strategy makes re-inserting an existing key overwrite that row.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evrodor.doctor.module.base.database.entity.NavigationEntity;

import java.util.List;

@Dao
public interface NavigationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<NavigationEntity> navigations);

    @Query("delete from navigation ")
    void deleteAll();

    @Query("select * from navigation ")
    List<NavigationEntity> getAll();
}
