/*
 * Rebuilds the user table again, appending nullable position_code and position_name text columns
 * after mobile_decrypt. It uses the same copy-and-swap sequence: create temp_user, copy each row
 * with nulls for the two new columns, drop user, then rename temp_user to user. On any exception
 * it logs the message under the DoctorDatabase tag and drops both tables. It then recreates an
 * empty user table with all eighteen columns.
 */
package app.database.migration;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

/**
 * 用户表增加字段"职务"
 */
public class UserPositionMigration extends Migration {

    public UserPositionMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }


    @Override
    public void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        try {
            String createTempT = "CREATE TABLE IF NOT EXISTS `temp_user` (`user_id` INTEGER NOT " +
                    "NULL, `real_name` TEXT, `gender` INTEGER NOT NULL, `head_url` TEXT, `station` " +
                    "INTEGER NOT NULL, `job_title` INTEGER NOT NULL, `is_charge` INTEGER NOT NULL, " +
                    "`personal_label` TEXT, `nick_name` TEXT, `mobile` TEXT, `job_title_text` TEXT, " +
                    "`station_text` TEXT, `user_code` TEXT, `bind_wx` INTEGER NOT NULL, " +
                    "`invitation_code` TEXT, `mobile_decrypt` TEXT, `position_code` TEXT, " +
                    "`position_name` TEXT, PRIMARY KEY(`user_id`))";
            database.execSQL(createTempT);
            // Reads mobile_decrypt from user, so that column must already exist; otherwise the
            // SELECT fails and the catch path wipes the table. The two trailing nulls fill
            // position_code and position_name, giving eighteen values for eighteen columns.
            String insertTemp = "INSERT INTO `temp_user` SELECT `user_id`,`real_name`,`gender`," +
                    "`head_url`, `station`, `job_title`, `is_charge`, `personal_label`, `nick_name`, " +
                    "`mobile`, `job_title_text`, `station_text`, `user_code`, " +
                    "`bind_wx`, `invitation_code`, `mobile_decrypt`, null, null FROM `user`";
            database.execSQL(insertTemp);
            String dropTableUser = "DROP TABLE `user`";
            database.execSQL(dropTableUser);
            String renameTable2User = "ALTER TABLE `temp_user` RENAME TO `user`";
            database.execSQL(renameTable2User);
        } catch (Exception e) {
            // Only the exception message is logged, with no stack trace, so this debug line is the
            // only trace of why the rebuild fell back to an empty table.
            Log.d("DoctorDatabase", "DoctorDatabase upgrade 17 to 18 Exception: " + e.getMessage());
            database.execSQL("DROP TABLE `temp_user`");
            database.execSQL("DROP TABLE `user`");
            String createUserSql = "CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER NOT NULL, " +
                    "`real_name` TEXT, `gender` INTEGER NOT NULL, `head_url` TEXT, `station` INTEGER " +
                    "NOT NULL, `job_title` INTEGER NOT NULL, `is_charge` INTEGER NOT NULL, `personal_label` " +
                    "TEXT, `nick_name` TEXT, `mobile` TEXT, `job_title_text` TEXT, `station_text` TEXT, " +
                    "`user_code` TEXT, `bind_wx` INTEGER NOT NULL, `invitation_code` TEXT, " +
                    "`mobile_decrypt` TEXT, `position_code` TEXT, `position_name` TEXT, PRIMARY KEY(`user_id`))";
            database.execSQL(createUserSql);
        }
    }

}
