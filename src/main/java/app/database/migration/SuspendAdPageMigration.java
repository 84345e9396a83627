/*
 * Room migration that creates the suspend_ad_page table with an autoincrement id and a required
 * page type, page regex text and page code. IF NOT EXISTS makes it a no-op when the table already
 * exists, and errors are printed rather than rethrown.
 */
package app.database.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

/**
 * 创建SuspendAdPage表
 */
public class SuspendAdPageMigration extends Migration {
    public SuspendAdPageMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        try {
            String createSuspendAdPage = "CREATE TABLE IF NOT EXISTS `suspend_ad_page` (`id` " +
                    "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageType` INTEGER NOT NULL, " +
                    "`pageRegex` TEXT NOT NULL, `pageCode` INTEGER NOT NULL)";
            database.execSQL(createSuspendAdPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
