package com.evrodor.doctor.module.cynelin.ui.reminder;

import static run.LoggedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination;
import com.evrodor.doctor.module.base.ui.ActionBarActivity;
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity;
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.secondary.VaccineReminderSecondaryRuleSettingActivity;
import com.rey.material.widget.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resource.PermissionResManager;
import backend.BackendServer;
import run.LoggedInApp;
import run.Tap;

/** J35: the rules of the posted reminder type load from the backend under its title, a channel switched off is posted, its 设置 opens the secondary rules. */
@RunWith(RobolectricTestRunner.class)
public class ReminderSettingTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rulesLoadAndSwitchedChannelIsPosted() throws Exception {
        PermissionResManager.INSTANCE.refresh();
        settle(500);

        Intent intent = new Intent().putExtra("type", BeforeVaccination.INSTANCE);
        Activity rules = Robolectric.buildActivity(ReminderRulesSettingActivity.class, intent).setup().get();
        settle(1500);
        View root = rules.getWindow().getDecorView();
        assertNotNull(find(root, TextView.class, "App通知"));
        assertNotNull(find(root, TextView.class, "应种日期前3天下午4点"));
        assertTrue(find(((ActionBarActivity) rules).getActionBarHost(), TextView.class, "接种前提醒").isShown());

        SwitchButton switchBtn = find(root, SwitchButton.class, null);
        long now = SystemClock.uptimeMillis();
        switchBtn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        switchBtn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        settle(1000);
        BackendServer.Request posted = null;
        for (BackendServer.Request r : app.backend.requests()) {
            if (r.path().endsWith("notice/setNoticeSwitch")) {
                posted = r;
            }
        }
        assertNotNull(posted);
        assertTrue(posted.body(), posted.body().contains("\"openFlag\":false")
                && posted.body().contains("\"noticeType\":1") && posted.body().contains("\"switchCode\":1"));

        // the channel's 设置 opens its secondary rules
        assertTrue(Tap.shown(root, "设置").getWidth() > 0);
        Tap.on(root, "设置");
        assertEquals(VaccineReminderSecondaryRuleSettingActivity.class.getName(),
                LoggedInApp.nextStarted(rules).getComponent().getClassName());
    }
}
