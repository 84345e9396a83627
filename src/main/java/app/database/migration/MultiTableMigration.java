/*
 * Room migration covering three tables in three independent try blocks, so a failure in one does
 * not skip the next. function_path_code is rebuilt by copy-and-swap to add three required flag
 * columns. hospital_cert_info is rebuilt the same way to add two nullable text columns, and
 * DynamicModule is simply created. When a rebuild throws, its catch block drops both tables and
 * recreates the target table empty with the new schema.
 */
package app.database.migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;

public class MultiTableMigration extends Migration {

    public MultiTableMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }


    @Override
    public void migrate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        try {
            String createTempFunctionPathCode = "CREATE TABLE IF NOT EXISTS `temp_function_path_code` (`id` " +
                    "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `functionCode` TEXT NOT NULL, `functionPath`" +
                    " TEXT NOT NULL, `functionName` TEXT," +
                    " `helpUrl` TEXT, `needGuide` INTEGER NOT NULL, `needJoin` INTEGER NOT NULL," +
                    " `needAgreement` INTEGER NOT NULL, `needQuestionnaire` INTEGER NOT NULL," +
                    " `needPersonCert` INTEGER NOT NULL, `needJoinHospital` INTEGER NOT NULL," +
                    " `needHospitalCert` INTEGER NOT NULL)";
            // The new NOT NULL columns needPersonCert, needJoinHospital and needHospitalCert get
            // the literal 0 for every copied row. They have no default, so inserting null would be
            // rejected.
            String insertSql = "INSERT INTO `temp_function_path_code` SELECT `id`," +
                    "`functionCode`,`functionPath`,`functionName`,`helpUrl`,`needGuide`," +
                    "`needJoin`,`needAgreement`," +
                    "`needQuestionnaire`,0,0,0 FROM `function_path_code`";

            // Order matters: create the temp table, copy into it, drop the old table, then rename.
            // The rename target name is free only after the drop.
            database.execSQL(createTempFunctionPathCode);
            database.execSQL(insertSql);
            String deleteTable = "DROP TABLE `function_path_code`";
            database.execSQL(deleteTable);
            String renameTable = "ALTER TABLE `temp_function_path_code` RENAME TO `function_path_code`";
            database.execSQL(renameTable);
        } catch (Exception e) {
            e.printStackTrace();
            // Recovery path: existing function path codes are discarded, and an empty table in the
            // new shape takes their place.
            database.execSQL("DROP TABLE `temp_function_path_code`");
            database.execSQL("DROP TABLE `function_path_code`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `function_path_code` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `functionCode` TEXT NOT NULL, `functionPath` TEXT NOT NULL, `functionName` TEXT, `helpUrl` TEXT, `needGuide` INTEGER NOT NULL, `needJoin` INTEGER NOT NULL, `needAgreement` INTEGER NOT NULL, `needQuestionnaire` INTEGER NOT NULL, `needPersonCert` INTEGER NOT NULL, `needJoinHospital` INTEGER NOT NULL, `needHospitalCert` INTEGER NOT NULL)");

        }
        try {
            // Creates DynamicModule, the same table that DynamicModuleMigration drops; it stays
            // separate from the rebuilds, so their failures cannot stop it.
            String createDnamicModuleSql = "CREATE TABLE IF NOT EXISTS `DynamicModule` (`id` INTEGER " +
                    "PRIMARY KEY AUTOINCREMENT, `moduleType` INTEGER NOT NULL, `btnName` TEXT, " +
                    "`btnUrl` TEXT, `moduleTitle` TEXT, `introduce` TEXT, " +
                    "`tip` TEXT)";
            database.execSQL(createDnamicModuleSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String createTemPHospitalCertInfo = "CREATE TABLE IF NOT EXISTS `temp_hospital_cert_info` " +
                    "(`hospital_id` INTEGER NOT NULL, `cert_status` INTEGER NOT NULL," +
                    " `cert_type` INTEGER NOT NULL, `user_id` INTEGER NOT NULL," +
                    " `submit_cert_info` TEXT, `cert_failed_reason` TEXT, PRIMARY " +
                    "KEY(`hospital_id`))";
            // submit_cert_info and cert_failed_reason are nullable, so the copy fills them with
            // NULL; hospital_id remains the sole primary key.
            String insertSql = "INSERT INTO `temp_hospital_cert_info` SELECT `hospital_id`," +
                    " `cert_status`, `cert_type`, `user_id`, NULL, NULL FROM `hospital_cert_info`";
            database.execSQL(createTemPHospitalCertInfo);
            database.execSQL(insertSql);
            String deleteTable = "DROP TABLE `hospital_cert_info`";
            database.execSQL(deleteTable);
            String renameTable = "ALTER TABLE `temp_hospital_cert_info` RENAME TO `hospital_cert_info`";
            database.execSQL(renameTable);
        } catch (Exception e) {
            e.printStackTrace();
            // As above, a failed rebuild leaves an empty hospital_cert_info that already has the
            // two new text columns.
            database.execSQL("DROP TABLE `temp_hospital_cert_info`");
            database.execSQL("DROP TABLE `hospital_cert_info`");
            database.execSQL("CREATE TABLE IF NOT EXISTS `hospital_cert_info` (`hospital_id` " +
                    "INTEGER NOT NULL, `cert_status` INTEGER NOT NULL," +
                    " `cert_type` INTEGER NOT NULL, `user_id` INTEGER NOT NULL," +
                    " `submit_cert_info` TEXT, `cert_failed_reason` TEXT, PRIMARY KEY(`hospital_id`))");

        }
    }

}
