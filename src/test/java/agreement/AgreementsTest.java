package agreement;

import static com.evrodor.doctor.module.login.ui.activity.LoginTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.main.MainActivity;
import com.evrodor.doctor.module.splash.GuidePrivacyPolicyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.dialog2.AgreementDialog;
import app.session.UserSession;
import backend.BackendServer;

/** J12: an agreement the doctor has not accepted (the stand-in's doctor 3: 隐私政策) is put to them on the main screen; agreeing posts it, refusing logs out. */
@RunWith(RobolectricTestRunner.class)
public class AgreementsTest {

    /** One server for the class: the agreement service keeps the base URL it was first built with. */
    private static BackendServer backend;
    private MainActivity main;

    @Before
    public void startBackend() {
        if (backend == null) {
            backend = BackendServer.start();
        }
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        UserEntity user = new UserEntity();
        user.userId = 3;
        UserSession.getInstance().setToken("token-3");
        UserSession.getInstance().setUserEntity(user);
    }

    private Dialog agreementDialog() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int t = 0; t < 50 && !showsAgreement(); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(showsAgreement());
        return ShadowDialog.getLatestDialog();
    }

    private static boolean showsAgreement() {
        return ShadowDialog.getLatestDialog() instanceof AgreementDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Refusing logs out; on the next start the agreement is put again; agreeing posts it, and it is not put after. */
    @Test
    public void unacceptedAgreementIsPutUntilAgreedAndRefusingLogsOut() throws Exception {
        run.Tap.on(agreementDialog().getWindow().getDecorView(), "拒绝并退出");
        assertEquals(GuidePrivacyPolicyActivity.class.getName(), nextScreen(main, 3000));
        assertFalse(UserSession.getInstance().isLoggedIn());

        startBackend(); // logs in again
        Dialog dialog = agreementDialog();
        View agree = run.Tap.shown(dialog.getWindow().getDecorView(), "同意");
        int panel = (int) (300 * main.getResources().getDisplayMetrics().density);
        assertEquals(panel, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).getWidth());
        assertEquals(panel, agree.getWidth()); // a full-width button on the dialog's panel
        run.Tap.on(dialog.getWindow().getDecorView(), "同意");
        nextScreen(main, 2000);
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("user/app/agreements/accept")
                && r.body().replace(" ", "").contains("[2]")));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path().equals("basedata/app/versionCheck")));
        assertTrue(UserSession.getInstance().isLoggedIn());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextScreen(main, 2000);
        assertFalse(showsAgreement());
    }
}
