/*
 * Declares an upsert and a lookup by primary id for rows of the hospital table.
 */
package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.HospitalEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@SuppressWarnings({"SpellCheckingInspection", "JavaDoc"})
@Dao
public interface HospitalDao {

    // Room returns the row with that id, or null when none exists.
    @Query("select * from hospital where id = :id")
    HospitalEntity findById(long id);

    // Matches the INSERT OR REPLACE in the implementation.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HospitalEntity hospitalEntity);
}
