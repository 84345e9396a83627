/*
 * Adds a `needAgreement` column to `function_path_code`. It builds a copy of the table that has
 * the column, fills it from the old rows, and swaps it in by a drop and a rename. If a step
 * throws, both tables are dropped and an empty table of the new shape is created in their place.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class FunctionPathNeedAgreementMigration extends Migration {

    public FunctionPathNeedAgreementMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `temp_function_path_code` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " `functionCode` TEXT NOT NULL, `functionPath` TEXT NOT NULL, " +
                    "`functionName` TEXT," +
                    " `helpUrl` TEXT," +
                    " `needGuide` INTEGER NOT NULL," +
                    " `needJoin` INTEGER NOT NULL," +
                    " `needAgreement` INTEGER NOT NULL)");
            // Columns match by position. The seven old columns are copied in order, and the
            // literal 0 sets `needAgreement` on every copied row, since that column is NOT NULL.
            database.execSQL(
                    "INSERT INTO `temp_function_path_code` SELECT `id`,`functionCode`,`functionPath`,`functionName`,`helpUrl`,`needGuide`,`needJoin`,0 FROM `function_path_code`");
            database.execSQL("DROP TABLE `function_path_code`");
            // The rename takes the name freed by the drop, so the new column is found under the
            // old table name.
            database.execSQL("ALTER TABLE `temp_function_path_code` RENAME TO `function_path_code`");
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to a fresh, empty table
            database.execSQL("DROP TABLE `temp_function_path_code`");
            database.execSQL("DROP TABLE `function_path_code`");
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `function_path_code` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                            " `functionCode` TEXT NOT NULL, `functionPath` TEXT NOT NULL, " +
                            "`functionName` TEXT," +
                            " `helpUrl` TEXT," +
                            " `needGuide` INTEGER NOT NULL," +
                            " `needJoin` INTEGER NOT NULL," +
                            " `needAgreement` INTEGER NOT NULL)");
        }
    }
}
