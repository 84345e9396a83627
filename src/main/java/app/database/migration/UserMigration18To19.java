/*
 * Rebuilds `user` to add a nullable `station_apply_status` integer column while keeping existing
 * rows. It copies into `temp_user`, drops the old table and renames the copy. On an exception it
 * logs the message and recreates `user` empty in the new shape.
 */
package app.database.migration;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class UserMigration18To19 extends Migration {

    public UserMigration18To19(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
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
                    " `mobile_decrypt` TEXT," +
                    " `position_code` TEXT," +
                    " `position_name` TEXT," +
                    " `station_apply_status` INTEGER," +
                    " PRIMARY KEY(`user_id`))");
            // The select names eighteen existing columns, including `invitation_code`,
            // `mobile_decrypt`, `position_code` and `position_name`, so the old table must already
            // have all of them; a missing one throws and leads to the fallback. The trailing null
            // sets `station_apply_status` for each copied row.
            database.execSQL("INSERT INTO `temp_user` SELECT `user_id`,`real_name`,`gender`,`head_url`, `station`, `job_title`, `is_charge`, `personal_label`, `nick_name`, `mobile`, `job_title_text`, `station_text`, `user_code`, `bind_wx`, `invitation_code`, `mobile_decrypt`, `position_code`, `position_name`, null FROM `user`");
            database.execSQL("DROP TABLE `user`");
            // Dropping first frees the name `user` for the renamed copy.
            database.execSQL("ALTER TABLE `temp_user` RENAME TO `user`");
        } catch (Exception e) {
            // Only the exception message is logged, under the `DoctorDatabase` tag. After this,
            // all rows of `user` are dropped.
            Log.d("DoctorDatabase", "DoctorDatabase upgrade 18 to 19 Exception: " + e.getMessage());
            // Fall back to a fresh, empty table
            database.execSQL("DROP TABLE `temp_user`");
            database.execSQL("DROP TABLE `user`");
            // The recreated table matches `temp_user` column for column, so the result has the
            // same shape whichever path ran.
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
                    " `mobile_decrypt` TEXT," +
                    " `position_code` TEXT," +
                    " `position_name` TEXT," +
                    " `station_apply_status` INTEGER," +
                    " PRIMARY KEY(`user_id`))");
        }
    }
}
