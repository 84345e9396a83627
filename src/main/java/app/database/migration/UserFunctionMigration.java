/*
 * Creates the `user_function` table, keyed on `user_id`, with a single required `invite` integer.
 * An existing table is left as is, and any exception is printed instead of thrown.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class UserFunctionMigration extends Migration {

    public UserFunctionMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_function` (`user_id` INTEGER NOT NULL, " +
                    "`invite` INTEGER NOT NULL," +
                    " PRIMARY KEY(`user_id`))");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
