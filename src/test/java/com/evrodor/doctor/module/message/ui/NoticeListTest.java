/*
 * Opens the notice list through its route from an authorize screen for user 10001. It checks that
 * a notice row and the screen title appear. It then renders the whole window into a bitmap through
 * a Canvas that records every text drawn, because the day headings are drawn rather than held in
 * views.
 */
package com.evrodor.doctor.module.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.evrodor.doctor.R;

import app.router.ChatRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import run.LoggedInApp;

/** J38: the notice list, opened by its route, shows the stand-in's notices, each headed by the day it was published. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(10001);

    @Test
    public void noticeListShowsTheNotices() throws Exception {
        ChatAuthorizeActivity from = Robolectric.buildActivity(ChatAuthorizeActivity.class).setup().get();
        ChatRouter.openNotice(from);
        Intent opened = shadowOf(from).getNextStartedActivity();
        // visible() attaches the window, so the decor view gets a real width and height for the
        // bitmap below.
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, opened).setup().visible().get();
        View root = list.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(root, "新版接种提醒功能上线") != null);
        assertNotNull(LoggedInApp.findText(root, "新版接种提醒功能上线"));
        assertEquals(list.getString(R.string.notice_list), list.getTitle().toString());

        // the day headings are drawn over the list: a past year's day reads year-month-day
        List<String> drawn = new ArrayList<>();
        // The anonymous Canvas records each drawText string before passing it on to the real
        // drawing.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        // The recorded list is the failure message, so a failed check shows every text that was
        // drawn.
        assertTrue(drawn.toString(), drawn.contains("2024-6-1") && drawn.contains("2024-5-15"));
    }
}
