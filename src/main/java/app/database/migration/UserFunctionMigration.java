package app.database.migration;

import org.jetbrains.annotations.NotNull;
import t4.c_2;

import z4.h_2;

/**
 * Adds `user_function`, one row per `user_id`. An existing table is left untouched, and errors are
 * only printed.
 */
public class UserFunctionMigration extends c_2 {

    public UserFunctionMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(@NotNull h_2 database) {
        try {
            database.D("CREATE TABLE IF NOT EXISTS `user_function` (`user_id` INTEGER NOT NULL, " +
                    "`invite` INTEGER NOT NULL," +
                    " PRIMARY KEY(`user_id`))");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
