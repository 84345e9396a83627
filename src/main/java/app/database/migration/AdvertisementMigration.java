/*
 * Rebuilds the advertisement table to add a nullable tag column and a composite primary key on id
 * and type. It uses SQLite's copy-and-swap sequence: create a temp table, copy the rows, drop the
 * old table, then rename the temp one. If any step throws, the catch block drops both tables and
 * recreates an empty advertisement table with the new schema. The cached rows are lost that way,
 * but the schema still matches.
 */
package app.database.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

public class AdvertisementMigration extends Migration {


    public AdvertisementMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        try {
            String sql = "CREATE TABLE IF NOT EXISTS `temp_advertisement` (`id` INTEGER NOT NULL," +
                    " `imgPath` TEXT, `localPath` TEXT, `jumpUrl` TEXT, `sortNo` INTEGER" +
                    " NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, `sourceType` INTEGER NOT NULL," +
                    " `startTime` TEXT, `endTime` TEXT, `tag` Text, PRIMARY KEY(`id`, `type`))";
            database.execSQL(sql);
            // Columns are selected by position to line up with the temp table's column order, and
            // null fills the new tag column for every copied row.
            String insetSql = "INSERT INTO `temp_advertisement` SELECT `id`, `imgPath`, " +
                    "`localPath`, `jumpUrl`, `sortNo`, `title`, `type`, `sourceType`, " +
                    "`startTime`T, `endTime`, null FROM `advertisement`";
            database.execSQL(insetSql);
            // The drop has to come before the rename, because the name advertisement stays taken
            // until the old table is gone.
            String deleteSql = "DROP TABLE `advertisement`";
            database.execSQL(deleteSql);
            String renameTableSql = "ALTER TABLE `temp_advertisement` RENAME TO `advertisement`";
            database.execSQL(renameTableSql);
        } catch (Exception e) {
            e.printStackTrace();
            database.execSQL("DROP TABLE `temp_advertisement`");
            database.execSQL("DROP TABLE `advertisement`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `advertisement` (`id` INTEGER NOT NULL, `imgPath` TEXT," +
                    " `localPath` TEXT, `jumpUrl` TEXT, `sortNo` INTEGER NOT NULL, `title` TEXT, `type`" +
                    " INTEGER NOT NULL, `sourceType` INTEGER NOT NULL, `startTime` TEXT," +
                    " `endTime` TEXT, `tag` Text, PRIMARY KEY(`id`, `type`))");
        }
    }

}
