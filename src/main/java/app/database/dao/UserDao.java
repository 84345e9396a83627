/*
 * Declares the user table operations that UserDaoImpl carries out: a replacing insert, removal of
 * every row, and lookup of one row by user_id.
 */
package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.UserEntity;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserEntity userEntity);

    @Query("DELETE FROM USER")
    void deleteAll();

    @Query("SELECT * FROM USER WHERE user_id = :userId")
    UserEntity getByUserId(long userId);
}
