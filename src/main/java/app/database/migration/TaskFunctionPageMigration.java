/*
 * Creates the `task_function_page` table with an autoincrementing `id` and three required text
 * columns, leaving an existing table alone. Any exception is printed and not rethrown, so migrate
 * still returns normally.
 */
package app.database.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class TaskFunctionPageMigration extends Migration {

    public TaskFunctionPageMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `task_function_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`functionCode` TEXT NOT NULL, `functionName` TEXT NOT NULL, " +
                    "`functionPath` TEXT NOT NULL)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
