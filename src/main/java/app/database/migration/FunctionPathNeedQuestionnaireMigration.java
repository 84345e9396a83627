/*
 * Adds a `needQuestionnaire` column to `function_path_code`. It copies the rows into a temporary
 * table of the new shape, drops the old table and renames the copy. On any failure it falls back
 * to a fresh, empty table with all nine columns, so rows present before the upgrade are lost.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class FunctionPathNeedQuestionnaireMigration extends Migration {

    public FunctionPathNeedQuestionnaireMigration(int startVersion, int endVersion) {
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
                    " `needAgreement` INTEGER NOT NULL," +
                    " `needQuestionnaire` INTEGER NOT NULL)");

            // The select keeps `needAgreement` from the old rows and appends the literal 0 as the
            // ninth value, so each existing row starts with `needQuestionnaire` set to 0. If the
            // source table lacks `needAgreement`, this statement throws and control goes to the
            // fallback.
            database.execSQL(
                    "INSERT INTO `temp_function_path_code` SELECT `id`,`functionCode`,`functionPath`,`functionName`,`helpUrl`,`needGuide`,`needJoin`,`needAgreement`,0 FROM `function_path_code`");
            database.execSQL("DROP TABLE `function_path_code`");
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
                            " `needAgreement` INTEGER NOT NULL," +
                            " `needQuestionnaire` INTEGER NOT NULL)");
        }
    }
}
