package app.database.dao;

import com.evrodor.doctor.module.base.model.Advertisement;

import androidx.annotation.Nullable;
import java.util.List;

import s4.d1_2;
import s4.k0_2;
import s4.m1_2;
import s4.p0_2;

@k0_2
public interface AdvertisementDao {

    @d1_2(onConflict = 1)
    void insertAll(List<Advertisement> advertisements);

    @d1_2(onConflict = 1)
    void insert(Advertisement advertisement);

    /**
     * Removes every advertisement of the given type, whatever its id.
     */
    @m1_2("Delete from advertisement where type = :type")
    void deleteByType(int type);

    /**
     * Matches the stored row on both id and type.
     */
    @p0_2
    void delete(Advertisement advertisement);

    /**
     * Returns every advertisement stored with this type.
     */
    @Nullable
    @m1_2("select * from advertisement where type = :type")
    List<Advertisement> getByType(int type);
}
