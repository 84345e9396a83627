package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.FlagEntity;

import s4.d1_2;
import s4.k0_2;
import s4.m1_2;

@k0_2
public interface FlagDao{
    /**
     * flag_Id and flag_id name the same column, because SQLite identifiers ignore case.
     */
    @m1_2("SELECT * FROM flag WHERE flag_Id = :flagId")
    FlagEntity getByFlagId(String flagId);
    @m1_2("DELETE FROM flag WHERE flag_id = :flagId")
    void deleteByFlagId(String flagId);
    @d1_2(onConflict = 1)
    void insert(FlagEntity userEntity);
}
