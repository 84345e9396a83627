/*
 * Room migration that drops the old DynamicModule table and creates HomeDynamicModule and
 * ChildDynamicModule. The two new tables share the same columns: an autoincrement id, a required
 * moduleType, and optional button, title, introduce and tip texts. Each statement runs in its own
 * try block, so a failure in one is printed and the remaining steps still run.
 */
package app.database.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

public class DynamicModuleMigration extends Migration {

    public DynamicModuleMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        try {
            // Any rows in DynamicModule are discarded, not copied into the two new tables.
            String deleteTable = "DROP TABLE IF EXISTS DynamicModule";
            database.execSQL(deleteTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String createDnamicsql = "CREATE TABLE IF NOT EXISTS `HomeDynamicModule` (`id` INTEGER" +
                    " PRIMARY KEY AUTOINCREMENT, `moduleType` INTEGER NOT NULL, `btnName` TEXT, " +
                    "`btnUrl` TEXT, `moduleTitle` TEXT, `introduce` TEXT, " +
                    "`tip` TEXT)";
            database.execSQL(createDnamicsql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String childSql = "CREATE TABLE IF NOT EXISTS `ChildDynamicModule` (`id` INTEGER PRIMARY" +
                    " KEY AUTOINCREMENT, `moduleType` INTEGER NOT NULL, `btnName` TEXT, `btnUrl` TEXT," +
                    " `moduleTitle` TEXT, `introduce` TEXT, `tip` TEXT)";
            database.execSQL(childSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
