/*
 * Room migration that adds the active_agreement table, keyed by a non-null integer id, with
 * required type, name and url columns.
 */
package app.database.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

public class ActiveAgreementMigration extends Migration {

    public ActiveAgreementMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        // IF NOT EXISTS makes a rerun harmless when the table already exists, and any SQL failure
        // is printed here, so it never reaches the caller.
        try {
            String createSql = "CREATE TABLE IF NOT EXISTS `active_agreement` (`id` INTEGER PRIMARY " +
                    "KEY NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL)";
            database.execSQL(createSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
