/*
 * Creates the `user_ext` table, one row per `user_id`, with eight required integer columns
 * including the key. IF NOT EXISTS keeps an existing table and its rows.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class UserExtMigration extends Migration {

    public UserExtMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_ext` (`user_id` INTEGER NOT NULL, " +
                    "`ref_cdc_status` INTEGER NOT NULL, `cert_status` INTEGER NOT NULL, " +
                    "`cert_level` INTEGER NOT NULL," +
                    " `open_parent_class` INTEGER NOT NULL," +
                    " `open_ino_advisory` INTEGER NOT NULL," +
                    " `bind_zjs` INTEGER NOT NULL," +
                    " `is_account_closing` INTEGER NOT NULL," +
                    " PRIMARY KEY(`user_id`))");
        } catch (Exception e) {
            // The failure is swallowed here, so migrate returns normally even if the table was not
            // made.
            e.printStackTrace();
        }
    }
}
