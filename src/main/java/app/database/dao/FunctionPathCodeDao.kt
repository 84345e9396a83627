/*
 * Room access to the FUNCTION_PATH_CODE table. FunctionManager clears it with deleteAll and
 * refills it with insertAll, so replace-on-conflict matters only for duplicate keys within one
 * list.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode

@Dao
interface FunctionPathCodeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<FunctionPathCode>)

    @Query("DELETE FROM FUNCTION_PATH_CODE")
    fun deleteAll()

    /**
     * An empty table gives an empty list rather than null.
     */
    @Query("SELECT * FROM FUNCTION_PATH_CODE ")
    fun queryAll(): List<FunctionPathCode>?

    @Query("SELECT * FROM FUNCTION_PATH_CODE WHERE functionCode =:code")
    fun queryByFunctionCode(code: String): FunctionPathCode?
}
