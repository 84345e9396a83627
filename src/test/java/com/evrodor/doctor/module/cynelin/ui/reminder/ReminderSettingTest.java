/*
 * Opens the reminder rules screen for BeforeVaccination, checks the loaded channels and send time,
 * switches a channel off and changes the send time, then builds the screen again to read the saved
 * values back. Changes are confirmed by the request bodies recorded in app.backend and by the
 * texts of the rebuilt screen. find walks the view tree for the first view of a type, with its
 * text matched exactly when text is given.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder;

import static run.LoggedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import app.resource.PermissionResManager;
import backend.BackendServer;
import run.LoggedInApp;
import run.Tap;

/**
 * J35: the rules of the posted reminder type load from the backend under its title; a channel switched off and a
 * changed send time are posted and read back when the rules are opened again; a channel's 设置 opens the secondary rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderSettingTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    /**
     * Depth-first, parent before children, returning the first match or null; with text given the
     * view is cast to TextView, so text matching needs a TextView type, while null text matches
     * any view of the type.
     */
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

    /** The switch in the row of the channel named {@code channel}. */
    private static SwitchButton switchOf(View root, String channel) {
        // Finds the channel's label, steps to its parent row and returns the first SwitchButton
        // there; a label that is not shown makes this throw.
        return find((View) find(root, TextView.class, channel).getParent(), SwitchButton.class, null);
    }

    private static Activity openRules() throws InterruptedException {
        // The rules screen reads the reminder type from the type extra.
        Intent intent = new Intent().putExtra("type", BeforeVaccination.INSTANCE);
        Activity rules = Robolectric.buildActivity(ReminderRulesSettingActivity.class, intent).setup().get();
        // 1.5 s of settling lets the rules load before the caller reads them.
        settle(1500);
        return rules;
    }

    @Test
    public void rulesLoadAndSavedSettingsAreReadBack() throws Exception {
        PermissionResManager.INSTANCE.refresh();
        settle(500);

        Activity rules = openRules();
        View root = rules.getWindow().getDecorView();
        assertNotNull(find(root, TextView.class, "App通知"));
        assertNotNull(find(root, TextView.class, "应种日期前3天下午4点"));
        assertTrue(find(((ActionBarActivity) rules).getActionBarHost(), TextView.class, "接种前提醒").isShown());

        SwitchButton switchBtn = switchOf(root, "微信公众号");
        long now = SystemClock.uptimeMillis();
        // A press and release at (1,1) inside the switch toggles it, which posts setNoticeSwitch.
        switchBtn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        switchBtn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        settle(1000);
        // Keeps the latest setNoticeSwitch request, null when none was sent.
        BackendServer.Request posted = null;
        for (BackendServer.Request r : app.backend.requests()) {
            if (r.path().endsWith("notice/setNoticeSwitch")) {
                posted = r;
            }
        }
        assertNotNull(posted);
        // The body must switch the channel off with notice type 1 and switch code 3.
        assertTrue(posted.body(), posted.body().contains("\"openFlag\":false")
                && posted.body().contains("\"noticeType\":1") && posted.body().contains("\"switchCode\":3"));

        // the send time: 修改发送时间, 5 days, 保存
        Tap.on(root, "修改发送时间");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's only EditText takes the number of days, 5 here.
        find(dialog, EditText.class, null).setText("5");
        Tap.on(dialog, "保存");
        settle(1000);
        assertNotNull(find(root, TextView.class, "应种日期前5天下午4点"));

        // opened again, the rules read back what was saved
        View again = openRules().getWindow().getDecorView();
        // The newly built screen shows what the backend now returns: 微信公众号 off, App通知 still on.
        assertFalse(switchOf(again, "微信公众号").getSwitchButtonState());
        assertTrue(switchOf(again, "App通知").getSwitchButtonState());
        assertNotNull(find(again, TextView.class, "应种日期前5天下午4点"));

        // the channel's 设置 opens its secondary rules
        assertTrue(Tap.shown(root, "设置").getWidth() > 0);
        Tap.on(root, "设置");
        assertEquals(VaccineReminderSecondaryRuleSettingActivity.class.getName(),
                LoggedInApp.nextStarted(rules).getComponent().getClassName());
    }
}
