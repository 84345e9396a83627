package com.evrodor.doctor.module.guidance.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.database.DoctorDatabase;
import com.evrodor.doctor.module.base.database.entity.FunctionPathCode;
import com.evrodor.doctor.module.user.ui.UserInvitationCodeActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.module.function.FunctionManager;
import run.LoggedInApp;

/** J27: a function that needs a personal certificate shows the "not certified" guidance instead of its content. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceGateTest {

    private static final String TAG = "com.evrodor.doctor.GuidanceFragment";
    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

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

    /** Serves the function path (and stores it, as an earlier sync would have) and loads the paths. */
    private void loadPaths(boolean needPersonCert, boolean needJoinHospital) throws Exception {
        String path = "{\"id\":9,\"functionCode\":\"2001\",\"functionPath\":\"UserInvitationCodeActivity\","
                + "\"functionName\":\"邀请码\",\"needPersonCert\":" + needPersonCert
                + ",\"needJoinHospital\":" + needJoinHospital + ",\"needHospitalCert\":false}";
        app.backend.respond("basedata/function/getPathAndCodeRelate", "{\"code\":\"00000\",\"data\":[" + path + "]}");
        FunctionPathCode row = new Gson().fromJson(path, FunctionPathCode.class);
        Thread store = new Thread(() -> DoctorDatabase.getInstance().getFunctionPathCodeDao().insertAll(Collections.singletonList(row)));
        store.start();
        store.join();
        FunctionManager.getInstance().init();
        for (int i = 0; i < 50 && (FunctionManager.getInstance().findFunctionPath("2001") == null
                || FunctionManager.getInstance().findFunctionPath("2001").getNeedJoinHospital() != needJoinHospital); i++) {
            idle(1);
        }
        assertNotNull(FunctionManager.getInstance().findFunctionPath("2001"));
    }

    @Test
    public void uncertifiedUserGetsTheCertificationGuidance() throws Exception {
        loadPaths(true, false);
        UserInvitationCodeActivity screen = Robolectric.buildActivity(UserInvitationCodeActivity.class).setup().get();
        idle(10);
        Fragment guidance = screen.getSupportFragmentManager().findFragmentByTag(TAG);
        assertNotNull(guidance);
        assertTrue(showsText(guidance.getView(), screen.getString(R.string.doctor_un_cert)));
    }

    /** The not-joined gate covers the gated screen below the title bar; its text has no format mark left. */
    @Test
    public void userOutsideTheClinicGetsTheJoinGuidanceOverTheScreen() throws Exception {
        loadPaths(false, true);
        UserInvitationCodeActivity screen = Robolectric.buildActivity(UserInvitationCodeActivity.class).setup().visible().get();
        idle(10);
        View gate = screen.getSupportFragmentManager().findFragmentByTag(TAG).getView();
        assertTrue(showsText(gate, "您尚未加入门诊") && !showsText(gate, "%s"));
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        android.graphics.Rect covered = new android.graphics.Rect();
        android.graphics.Rect below = new android.graphics.Rect();
        gate.getGlobalVisibleRect(covered);
        screen.findViewById(R.id.qrcode_image_layout).getGlobalVisibleRect(below);
        assertTrue(covered + " " + below, covered.contains(below) && gate.findViewById(R.id.container).getBackground() != null);
        run.Tap.on(gate, screen.getString(R.string.apply_join_hospital));
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }
}
