package app.database.migration;

import androidx.annotation.NonNull;
import t4.c_2;

import z4.h_2;

/**
 * Adds `download_files`, keyed by the pair (`id`, `md5`), so one `id` may appear with several
 * different `md5` values. Errors are only printed.
 */
public class DownloadFilesMigration extends c_2 {

    public DownloadFilesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a(@NonNull h_2 database) {
        try {
            database.D("CREATE TABLE IF NOT EXISTS `download_files` (`id` INTEGER NOT NULL, " +
                    "`fileName` TEXT NOT NULL, " +
                    "`md5` TEXT NOT NULL, " +
                    "`localPath` TEXT NOT NULL," +
                    " PRIMARY KEY(`id`, `md5`))");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
