/*
 * Room migration that removes the area table; IF EXISTS keeps it from failing when the table is
 * absent, and any other SQL error is printed and swallowed.
 */
package app.database.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

public class DropAreaMigration extends Migration {

    public DropAreaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        try {
            String deleteTable = "DROP TABLE IF EXISTS area";
            database.execSQL(deleteTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
