/*
 * Runs four independent steps, each in its own try block, so a failure in one does not stop the
 * next. The steps rebuild `hospital_info` with `join_state` and `admin` columns, rebuild
 * `hospital` with a `home_page_url` column, and create `hospital_cert_info` and
 * `function_path_code` if they are missing. Each rebuild copies the old rows into a temporary
 * table, drops the original and renames the copy, falling back to an empty table when a step
 * throws.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class HospitalMigration extends Migration {

    public HospitalMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `temp_hospital_info` (`id` INTEGER NOT NULL, `hospital_id` INTEGER NOT NULL, `hospital_code` TEXT, `hospital_name` TEXT, `region_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `join_state` INTEGER NOT NULL, `admin` INTEGER NOT NULL," +
                    " PRIMARY KEY(`id`))");
            // The target column list leaves out `id`. Because `id` is declared INTEGER and is the
            // sole primary key, SQLite fills it from the rowid, so each copied row gets an id
            // assigned by SQLite. The two literal zeros set `join_state` and `admin` for every
            // copied row.
            database.execSQL("INSERT INTO `temp_hospital_info` (`hospital_id`,`hospital_code`,`hospital_name`,`region_id`, `user_id` , `join_state`,`admin`) SELECT `hospital_id`,`hospital_code`,`hospital_name`,`region_id`, `user_id`,0,0 FROM `hospital_info`");
            database.execSQL("DROP TABLE `hospital_info`");
            database.execSQL("ALTER TABLE `temp_hospital_info` RENAME TO `hospital_info`");
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to a fresh, empty table
            database.execSQL("DROP TABLE `temp_hospital_info`");
            database.execSQL("DROP TABLE `hospital_info`");
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `hospital_info` (`id` INTEGER NOT NULL, `hospital_id` INTEGER NOT NULL, `hospital_code` TEXT, `hospital_name` TEXT, `region_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `join_state` INTEGER NOT NULL, `admin` INTEGER NOT NULL," +
                            " PRIMARY KEY(`id`))");
        }

        try {

            database.execSQL("CREATE TABLE IF NOT EXISTS `temp_hospital` (`id` INTEGER, `address` TEXT, `name` TEXT, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `telephone` TEXT, `code` TEXT, `region_id` INTEGER, `home_page_url` TEXT, PRIMARY KEY(`id`))");
            // No column list is given here, so values map by position. `id` is copied as is, and
            // the trailing null fills `home_page_url`.
            database.execSQL(
                    "INSERT INTO `temp_hospital` SELECT id,`address`,`name`,`lng`,`lat`, `telephone`,`code`, `region_id`, null FROM `hospital`");
            database.execSQL("DROP TABLE `hospital`");
            database.execSQL("ALTER TABLE `temp_hospital` RENAME TO `hospital`");
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to a fresh, empty table
            database.execSQL("DROP TABLE `temp_hospital`");
            database.execSQL("DROP TABLE `hospital`");
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `hospital` (`id` INTEGER, `address` TEXT, `name` TEXT, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `telephone` TEXT, `code` TEXT, `region_id` INTEGER, `home_page_url` TEXT, PRIMARY KEY(`id`))");
        }

        try {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `hospital_cert_info` (`hospital_id` INTEGER NOT NULL, `cert_status` INTEGER NOT NULL, `cert_type` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`hospital_id`))");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // This shape has seven columns, ending at `needJoin`. `needAgreement` and
            // `needQuestionnaire` are added by the table rebuilds in the function-path migrations.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `function_path_code` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            " `functionCode` TEXT NOT NULL, `functionPath` TEXT NOT NULL, " +
                            "`functionName` TEXT," +
                            " `helpUrl` TEXT," +
                            " `needGuide` INTEGER NOT NULL," +
                            " `needJoin` INTEGER NOT NULL)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
