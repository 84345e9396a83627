package app.database.migration;

import androidx.annotation.NonNull;
import t4.c_2;

/**
 * 创建SuspendAdPage表
 */
public class SuspendAdPageMigration extends c_2 {
    public SuspendAdPageMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * Only creates the table; IF NOT EXISTS keeps an existing one, and errors are logged, not
     * rethrown.
     */
    @Override
    public void a(@NonNull z4.h_2 database) {
        try {
            String createSuspendAdPage = "CREATE TABLE IF NOT EXISTS `suspend_ad_page` (`id` " +
                    "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pageType` INTEGER NOT NULL, " +
                    "`pageRegex` TEXT NOT NULL, `pageCode` INTEGER NOT NULL)";
            database.D(createSuspendAdPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
