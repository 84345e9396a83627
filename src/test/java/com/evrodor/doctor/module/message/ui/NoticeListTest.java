package com.evrodor.doctor.module.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evrodor.doctor.R;

import app.router.ChatRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.LoggedInApp;

/** J38: the notice list, opened by its route, shows the stand-in's notices. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(10001);

    @Test
    public void noticeListShowsTheNotices() throws Exception {
        ChatAuthorizeActivity from = Robolectric.buildActivity(ChatAuthorizeActivity.class).setup().get();
        ChatRouter.openNotice(from);
        Intent opened = shadowOf(from).getNextStartedActivity();
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, opened).setup().get();
        View root = list.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(root, "新版接种提醒功能上线") != null);
        assertNotNull(LoggedInApp.findText(root, "新版接种提醒功能上线"));
        assertEquals(list.getString(R.string.notice_list), list.getTitle().toString());
    }
}
