/*
 * Tests DoctorDatabase through the DaoProvider it returns. Before each test the static instance
 * and proxy cache are cleared, so getDatabase builds a new database. fileVersion reads the schema
 * version straight from the database file with plain SQLite. One test stores a user and that
 * user's hospitals through the DAOs and checks that the file is at version 21. The other rewrites
 * a freshly created file into the version 19 layout and checks that opening it migrates to 21,
 * keeps the old advertisement row and leaves an empty task_function_page table.
 */
package com.evrodor.doctor.module.base.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import com.evrodor.application.EvrodorApp;

import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;
import com.evrodor.doctor.module.base.model.Advertisement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.database.dao.UserHospitalInfoDao;
import app.database.migration.DaoProvider;

/** DoctorDatabase: opens at version 21, DAOs reached through the DaoProvider proxy, and the migration chain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EvrodorApp.class)
public class DoctorDatabaseTest {
    private Context context;

    @Before
    public void reset() {
        context = RuntimeEnvironment.getApplication();
        // Without this reset, a database and DAO objects from an earlier test could be handed back
        // instead of the file being opened again.
        DoctorDatabase.instance = null;
        DoctorDatabase.proxyCache.clear();
    }

    private int fileVersion() {
        // getVersion returns the file's user_version, which Room sets to the schema version it
        // opened with.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DoctorDatabase.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return db.getVersion();
        }
    }

    @Test
    public void opensAtVersion21AndDaosRoundTrip() {
        DaoProvider provider = DoctorDatabase.getDatabase(context);
        UserEntity user = new UserEntity();
        user.userId = 7;
        user.realName = "王医生";
        provider.getUserDao().insert(user);
        assertEquals("王医生", provider.getUserDao().getByUserId(7).realName);
        assertEquals(21, fileVersion());
        // Repeated calls must hand back the very same DAO object.
        assertSame(provider.getUserDao(), provider.getUserDao());

        // As UserRepository saves the user's hospitals: replace the list, read it back by user.
        UserHospitalInfoDao dao = provider.getUserHospitalInfoDao();
        UserHospitalInfoEntity a = new UserHospitalInfoEntity();
        a.id = 1; a.userId = 7; a.hospitalId = 100; a.hospitalName = "一院";
        UserHospitalInfoEntity b = new UserHospitalInfoEntity();
        b.id = 2; b.userId = 7; b.hospitalId = 200; b.hospitalName = "二院";
        // Deleting the user's rows and then inserting the new list replaces them. Both rows come
        // back for user 7, and the lookup by user and hospital picks hospital 200 of the two.
        dao.deleteByUserId(7);
        dao.insert(Arrays.asList(a, b));
        assertEquals(2, dao.findByUserId(7).size());
        assertEquals("二院", dao.findByUserIdAndHospitalId(7, 200).hospitalName);

    }

    @Test
    public void version19FileMigratesTo21KeepingItsAdvertisements() {
        // Build the version 19 layout: advertisement without weekList, no task_function_page.
        DoctorDatabase created = Room.databaseBuilder(context, DoctorDatabase.class, DoctorDatabase.DB_NAME).build();
        // Room opens the file lazily, so asking for a writable database forces it to be created
        // with the current schema before it is rewritten.
        created.getOpenHelper().getWritableDatabase();
        created.close();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(DoctorDatabase.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("DROP TABLE task_function_page");
            db.execSQL("DROP TABLE advertisement");
            // The old layout keys rows by id and type together and has no weekList column.
            db.execSQL("CREATE TABLE `advertisement` (`id` INTEGER NOT NULL, `imgPath` TEXT, `localPath` TEXT, `jumpUrl` TEXT, `sortNo` INTEGER NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, `sourceType` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT, `tag` TEXT, PRIMARY KEY(`id`, `type`))");
            db.execSQL("INSERT INTO advertisement (id, imgPath, sortNo, title, type, sourceType, tag) VALUES (5, 'a.png', 1, '开屏', 3, 0, 't')");
            // Marking the file as version 19 makes the next open run the migrations from 19 to 21.
            db.setVersion(19);
        }

        DaoProvider provider = DoctorDatabase.getDatabase(context);
        List<Advertisement> ads = provider.getAdvertisementDao().getByType(3);
        assertEquals(1, ads.size());
        assertEquals("开屏", ads.get(0).title);
        // The added weekList may be either null or empty for a row that predates it.
        assertTrue(ads.get(0).weekList == null || ads.get(0).weekList.isEmpty());
        // This query only works if the migration created the table dropped above.
        assertTrue(provider.taskFunctionPageDao().queryAll().isEmpty());
        assertEquals(21, fileVersion());
    }
}
