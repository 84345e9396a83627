/*
 * Room access to the HomeDynamicModule table, read back in id order. List inserts replace on
 * conflict, and deletion works on the whole table or on every row sharing one moduleType value.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrodor.doctor.module.base.database.entity.HomeDynamicModule

@Dao
interface HomeDynamicModuleDao {

    @Query("delete from HomeDynamicModule")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(activePages: List<HomeDynamicModule>)

    @Query("select * from HomeDynamicModule order by id")
    fun queryAll(): List<HomeDynamicModule>?

    // delete
    @Query("delete from HomeDynamicModule where moduleType=:moduleType")
    fun deleteByModuleType(moduleType: Int)

    /**
     * With no conflict strategy given, a row whose primary key already exists makes this insert
     * throw instead of replacing it.
     */
    @Insert
    fun insert(activePage: HomeDynamicModule)
}
