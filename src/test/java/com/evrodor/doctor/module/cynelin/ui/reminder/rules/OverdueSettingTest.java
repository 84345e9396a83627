/*
 * Robolectric test that checks that the overdue rules screen lists its special vaccines and keeps
 * their switch setting on the server. It opens the screen through the router once the permission
 * is granted, then flips the switch with a synthetic tap. It waits for the switch request to reach
 * the backend. A second activity built from the same intent must then read the switch back as off.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.rules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination;
import com.rey.material.widget.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resource.PermissionResManager;
import app.router.CynelinRouter;
import run.LoggedInApp;

/**
 * J35 overdue settings: the overdue rules screen lists its special vaccines; their switch, beside their description,
 * switched off reads back off when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class OverdueSettingTest {

    /**
     * The rule is built with 7; its backend records the requests polled below.
     */
    @Rule public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void specialVaccinesListedAndSwitched() throws Exception {
        PermissionResManager.INSTANCE.refresh();
        LoggedInApp.waitFor(() -> PermissionResManager.INSTANCE.hasPermission("0110070201"));
        CynelinRouter.openReminderRulesSettings(RuntimeEnvironment.getApplication(), OverdueVaccination.INSTANCE);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity rules = Robolectric.buildActivity(ReminderRulesSettingActivity.class, intent).setup().get();
        View root = rules.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(root, "乙肝疫苗") != null);
        assertNotNull(LoggedInApp.findText(root, "0月-72月"));
        assertNotNull(LoggedInApp.findText(root, "特殊疫苗可单独设置提醒时间"));


        // The switch is looked up from the description's parent, so the switch found is the one in
        // that description's row.
        SwitchButton special = ((View) LoggedInApp.findText(root, "特殊疫苗可单独设置提醒时间").getParent()).findViewById(R.id.switch_btn);
        assertTrue(special.isShown() && special.getSwitchButtonState());
        // A down and an up event at one point form a tap that passes through the widget's own
        // touch handling, as a finger would.
        long now = SystemClock.uptimeMillis();
        special.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        special.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Reopening before the switch request reaches the backend could read back the old state,
        // so the test waits for the request.
        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().endsWith("notice/setNoticeSwitch")));
        // A fresh activity built from the same intent loads the rules from the backend again,
        // rather than reusing the first screen's views.
        View again = Robolectric.buildActivity(ReminderRulesSettingActivity.class, intent).setup().get().getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(again, "特殊疫苗可单独设置提醒时间") != null);
        SwitchButton kept = ((View) LoggedInApp.findText(again, "特殊疫苗可单独设置提醒时间").getParent()).findViewById(R.id.switch_btn);
        // Settling after the text appears gives the loaded switch state time to be applied before
        // it is read.
        LoggedInApp.settle(200);
        assertFalse(kept.getSwitchButtonState());
    }
}
