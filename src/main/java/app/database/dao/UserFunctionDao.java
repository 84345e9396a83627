package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.UserFunctionEntity;

import s4.d1_2;
import s4.k0_2;
import s4.m1_2;

@k0_2
public interface UserFunctionDao {

    /**
     * Writes with INSERT OR REPLACE, so a conflicting row is overwritten rather than rejected.
     */
    @d1_2(onConflict = 1)
    void insert(UserFunctionEntity functionEntity);

    @m1_2("SELECT * FROM user_function WHERE user_id = :userId")
    UserFunctionEntity getByUserId(long userId);

    @m1_2("DELETE FROM user_function WHERE user_id = :userId")
    void deleteByUserId(long userId);

}
