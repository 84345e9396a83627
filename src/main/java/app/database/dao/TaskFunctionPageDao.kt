/*
 * Room access to the task_function_page table. Rows can be bulk-inserted with replace on conflict,
 * cleared, listed, or fetched by functionCode, which yields null when no row matches.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrodor.doctor.module.base.database.entity.TaskFunctionPage

@Dao
interface TaskFunctionPageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<TaskFunctionPage>)

    @Query("DELETE FROM task_function_page")
    fun deleteAll()

    @Query("SELECT * FROM task_function_page")
    fun queryAll(): List<TaskFunctionPage>?


    @Query("SELECT * FROM task_function_page WHERE functionCode =:functionCode")
    fun queryByFunctionCode(functionCode: String): TaskFunctionPage?
}
