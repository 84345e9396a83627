package app.database.migration;

import androidx.annotation.NonNull;
import t4.c_2;

import z4.h_2;

/**
 * Adds `task_function_page`. Because `id` is AUTOINCREMENT, SQLite never reuses the id of a
 * deleted row. Errors are printed and swallowed.
 */
public class TaskFunctionPageMigration extends c_2 {

    public TaskFunctionPageMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(@NonNull h_2 database) {
        try {
            database.D("CREATE TABLE IF NOT EXISTS `task_function_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`functionCode` TEXT NOT NULL, `functionName` TEXT NOT NULL, " +
                    "`functionPath` TEXT NOT NULL)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
