package com.evrodor.doctor.module.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.WebActivity;
import com.evrodor.doctor.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import run.LoggedInApp;

/**
 * J31: a ZJS-bound doctor taps the growth row of the mine header; the growth screen shows the growth value
 * and both pages from the stand-in; an open task row's action opens the page the task names, a finished one none.
 */
@RunWith(RobolectricTestRunner.class)
public class GrowEquityTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void mineZjsRowOpensGrowthValuePagesAndTaskAction() throws Exception {
        app.bindZjs();

        Intent mineTab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 4);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mineTab).setup().get();
        tap(main, "128.5");
        Intent opened = LoggedInApp.nextStarted(main);
        assertEquals(GrowEquityActivity.class.getName(), opened.getComponent().getClassName());

        GrowEquityActivity screen = Robolectric.buildActivity(GrowEquityActivity.class, opened).setup().get();
        View intro = screen.findViewById(R.id.iv_description);
        LoggedInApp.waitFor(() -> shown(screen, "128.5") != null && intro.isShown() && app.backend.requests().stream()
                .anyMatch(r -> r.path().equals("files/grow-task-intro.png")));
        assertNotNull("growth value", shown(screen, "128.5"));
        assertTrue("services page shows the introduction image from the stand-in", intro.isShown()
                && app.backend.requests().stream().anyMatch(r -> r.path().equals("files/grow-task-intro.png")));
        assertNull("no empty note beside the image", shown(screen, "暂无权益服务介绍"));

        tap(screen, "任务列表");
        tap(screen, "已完成");
        assertNull("a finished task opens nothing", shadowOf(screen).getNextStartedActivity());
        tap(screen, "去完成");
        Intent web = LoggedInApp.nextStarted(screen);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://task.example/vaccinate.html", web.getStringExtra("html_Url"));
    }

    /** Waits for the text to be on screen, then taps it as a finger would: the nearest clickable view takes it. */
    private static void tap(Activity activity, String text) throws InterruptedException {
        LoggedInApp.waitFor(() -> shown(activity, text) != null);
        View view = shown(activity, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        LoggedInApp.settle(500);
    }

    /** The text view showing exactly {@code text} that the user sees (shown and laid out), or null. */
    private static TextView shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    private static TextView shown(View view, String text) {
        if (!view.isShown() || view.getWidth() == 0) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
