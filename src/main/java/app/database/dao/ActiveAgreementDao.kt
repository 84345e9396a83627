/*
 * Room access to the active_agreement table: list inserts replace rows on key conflict, while
 * single inserts use Room's default abort strategy, and rows are removed all at once or by id.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrodor.doctor.module.base.database.entity.ActiveAgreement

@Dao
interface ActiveAgreementDao {
    // delete
    @Query("delete from active_agreement")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(activePages: List<ActiveAgreement>)

    /**
     * Room returns an empty list, not null, when the table holds no rows.
     */
    @Query("select * from active_agreement")
    fun queryAll(): List<ActiveAgreement>?

    @Insert
    fun insert(activePage: ActiveAgreement)

    @Query("delete from active_agreement where id=:id")
    fun deleteById(id: Int)
}
