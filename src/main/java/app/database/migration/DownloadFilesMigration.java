/*
 * Adds the `download_files` table, keyed on `id` together with `md5`, so one id may appear under
 * different hashes. An existing table is kept as is, and a failure is only printed.
 */
package app.database.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class DownloadFilesMigration extends Migration {

    public DownloadFilesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `download_files` (`id` INTEGER NOT NULL, " +
                    "`fileName` TEXT NOT NULL, " +
                    "`md5` TEXT NOT NULL, " +
                    "`localPath` TEXT NOT NULL," +
                    " PRIMARY KEY(`id`, `md5`))");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
