/*
 * Declares the advertisement table operations that AdvertisementDaoImpl carries out. Both inserts
 * replace rows on key conflict. Deletion and lookup work either on one entity or on every row that
 * shares a type value.
 */
package app.database.dao;

import com.evrodor.doctor.module.base.model.Advertisement;

import androidx.annotation.Nullable;
import java.util.List;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Delete;

@Dao
public interface AdvertisementDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Advertisement> advertisements);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Advertisement advertisement);

    @Query("Delete from advertisement where type = :type")
    void deleteByType(int type);

    @Delete
    void delete(Advertisement advertisement);

    @Nullable
    @Query("select * from advertisement where type = :type")
    List<Advertisement> getByType(int type);
}
