/*
 * Declares upserts, lookups and a bulk delete for hospital_info rows, which link a user id to
 * hospital ids.
 */
package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@SuppressWarnings({"SpellCheckingInspection", "JavaDoc"})
@Dao
public interface UserHospitalInfoDao {


    // A row conflicting on a key overwrites the stored one.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<UserHospitalInfoEntity> entityList);

    // Single-row form of the list insert, with the same overwrite on conflict.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserHospitalInfoEntity entity);

    @Query("select * from hospital_info where user_id = :userId")
    List<UserHospitalInfoEntity> findByUserId(long userId);

    // Room returns one row for the user and hospital pair, or null when there is none.
    @Query("select * from hospital_info where user_id = :userId and hospital_id = :hospitalId")
    UserHospitalInfoEntity findByUserIdAndHospitalId(long userId, long hospitalId);

    // Removes every row for that user and leaves other users' rows untouched.
    @Query("delete from hospital_info where user_id = :userId")
    void deleteByUserId(long userId);

}
