/*
 * Walks from the reminder-sent page to the notice records for certified user 7. It checks the
 * first record request asks for noticeType 2 and that the catch-up tab sits in the screen's right
 * quarter. Tapping that tab must send its own type, and the test then goes back to the overdue
 * tab. There a waiting notice is revoked and a finished one exported, each checked by its request
 * body. The export opens ShareXlsActivity, whose download must show both the percentage and the
 * done text on screen and leave a non-empty file. The tap and last helpers come from
 * VaccinationPlanTest.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import static run.LoggedInApp.findText;
import static com.evrodor.doctor.module.cynelin.ui.activity.VaccinationPlanTest.last;
import static com.evrodor.doctor.module.cynelin.ui.activity.VaccinationPlanTest.tap;
import static org.junit.Assert.assertEquals;
import static run.LoggedInApp.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.cynelin.model.CatchUpImmunization;
import com.evrodor.doctor.module.file.ShareXlsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.LoggedInApp;

/**
 * J33–J34: the reminder-sent page opens the notice records; the records of a type are listed (its tab tapped); a waiting
 * overdue notice is revoked; a finished one's spreadsheet is exported and downloads from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeRecordsTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Before
    public void loginCertified() {
        // Runs after the LoggedInApp rule has set up user 7, since a JUnit rule wraps the @Before
        // methods.
        LoggedInApp.certify(7);
    }

    @Test
    public void sentPageOpensRecordsThatAreRevokedAndDownloaded() throws Exception {
        Activity success = Robolectric.buildActivity(NextPlanOverdueNoticeSuccessActivity.class).setup().get();
        tap(findText(success.getWindow().getDecorView(), "查看通知记录"));
        Intent opened = LoggedInApp.nextStarted(success);
        assertEquals(NextPlanNoticeRecordsActivity.class.getName(), opened.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(NextPlanNoticeRecordsActivity.class, opened).setup().get();
        View root = records.getWindow().getDecorView();
        waitFor(() -> findText(root, "等待通知") != null);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.body().contains("\"noticeType\":2")));
        assertNotNull(findText(root, "等待通知"));
        // the four type tabs spread over the width with room between their words; a tap on one reads its records
        LoggedInApp.settle(100);
        View catchUp = findText(root, "查漏补种");
        int[] at = new int[2];
        catchUp.getLocationInWindow(at);
        // Integer maths: with a 1080 px wide root the tab must start at x 810 or more, so the
        // fourth tab lies in the last quarter.
        assertTrue(at[0] >= root.getWidth() * 3 / 4);
        tap(catchUp);
        // The expected type is read from CatchUpImmunization rather than written out, so the test
        // follows the model's value.
        waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.body().contains("\"noticeType\":" + CatchUpImmunization.INSTANCE.getType())));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.body().contains("\"noticeType\":" + CatchUpImmunization.INSTANCE.getType())));
        tap(findText(root, "逾期提醒"));

        root.findViewById(R.id.revoke_btn).performClick();
        waitFor(() -> findText(root, "已撤回") != null);
        // last(...) returns the latest request for that path; its body must carry the revoked
        // notice's id.
        assertTrue(last(app.backend, "overdue/withdrawOverdue").body().contains("502"));
        assertNotNull(findText(root, "已撤回"));

        View done = findText(root, "已完成");
        // Climbs from the text to the row that holds an export button.
        while (done.findViewById(R.id.export_btn) == null) {
            done = (View) done.getParent();
        }
        done.findViewById(R.id.export_btn).performClick();
        waitFor(() -> last(app.backend, "notice/export/v2") != null);
        assertTrue(last(app.backend, "notice/export/v2").body().contains("503"));

        // Built from the intent the export started, and made visible so its layout has real sizes
        // for the on-screen checks below.
        Activity sharing = Robolectric.buildActivity(ShareXlsActivity.class, LoggedInApp.nextStarted(records)).setup().visible().get();
        View page = sharing.getWindow().getDecorView();
        tap(findText(page, sharing.getString(R.string.download_click)));
        waitFor(() -> findText(page, sharing.getString(R.string.download_ok)) != null);
        LoggedInApp.settle(200);
        for (String word : new String[] {"100%", sharing.getString(R.string.download_ok)}) { // both on the screen
            Rect shown = new Rect();
            // getGlobalVisibleRect is false when the view is fully clipped, and the bottom check
            // keeps each word above the page's lower edge.
            assertTrue(word, run.Tap.shown(page, word).getGlobalVisibleRect(shown) && shown.bottom <= page.getHeight());
        }
        assertNotNull(last(app.backend, "files/notice-503.xls"));
        // downloadedFile must exist with content, showing the file was written and not just
        // reported done.
        assertTrue(((ShareXlsActivity) sharing).downloadedFile.length() > 0);
    }
}
