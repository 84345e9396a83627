package com.evrodor.doctor.module.guidance.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static run.LoggedInApp.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination;
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.VaccinationReminderSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.module.function.FunctionManager;
import app.resource.PermissionResManager;
import run.LoggedInApp;
import run.Tap;

/**
 * J27 on the stand-in's gated function (1002, the overdue reminders: certificate, agreement, questionnaire). One test in
 * its class: the app's function and resource services keep the address of the first test's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GatedReminderTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    private static Activity openReminder() {
        return Robolectric.buildActivity(VaccinationReminderSettingActivity.class,
                new Intent().putExtra("type", OverdueVaccination.INSTANCE)).setup().visible().get();
    }

    private static View dialogShowing(String text) throws InterruptedException {
        View[] shown = new View[1];
        waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> d.getWindow().getDecorView()).filter(d -> Tap.shown(d, text) != null).findFirst().orElse(null)) != null);
        assertNotNull(text, shown[0]);
        return shown[0];
    }

    @Test
    public void gatePageTakesTheFirstTapThenTheCertifiedDoctorAnswersTheQuestionnaire() throws Exception {
        FunctionManager.getInstance().init();
        PermissionResManager.INSTANCE.refresh();
        waitFor(() -> FunctionManager.getInstance().findFunctionPath("1002") != null
                && PermissionResManager.INSTANCE.hasPermission("0110070101"));

        // first visit, not certified: the rows' swipe guide stays off the gate page, whose 去完成 takes the first finger tap
        Activity gated = openReminder();
        View root = gated.getWindow().getDecorView();
        waitFor(() -> Tap.shown(root, "李小宝") != null && Tap.shown(root, "您尚未完成执业认证") != null);
        LoggedInApp.settle(1000); // a guide comes 500 ms after the first row
        View button = Tap.shown(root, "去完成");
        int[] at = new int[2];
        button.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        assertNotNull(LoggedInApp.nextStarted(gated));

        // certified (as the profile stores it): the agreement, then the questionnaire answered by its buttons
        LoggedInApp.certify(7);
        openReminder();
        Tap.on(dialogShowing("同意"), "同意");
        View form = dialogShowing("开通问卷");
        assertTrue(Tap.shown(form, "完成").getWidth() > 0 && Tap.shown(form, "取消").getWidth() > 0);
        Tap.on(form, "否"); // the doctor changes the single-choice answer before finishing
        Tap.on(form, "是");
        Tap.on(form, "完成");
        waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().equals("basedata/function/questionnaire/submit")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("basedata/function/questionnaire/submit")
                && r.body().contains("\"Q1\"") && r.body().contains("\"A\"") && !r.body().contains("\"B\"")));

        // the next visit: agreed and answered, neither is asked again
        int asked = app.backend.requests().size();
        openReminder();
        waitFor(() -> app.backend.requests().stream().skip(asked).anyMatch(r -> r.path().equals("basedata/function/questionnaire/detail")));
        LoggedInApp.settle(500);
        assertTrue(ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .noneMatch(d -> Tap.shown(d.getWindow().getDecorView(), "开通问卷") != null || Tap.shown(d.getWindow().getDecorView(), "同意") != null));
    }
}
