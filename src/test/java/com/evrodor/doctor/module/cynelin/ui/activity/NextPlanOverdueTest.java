package com.evrodor.doctor.module.cynelin.ui.activity;

import static run.LoggedInApp.findText;
import static run.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.evrodor.doctor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import org.robolectric.shadows.ShadowDialog;
import run.LoggedInApp;
import run.Tap;

/** J33: the overdue children are listed, all checked; a child unchecked is left out of the reminder that is sent;
 * a vaccine chosen in the filter dialog narrows the list request. */
@RunWith(RobolectricTestRunner.class)
public class NextPlanOverdueTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void sendsReminderToTheCheckedChildren() throws Exception {
        Activity overdue = Robolectric.buildActivity(NextPlanOverdueListActivity.class).setup().get();
        waitFor(() -> findText(overdue.getWindow().getDecorView(), "张小宝") != null);
        View row = findText(overdue.getWindow().getDecorView(), "张小宝");
        while (row.findViewById(R.id.cb) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.cb).performClick();
        overdue.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().endsWith("overdue/notice")));

        String sent = null;
        for (BackendServer.Request r : app.backend.requests()) {
            if (r.path().endsWith("overdue/notice")) {
                sent = r.body();
            }
        }
        assertTrue(sent, sent.contains("\"N2\""));
        assertFalse(sent, sent.contains("\"N1\""));
        assertEquals(NextPlanOverdueNoticeSuccessActivity.class.getName(),
                LoggedInApp.nextStarted(overdue).getComponent().getClassName());
    }

    @Test
    public void filtersByTheVaccineChosenInTheDialog() throws Exception {
        Activity overdue = Robolectric.buildActivity(NextPlanOverdueListActivity.class).setup().get();
        waitFor(() -> findText(overdue.getWindow().getDecorView(), "张小宝") != null);
        Tap.on(overdue.getWindow().getDecorView(), "疫苗");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Tap.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "卡介苗    ") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Tap.on(dialog, "卡介苗    ");
        Tap.on(dialog, "确定");
        waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.body().contains("\"V02\"")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().endsWith("overdueList") && r.body().contains("\"vaccineCodes\":[\"V02\"]")));
    }
}
