/*
 * Starts screens from the mine tab and the permissions page, each test beginning from a logged-in
 * user 7. openMineTab stores a hospital record for that user, starts the main activity on tab 4,
 * and waits for the tab's rows. tapAndOpen checks that a row is shown with a height before tapping
 * it. It then verifies the started intent's class and builds that screen from the intent. The
 * permissions test swaps in another token and checks the personal info and the export request.
 */
package com.evrodor.doctor.module.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrodor.doctor.module.base.database.DoctorDatabase;
import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;
import com.evrodor.doctor.module.main.MainActivity;
import com.evrodor.doctor.module.mine.ui.permissions.PermissionSettingActivity;
import com.evrodor.doctor.module.mine.ui.permissions.PersonalInfoManagerActivity;
import com.evrodor.doctor.module.user.ui.UserHospitalInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.session.UserSession;
import run.LoggedInApp;
import run.Tap;

/** J21/J22/J29: the mine tab's 关于我们 and 门诊管理 rows, and 个人信息管理 of the permissions page, open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    /**
     * The hospital row must be in the database before MainActivity starts, so the mine tab can
     * read it; admin is set true for that user.
     */
    private MainActivity openMineTab() throws InterruptedException {
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        UserHospitalInfoEntity hospital = new UserHospitalInfoEntity();
        hospital.userId = 7;
        hospital.hospitalId = 5;
        hospital.hospitalName = "城东社区卫生服务中心";
        hospital.admin = true;
        DoctorDatabase.getInstance().getUserHospitalInfoDao().insert(hospital);
        // The tab extra 4 starts the main activity on the mine tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waits for the 关于我们 row because the tab fills in after startup, and both mine-tab tests
        // need it.
        LoggedInApp.waitFor(() -> Tap.shown(main.getWindow().getDecorView(), "关于我们") != null);
        return main;
    }

    private static <T extends Activity> T tapAndOpen(Activity from, String text, Class<T> screen) throws InterruptedException {
        View row = Tap.shown(from.getWindow().getDecorView(), text);
        // A row that is null, hidden or of zero height fails here with its label, instead of being
        // tapped when not laid out.
        assertTrue(text + " is shown with a size", row != null && row.isShown() && row.getHeight() > 0);
        Tap.on(from.getWindow().getDecorView(), text);
        Intent next = LoggedInApp.nextStarted(from);
        // Comparing class names shows which screen the row really opened.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void aboutShowsVersionAndAgreements() throws Exception {
        AboutActivity about = tapAndOpen(openMineTab(), "关于我们", AboutActivity.class);
        LoggedInApp.waitFor(() -> LoggedInApp.findText(about.getWindow().getDecorView(), "《隐私政策》") != null);
        assertNotNull(LoggedInApp.findText(about.getWindow().getDecorView(), "版本 1.0.0"));
        assertNotNull(LoggedInApp.findText(about.getWindow().getDecorView(), "《隐私政策》"));
    }

    @Test
    public void clinicManageOpensHospitalList() throws Exception {
        // Only checks that the row starts the hospital screen and that the screen sets up without
        // error.
        tapAndOpen(openMineTab(), "门诊管理", UserHospitalInfoActivity.class);
    }

    /** Doctor 10001's own name, gender and registration date. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the run command's screen, which shows every row
    public void personalInfoManagerShowsUserInfo() throws Exception {
        // The token is set before the page starts, so its requests carry token-10001 rather than
        // the rule's user 7.
        UserSession.getInstance().setToken("token-10001");
        PermissionSettingActivity permissions = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();
        PersonalInfoManagerActivity manager = tapAndOpen(permissions, "个人信息管理", PersonalInfoManagerActivity.class);
        // The registration date arrives last, so the wait keys on it before all three values are
        // checked.
        LoggedInApp.waitFor(() -> LoggedInApp.findText(manager.getWindow().getDecorView(), "2024-05-20") != null);
        for (String shown : new String[]{"李医生", "女", "2024-05-20"}) {
            assertNotNull(shown, LoggedInApp.findText(manager.getWindow().getDecorView(), shown));
        }
        LoggedInApp.findText(manager.getWindow().getDecorView(), "导出个人信息").performClick();
        // The export request is sent asynchronously after the click, hence the wait before the
        // check.
        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().equals("user/data/export")));
        assertEquals(true, app.backend.requests().stream().anyMatch(r -> r.path().equals("user/data/export")));
    }
}
