/*
 * Rebuilds `user` with a new nullable `invitation_code` column while keeping existing rows, then
 * creates the `flag` table if it does not exist. The two steps sit in separate try blocks, so a
 * failure while rebuilding `user` does not stop `flag` from being created. The `user` rebuild
 * copies, drops and renames, and it replaces the table with an empty one of the new shape if any
 * of those steps throws.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class UserAndFlagMigration extends Migration {

    public UserAndFlagMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `temp_user` (`user_id` INTEGER NOT NULL, " +
                    "`real_name` TEXT, `gender` INTEGER NOT NULL, `head_url` TEXT, " +
                    "`station` INTEGER NOT NULL, `job_title` INTEGER NOT NULL, " +
                    "`is_charge` INTEGER NOT NULL, " +
                    "`personal_label` TEXT," +
                    " `nick_name` TEXT," +
                    " `mobile` TEXT," +
                    " `job_title_text` TEXT," +
                    " `station_text` TEXT," +
                    " `user_code` TEXT," +
                    " `bind_wx` INTEGER NOT NULL," +
                    " `invitation_code` TEXT," +
                    " PRIMARY KEY(`user_id`))");
            // The select lists the fourteen old columns in the new table's order and ends with
            // null, so `invitation_code` is empty in each copied row. If the old table lacks any
            // of those fourteen columns, this statement throws.
            database.execSQL("INSERT INTO `temp_user` SELECT `user_id`,`real_name`,`gender`,`head_url`, `station`, `job_title`, `is_charge`, `personal_label`, `nick_name`, `mobile`, `job_title_text`, `station_text`, `user_code`, `bind_wx`,null FROM `user`");
            database.execSQL("DROP TABLE `user`");
            // The drop must come before the rename, because SQLite refuses to rename onto an
            // existing table name.
            database.execSQL("ALTER TABLE `temp_user` RENAME TO `user`");
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to a fresh, empty table
            database.execSQL("DROP TABLE `temp_user`");
            database.execSQL("DROP TABLE `user`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER NOT NULL, " +
                    "`real_name` TEXT, `gender` INTEGER NOT NULL, `head_url` TEXT, " +
                    "`station` INTEGER NOT NULL, `job_title` INTEGER NOT NULL, " +
                    "`is_charge` INTEGER NOT NULL, " +
                    "`personal_label` TEXT," +
                    " `nick_name` TEXT," +
                    " `mobile` TEXT," +
                    " `job_title_text` TEXT," +
                    " `station_text` TEXT," +
                    " `user_code` TEXT," +
                    " `bind_wx` INTEGER NOT NULL," +
                    " `invitation_code` TEXT," +
                    " PRIMARY KEY(`user_id`))");
        }

        try {
            // `flag` is keyed on its text `flag_id`. Both counts and both times are NOT NULL
            // integers, while `extra` may be null.
            database.execSQL("CREATE TABLE IF NOT EXISTS `flag` (`flag_id` TEXT NOT NULL, " +
                    "`show_count` INTEGER NOT NULL, " +
                    "`click_count` INTEGER NOT NULL, " +
                    "`extra` TEXT," +
                    " `update_time` INTEGER NOT NULL," +
                    " `create_time` INTEGER NOT NULL," +
                    " PRIMARY KEY(`flag_id`))");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
