/*
 * Checks two message screens for user 7 against the recording backend. The first test finds a
 * notice row in the list, clicks it, and opens the detail from the started intent. The detail must
 * render and report the notice as read. The second test taps a chat's notification switch in the
 * settings. It checks the update request's JSON body and the switch's new state.
 */
package com.evrodor.doctor.module.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evrodor.doctor.R;
import com.rey.material.widget.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.LoggedInApp;

/** J38: a notice row opens its detail; the chat settings switch a chat's notifications. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void noticeRowOpensDetail() throws Exception {
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        String title = "新版接种提醒功能上线";
        // layOut always returns true, so it only forces a measure and layout on every poll, which
        // lets the list bind rows once the data has arrived; the title lookup then decides the
        // wait.
        LoggedInApp.waitFor(() -> layOut(list.getWindow().getDecorView()) && LoggedInApp.findText(list.getWindow().getDecorView(), title) != null);
        View row = LoggedInApp.findText(list.getWindow().getDecorView(), title);
        // The click listener sits on a row container, not on the title text, so the loop climbs
        // ancestors until it reaches the first view that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = LoggedInApp.nextStarted(list);
        // The started intent must carry the notice's id 40 from the backend; the default of 0
        // makes a missing extra fail.
        assertEquals(40L, next.getLongExtra("id", 0));
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().get();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(detail.getWindow().getDecorView(), "功能上新") != null);
        assertNotNull(LoggedInApp.findText(detail.getWindow().getDecorView(), title));
        // The read report is sent only after the detail has loaded, so it needs its own wait.
        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().equals("msgcenter/app/notice/read")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("msgcenter/app/notice/read")));
    }

    /** Lays the window out as a 720x1280 screen would, so that the list binds its rows. */
    static boolean layOut(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        return true;
    }

    @Test
    public void settingSwitchTurnsChatNotificationsOn() throws Exception {
        MessageSettingActivity setting = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        String chat = "李女士（宝宝：乐乐）";
        LoggedInApp.waitFor(() -> LoggedInApp.findText(setting.getWindow().getDecorView(), chat) != null);
        // The switch is looked up in the chat label's direct parent, so both must share that
        // parent.
        View row = (View) LoggedInApp.findText(setting.getWindow().getDecorView(), chat).getParent();
        SwitchButton button = row.findViewById(R.id.msg_switch_button);
        // A DOWN and an UP at the same point, 50 ms apart, are dispatched as a tap instead of
        // calling performClick.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().endsWith("updateNotifySetting")));
        // The body is matched as raw JSON substrings: businessId 302 identifies this chat, and
        // open true is the new state.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().endsWith("updateNotifySetting")
                && r.body().contains("\"businessId\":302") && r.body().contains("\"open\":true")));
        assertTrue(button.getSwitchButtonState());
    }
}
