package app.database.dao;

import com.evrodor.doctor.module.base.database.entity.ChildDynamicModule;

import java.util.List;

import s4.d1_2;
import s4.k0_2;
import s4.m1_2;

@k0_2
public interface ChildDynamicModuleDao{

    @m1_2("delete from ChildDynamicModule")
    void deleteAll();
    /**
     * The bulk insert replaces conflicting rows, while the single insert below aborts instead.
     */
    @d1_2(onConflict = 1)
    void insertAll(List<ChildDynamicModule> list);

    @m1_2("select * from ChildDynamicModule order by id")
    List<ChildDynamicModule> queryAll();

    @m1_2("delete from ChildDynamicModule where moduleType=:moduleType")
    void deleteByModuleType(int moduleType);

    /**
     * With no conflict strategy, the implementation uses INSERT OR ABORT.
     */
    @d1_2
    void insert(ChildDynamicModule module);

}
