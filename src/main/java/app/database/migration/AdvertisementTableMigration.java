/*
 * Creates the `advertisement` table in its early shape, without `tag` or `weekList`, keyed on the
 * pair of `id` and `type`. IF NOT EXISTS leaves an existing table untouched.
 */
package app.database.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class AdvertisementTableMigration extends Migration {

    public AdvertisementTableMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `advertisement` " +
                    "(`id` INTEGER NOT NULL, `imgPath` TEXT, `localPath` TEXT, `jumpUrl` TEXT, " +
                    "`sortNo` INTEGER NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, `sourceType` INTEGER NOT NULL," +
                    " `startTime` TEXT, `endTime` TEXT, PRIMARY KEY(`id`, `type`))");
        } catch (Exception e) {
            // A failure is printed and swallowed, so migrate returns normally.
            e.printStackTrace();
        }
    }
}
