/*
 * Robolectric tests of the guidance that covers a function's content when doctor 10001 lacks its
 * requirement. loadPaths stores the function paths through the app's database and has
 * FunctionManager load them. settings then opens the reminder screen for a given type and idles
 * the main looper. Each test finds the guidance fragment by its tag and checks its text. The
 * second test also lays out the window to compare rectangles and taps the apply button.
 */
package com.evrodor.doctor.module.guidance.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.DoctorDatabase;
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode;
import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination;
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination;
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes;
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.VaccinationReminderSettingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.module.function.FunctionManager;
import run.LoggedInApp;

/** J27: a function whose row in the stand-in's path seed needs a certificate or a joined clinic shows its guidance to doctor 10001 instead of its content. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceGateTest {

    /**
     * The fragment tag the screen uses for the guidance; the tests look the fragment up by it.
     */
    private static final String TAG = "com.evrodor.doctor.GuidanceFragment";
    /**
     * The rule is built with 10001, the doctor that both tests expect to be gated.
     */
    @Rule
    public LoggedInApp app = new LoggedInApp(10001);

    /**
     * Each round advances the main looper by 100 ms and sleeps 20 ms of real time, so work on
     * other threads can post back. For example, idle(10) advances the looper by one second.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Unlike a shown-only search, this matches any TextView containing the text, visible or not,
     * walking the whole subtree.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Stores the stand-in's function paths as the app's start-up sync does, and loads them. */
    private void loadPaths() throws Exception {
        // The paths are fetched straight from the backend over HTTP with a POST, outside the app's
        // own network code.
        HttpURLConnection sync = (HttpURLConnection) new URL(app.backend.baseUrl() + "basedata/function/getPathAndCodeRelate").openConnection();
        sync.setRequestMethod("POST");
        // Only the response's "data" member is kept; Gson maps it to FunctionPathCode rows.
        JsonElement data = JsonParser.parseString(new String(sync.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        List<FunctionPathCode> rows = List.of(new Gson().fromJson(data, FunctionPathCode[].class));
        // The insert runs on its own thread and is joined, so the rows are stored off the main
        // thread and before init reads them.
        Thread store = new Thread(() -> DoctorDatabase.getInstance().getFunctionPathCodeDao().insertAll(rows));
        store.start();
        store.join();
        FunctionManager.getInstance().init();
        // Loading is asynchronous, so the loop polls for up to 50 rounds, about five seconds of
        // looper time, until path 3004 resolves.
        for (int i = 0; i < 50 && FunctionManager.getInstance().findFunctionPath("3004") == null; i++) {
            idle(1);
        }
        assertNotNull(FunctionManager.getInstance().findFunctionPath("3004"));
    }

    /**
     * Paths must be loaded before the screen is built, so the gate can resolve the function on
     * creation.
     */
    private Activity settings(RemindersTypes type) throws Exception {
        loadPaths();
        Activity screen = Robolectric.buildActivity(VaccinationReminderSettingActivity.class, new Intent().putExtra("type", type)).setup().visible().get();
        idle(10);
        return screen;
    }

    /** The overdue reminder settings (row 1002 of the stand-in) need a personal certificate, which doctor 10001 has not. */
    @Test
    public void uncertifiedUserGetsTheCertificationGuidance() throws Exception {
        Activity screen = settings(OverdueVaccination.INSTANCE);
        Fragment guidance = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(TAG);
        assertNotNull(guidance);
        // The guidance must carry the app's not-certified string, not some other gate text.
        assertTrue(showsText(guidance.getView(), screen.getString(R.string.doctor_un_cert)));
    }

    /** The before-vaccination settings (row 3004) need the clinic joined: the gate covers the screen and its button applies. */
    @Test
    public void userOutsideTheClinicGetsTheJoinGuidanceOverTheScreen() throws Exception {
        Activity screen = settings(BeforeVaccination.INSTANCE);
        View gate = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(TAG).getView();
        // The join text must be shown with its format filled in, so no raw "%s" placeholder may
        // remain.
        assertTrue(showsText(gate, "您尚未加入门诊") && !showsText(gate, "%s"));
        View decor = screen.getWindow().getDecorView();
        // Without an explicit measure and layout at 720 by 1280, the views have no size and their
        // visible rectangles would be empty.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        android.graphics.Rect covered = new android.graphics.Rect();
        android.graphics.Rect below = new android.graphics.Rect();
        gate.getGlobalVisibleRect(covered);
        screen.findViewById(R.id.tab_layout).getGlobalVisibleRect(below);
        // The gate's rectangle must contain the non-empty tab layout's rectangle, and its
        // container must have a background, so the gate lies over the screen.
        assertTrue(covered + " " + below, covered.contains(below) && !below.isEmpty() && gate.findViewById(R.id.container).getBackground() != null);
        run.Tap.on(gate, screen.getString(R.string.apply_join_hospital));
        // Tapping the apply button must start an activity, which the shadow records.
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }
}
