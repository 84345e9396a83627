/*
 * Declares Room access to the user_function table: an insert that replaces on conflict, a lookup
 * by user id, and a delete by user id.
 */
package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.UserFunctionEntity;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface UserFunctionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserFunctionEntity functionEntity);

    @Query("SELECT * FROM user_function WHERE user_id = :userId")
    UserFunctionEntity getByUserId(long userId);

    @Query("DELETE FROM user_function WHERE user_id = :userId")
    void deleteByUserId(long userId);

}
