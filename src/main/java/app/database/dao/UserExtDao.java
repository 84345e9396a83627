package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.UserExtEntity;

import s4.d1_2;
import s4.k0_2;
import s4.m1_2;

@k0_2
public interface UserExtDao {

    /**
     * The implementation writes with INSERT OR REPLACE, so a conflicting row is overwritten.
     */
    @d1_2(onConflict = 1)
    void insert(UserExtEntity userEntity);

    @m1_2("SELECT * FROM user_ext WHERE user_id = :userId")
    UserExtEntity getByUserId(long userId);

    @m1_2("DELETE FROM user_ext WHERE user_id = :userId")
    void deleteByUserId(long userId);

}
