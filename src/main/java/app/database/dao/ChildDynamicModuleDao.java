/*
 * Declares the Room queries for the ChildDynamicModule table: a bulk insert that replaces rows, a
 * single insert, a read of every row ordered by id, and deletes of all rows or of one moduleType.
 */
package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.ChildDynamicModule;

import java.util.List;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface ChildDynamicModuleDao{

    @Query("delete from ChildDynamicModule")
    void deleteAll();
    /**
     * A row whose key matches an existing row overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ChildDynamicModule> list);

    @Query("select * from ChildDynamicModule order by id")
    List<ChildDynamicModule> queryAll();

    @Query("delete from ChildDynamicModule where moduleType=:moduleType")
    void deleteByModuleType(int moduleType);

    /**
     * Uses the default conflict strategy, so a row that clashes with an existing key makes the
     * insert fail.
     */
    @Insert
    void insert(ChildDynamicModule module);

}
