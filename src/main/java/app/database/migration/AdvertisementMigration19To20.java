/*
 * Rebuilds the `advertisement` table with an extra nullable `weekList` column and copies the
 * existing rows across. If any step throws, it replaces the table with an empty one of the new
 * shape.
 */
package app.database.migration;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class AdvertisementMigration19To20 extends Migration {

    public AdvertisementMigration19To20(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `temp_advertisement` " +
                    "(`id` INTEGER NOT NULL, `imgPath` TEXT, `localPath` TEXT, `jumpUrl` TEXT, " +
                    "`sortNo` INTEGER NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, `sourceType` INTEGER NOT NULL," +
                    " `startTime` TEXT, `endTime` TEXT, " +
                    "`tag` TEXT, " +
                    "`weekList` TEXT, " +
                    "PRIMARY KEY(`id`, `type`))");
            // INSERT ... SELECT matches columns by position, so the select list follows the new
            // table's column order. The trailing null fills `weekList` in every copied row.
            database.execSQL("INSERT INTO `temp_advertisement` SELECT `id`, `imgPath`, `localPath`, `jumpUrl`, `sortNo`, `title`, `type`, `sourceType`, `startTime`, `endTime`, `tag`, null FROM `advertisement`");
            database.execSQL("DROP TABLE `advertisement`");
            // The old table is dropped first so that its name is free for the rename.
            database.execSQL("ALTER TABLE `temp_advertisement` RENAME TO `advertisement`");
        } catch (Exception e) {
            // Both drops use IF EXISTS because the failure may come before the temporary table was
            // made or after the old one was dropped. The data in `advertisement` is lost on this
            // path.
            Log.d("DoctorDatabase", "DoctorDatabase upgrade 19 to 20 Exception: " + e.getMessage());
            // Fall back to a fresh, empty table
            database.execSQL("DROP TABLE IF EXISTS `temp_advertisement`");
            database.execSQL("DROP TABLE IF EXISTS `advertisement`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `advertisement` " +
                    "(`id` INTEGER NOT NULL, `imgPath` TEXT, `localPath` TEXT, `jumpUrl` TEXT, " +
                    "`sortNo` INTEGER NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, `sourceType` INTEGER NOT NULL," +
                    " `startTime` TEXT, `endTime` TEXT, " +
                    "`tag` TEXT, " +
                    "`weekList` TEXT, " +
                    "PRIMARY KEY(`id`, `type`))");
        }
    }
}
