/*
 * Adds a nullable `zjs_user_name` text column to `user_ext`. The rows are copied into
 * `temp_user_ext`, which has the new column; then the old table is dropped and the copy renamed
 * into its place. If any step throws, the tables are dropped and `user_ext` is recreated empty
 * with the new shape.
 */
package app.database.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class UserExtZjsUserNameMigration extends Migration {

    public UserExtZjsUserNameMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `temp_user_ext` (`user_id` INTEGER NOT NULL, " +
                    "`ref_cdc_status` INTEGER NOT NULL, `cert_status` INTEGER NOT NULL, " +
                    "`cert_level` INTEGER NOT NULL," +
                    " `open_parent_class` INTEGER NOT NULL," +
                    " `open_ino_advisory` INTEGER NOT NULL," +
                    " `bind_zjs` INTEGER NOT NULL," +
                    " `is_account_closing` INTEGER NOT NULL," +
                    "`zjs_user_name` TEXT," +
                    " PRIMARY KEY(`user_id`))");
            // The eight old columns are copied by position, and the final null fills
            // `zjs_user_name`. Null is accepted because the new column is nullable.
            database.execSQL("INSERT INTO `temp_user_ext` SELECT `user_id`,`ref_cdc_status`,`cert_status`,`cert_level`, `open_parent_class`, `open_ino_advisory`, `bind_zjs`, `is_account_closing`, null FROM `user_ext`");
            database.execSQL("DROP TABLE `user_ext`");
            database.execSQL("ALTER TABLE `temp_user_ext` RENAME TO `user_ext`");
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to a fresh, empty table
            database.execSQL("DROP TABLE `temp_user_ext`");
            database.execSQL("DROP TABLE `user_ext`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_ext` (`user_id` INTEGER NOT NULL, " +
                    "`ref_cdc_status` INTEGER NOT NULL, `cert_status` INTEGER NOT NULL, " +
                    "`cert_level` INTEGER NOT NULL," +
                    " `open_parent_class` INTEGER NOT NULL," +
                    " `open_ino_advisory` INTEGER NOT NULL," +
                    " `bind_zjs` INTEGER NOT NULL," +
                    " `is_account_closing` INTEGER NOT NULL," +
                    "`zjs_user_name` TEXT," +
                    " PRIMARY KEY(`user_id`))");
        }
    }
}
