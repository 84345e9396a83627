package app.database.migration;

import androidx.annotation.NonNull;
import t4.c_2;

public class ActiveAgreementMigration extends c_2 {

    public ActiveAgreementMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * Creates active_agreement if missing; a failure is only logged and the method returns
     * normally.
     */
    @Override
    public void a(@NonNull z4.h_2 database) {
        try {
            String createSql = "CREATE TABLE IF NOT EXISTS `active_agreement` (`id` INTEGER PRIMARY " +
                    "KEY NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL)";
            database.D(createSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
