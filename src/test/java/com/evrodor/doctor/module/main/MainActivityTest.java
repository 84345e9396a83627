/*
 * Covers the main shell: the upgrade dialog, switching tabs and the unread badge, the mine tab's
 * profile, the home banner, and a certification prompt that survives recreation. Before each test
 * the setup starts a BackendServer, points ServiceFactory at it, and seeds user 7 with a clinic
 * row in DoctorDatabase and a session token. Some tests swap the token to 10001 before building
 * the activity to get that doctor's answers instead. settle and the polling loops advance the main
 * looper's clock and also sleep in real time, so background responses can arrive and be posted.
 * texts, find and shownWith read the view tree; settle and find are public for other tests.
 */
package com.evrodor.doctor.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.DoctorDatabase;
import com.evrodor.doctor.module.base.database.entity.UserEntity;
import com.evrodor.doctor.module.base.database.entity.UserHospitalInfoEntity;
import com.evrodor.doctor.module.base.net.ServiceFactory;
import com.evrodor.doctor.module.certificate.person.ui.CertificatePersonHomeActivity;
import com.evrodor.doctor.module.main.module.home.ui.HomeFragment;
import com.evrodor.doctor.module.library.ui.LibraryHomeActivity;
import com.evrodor.doctor.module.mine.ui.SettingActivity;

import app.session.UserSession;
import app.tip.CheckVersionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import run.LoggedInApp;

/** J18: the main shell opens on the home tab and offers a newer app version in the upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Started fresh for each test and closed after it.
     */
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        ServiceFactory.getInstance().setCommonServiceUrl(backend.baseUrl());
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        UserHospitalInfoEntity hospital = new UserHospitalInfoEntity();
        hospital.userId = 7;
        hospital.hospitalId = 5;
        hospital.hospitalName = "城东社区卫生服务中心";
        // The mine tab's clinic name for user 7 comes from this row, as
        // mineTabShowsUserNameAndClinic checks.
        DoctorDatabase.getInstance().getUserHospitalInfoDao().insert(hospital);
        UserEntity user = new UserEntity();
        user.userId = 7;
        user.realName = "王医生";
        // The token is set with the user, so screens built afterwards see a logged-in session.
        UserSession.getInstance().setToken("token-7");
        UserSession.getInstance().setUserEntity(user);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    /** The stand-in offers doctor 10001 a newer build. */
    @Test
    public void opensHomeTabAndShowsUpgradeDialogForNewerVersion() throws Exception {
        // Set before the activity is built; the javadoc says the backend offers a newer build for
        // this doctor.
        UserSession.getInstance().setToken("token-10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = null;
        // Polls up to 50 times, each advancing 100 ms of looper time plus 10 ms of real time,
        // until the latest dialog is the upgrade dialog. On a miss the loop just ends, and the
        // assertions below report it.
        for (int t = 0; t < 50 && !(dialog instanceof CheckVersionDialog); t++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME) instanceof HomeFragment);
        assertTrue(dialog instanceof CheckVersionDialog);
        assertTrue(dialog.isShowing());
        View update = find(dialog.getWindow().getDecorView(), "立即更新");
        assertTrue(update.isShown() && find(dialog.getWindow().getDecorView(), "1.1.0").isShown());
        // 300 dp in pixels: 300 at density 1.0, 600 at 2.0. The dialog's content child must be
        // exactly that wide, and the button more than half of it.
        int width = (int) (300 * main.getResources().getDisplayMetrics().density);
        assertEquals(width, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).getWidth());
        assertTrue(update.getWidth() > width / 2 && update.getHeight() > 0);
        update.performClick();
        // Tapping update must close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** J18/J21: the tabs switch back and forth by their words (the mine tab made once); the unread total shows on the red badge. */
    @Test
    public void tabsSwitchBackAndForthAndBadgeShowsUnread() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(10);
        View decor = main.getWindow().getDecorView();
        // Ends on 我的 after visiting the other tabs, so the checks below prove that returning shows
        // the mine fragment again and hides home.
        for (String tab : new String[]{"我的", "首页", "儿童", "我的"}) {
            run.Tap.on(decor, tab);
            settle(5);
        }
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MINE).isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME).isVisible());
        assertTrue(texts(main).contains("设置"));
        run.Tap.on(decor, "首页");
        settle(5);
        assertTrue(texts(main).contains("未读通知"));
        // Looked up within main_content_view, so the red_tag found is the one in the main content.
        TextView badge = main.findViewById(R.id.main_content_view).findViewById(R.id.red_tag);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // The badge background must be a GradientDrawable whose solid color is exactly this value.
        assertEquals(0xFFF5483B, ((GradientDrawable) badge.getBackground()).getColor().getDefaultColor());
    }

    /** J21: the mine tab (opened by its tab extra) shows the user's name and clinic; a tap on its 设置 row opens the settings. */
    @Test
    public void mineTabShowsUserNameAndClinic() throws Exception {
        // The tab extra 4 opens the mine tab directly instead of tapping it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(10);
        String shown = texts(main);
        assertTrue(shown, shown.contains("王医生") && shown.contains("城东社区卫生服务中心"));
        View settings = find(main.getWindow().getDecorView(), "设置");
        assertTrue(settings.isShown() && settings.getHeight() > 0);
        // The 设置 text view has no listener of its own, so the walk climbs to the first ancestor
        // that has one, the row that handles the click.
        while (!settings.hasOnClickListeners()) {
            settings = (View) settings.getParent();
        }
        settings.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * J19: the home tab lays out every module row below the top placeholder, e.g. the seeded tools grid; the banner has
     * its height, and a certified doctor's tap opens the page it links to.
     */
    @Test
    public void homeTabShowsSeededToolsModule() throws Exception {
        LoggedInApp.certify(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(10);
        String shown = texts(main);
        assertTrue(shown, shown.contains("接种方案"));
        View image = main.findViewById(R.id.advertisement_img);
        assertTrue(image.isShown() && image.getHeight() > 0 && image.getWidth() > 0);
        // Drops any activity started during setup, so the next started activity must be the
        // banner's.
        shadowOf(main).clearNextStartedActivities();
        image.performClick();
        assertEquals(LibraryHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * J19: 查看 on the service data, tapped by a doctor without a certificate (10001), asks for the certification; the
     * question is still shown once the screen is made again, as on turning the device, and its 去完成 opens the
     * certification.
     */
    @Test
    public void certificationPromptOutlivesRecreation() throws Exception {
        // Doctor 10001 has no certificate, which is what makes 查看 ask for certification.
        UserSession.getInstance().setToken("token-10001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(10);
        run.Tap.on(controller.get().getWindow().getDecorView(), "查看");
        settle(2);
        assertTrue(shownWith("完成执业认证，开通更多功能") != null);
        // recreate destroys and rebuilds the activity as a configuration change would; the prompt
        // must then be found again among the shown dialogs.
        MainActivity main = controller.recreate().get();
        settle(5);
        Dialog prompt = shownWith("完成执业认证，开通更多功能");
        assertTrue(prompt != null);
        find(prompt.getWindow().getDecorView(), "去完成").performClick();
        // Checked on the rebuilt instance, since the click came from the prompt shown after
        // recreation.
        assertEquals(CertificatePersonHomeActivity.class.getName(), LoggedInApp.nextStarted(main).getComponent().getClassName());
    }

    /** The dialog on screen that shows this text, or null. */
    private static Dialog shownWith(String text) {
        // getShownDialogs also lists dialogs since dismissed, so isShowing narrows it to those
        // still up; the first match wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Each step advances the main looper's clock by 200 ms, then sleeps 50 ms of real time so
     * network threads can finish and post back. settle(10) covers 2 s of looper time and about 0.5
     * s of real time.
     */
    public static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Lays the window out as the screen would and joins the texts shown. */
    static String texts(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // An exact 720x1280 pass gives every view a size and lets lists bind their rows, so their
        // texts are there to collect.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        StringBuilder out = new StringBuilder();
        collect(decor, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is invisible or gone hides its whole subtree, so the walk stops there and
        // hidden texts never reach contains checks.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each text is followed by a pipe, for example "首页|我的|", so joined texts stay apart.
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static View find(View view, String text) {
        // contentEquals accepts any CharSequence, including styled text. The walk is depth first
        // with children in index order, ignores visibility, and returns the first exact match or
        // null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
