package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.UserEntity;

import s4.d1_2;
import s4.k0_2;
import s4.m1_2;

/**
 * The query strings here are repeated verbatim in UserDaoImpl. Change both together.
 */
@k0_2
public interface UserDao {

    @d1_2(onConflict = 1)
    void insert(UserEntity userEntity);

    @m1_2("DELETE FROM USER")
    void deleteAll();

    @m1_2("SELECT * FROM USER WHERE user_id = :userId")
    UserEntity getByUserId(long userId);
}
