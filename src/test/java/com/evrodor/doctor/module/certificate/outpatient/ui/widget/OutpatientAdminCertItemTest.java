package com.evrodor.doctor.module.certificate.outpatient.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.certificate.outpatient.ui.activity.OutpatientAdmissionHomeActivity;
import com.evrodor.doctor.module.certificate.outpatient.ui.activity.UploadCertificateOutpatientActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import run.LoggedInApp;
import run.Tap;

/** J25: the administrator of a clinic that has not applied yet taps 去完成 on the admission row and gets the upload screen. */
@RunWith(RobolectricTestRunner.class)
public class OutpatientAdminCertItemTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(10001);

    /** A finger's tap on the middle of {@code view}: the touch goes through the window as the system delivers it. */
    private static void tap(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        LoggedInApp.settle(300);
    }

    private static int count(View view, String text) {
        int n = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    /** The home, opened again, shows one guide (not one per answer of the clinic's certificate), its 去完成 white on the pill. */
    @Test
    public void goDoneOpensTheUploadScreen() throws Exception {
        app.loadDoctor();

        OutpatientAdmissionHomeActivity screen = null;
        for (int visit = 0; visit < 2; visit++) { // the second visit also has the certificate kept by the first
            screen = Robolectric.buildActivity(OutpatientAdmissionHomeActivity.class).setup().visible().get();
            View page = screen.getWindow().getDecorView();
            LoggedInApp.waitFor(() -> Tap.shown(page, "门诊资质认证") != null);
            LoggedInApp.settle(1000);
        }
        assertEquals(1, count(screen.getWindow().getDecorView(), "门诊资质认证"));
        View goDone = Tap.shown(screen.getWindow().getDecorView(), screen.getString(R.string.go_done));
        assertNotNull(goDone);
        assertEquals(Color.WHITE, ((TextView) goDone).getCurrentTextColor());
        tap(goDone);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(UploadCertificateOutpatientActivity.class.getName(), next.getComponent().getClassName());
    }
}
