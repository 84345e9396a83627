/*
 * Room access to the SUSPEND_AD_PAGE table. Rows can be bulk-inserted with replace on conflict,
 * cleared, listed, or looked up singly by pageCode, which yields null when none match.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrodor.doctor.module.base.database.entity.SuspendAdPage

@Dao
interface SuspendAdPageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<SuspendAdPage>)

    @Query("DELETE FROM SUSPEND_AD_PAGE")
    fun deleteAll()

    @Query("SELECT * FROM SUSPEND_AD_PAGE ")
    fun queryAll(): List<SuspendAdPage>?

    @Query("SELECT * FROM SUSPEND_AD_PAGE WHERE pageCode =:pageCode")
    fun queryByPageCode(pageCode: String): SuspendAdPage?
}
