package app.database.migration;

import androidx.annotation.NonNull;
import t4.c_2;

public class DropAreaMigration extends c_2 {

    public DropAreaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * IF EXISTS makes this a no-op when area is already gone; errors are only logged.
     */
    @Override
    public void a(@NonNull z4.h_2 database) {
        try {
            String deleteTable = "DROP TABLE IF EXISTS area";
            database.D(deleteTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
