/*
 * Declares Room access to the flag table by flag_id: fetch one flag, delete it, or insert a flag
 * that replaces any conflicting row.
 */
package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.FlagEntity;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface FlagDao{
    @Query("SELECT * FROM flag WHERE flag_Id = :flagId")
    FlagEntity getByFlagId(String flagId);
    @Query("DELETE FROM flag WHERE flag_id = :flagId")
    void deleteByFlagId(String flagId);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FlagEntity userEntity);
}
