/*
 * Declares Room access to the user_ext table by user_id: an insert that replaces on conflict, a
 * lookup returning one entity, and a delete of that user's rows.
 */
package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.UserExtEntity;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface UserExtDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserExtEntity userEntity);

    @Query("SELECT * FROM user_ext WHERE user_id = :userId")
    UserExtEntity getByUserId(long userId);

    @Query("DELETE FROM user_ext WHERE user_id = :userId")
    void deleteByUserId(long userId);

}
