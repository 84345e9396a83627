/*
 * Robolectric test that follows the overdue to-be-notified screen from routing to sending. It
 * waits for a permission to be granted and lets the router record an intent. It builds the screen
 * from that intent and polls until the backend's children appear. It then checks where the filters
 * and vaccine rows sit, taps the notify button and builds the success screen from the intent that
 * the tap started. The order matters because each step reads an intent or request that the step
 * before it produced.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resource.PermissionResManager;
import app.router.CynelinRouter;
import run.LoggedInApp;

/** J35: the overdue to-be-notified page lists the children from the backend and sending posts the reminder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the run command's screen, with a status bar above the title bar
public class ToBeNotifiedTest {

    /**
     * The rule is built with 7 and supplies the logged-in session and the recorded backend
     * requests that the last assertion reads.
     */
    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    /**
     * Depth-first search that returns the first shown TextView whose text starts with the prefix,
     * or null. A parent is tested before its children, so the earliest match in child order wins.
     * Views inside a hidden ancestor never match, because isShown is false for them as well.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns only the y coordinate in window space, so tops taken from views in one window can be
     * compared directly.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void normalListShowsChildrenAndSendPostsReminder() throws Exception {
        PermissionResManager.INSTANCE.refresh();
        // Polls until the refreshed permissions include this code, so the router call below runs
        // with permissions loaded.
        LoggedInApp.waitFor(() -> PermissionResManager.INSTANCE.hasPermission("0110070101"));
        CynelinRouter.openReminderSettingsOverdue(RuntimeEnvironment.getApplication());
        // The router starts the activity on the application; Robolectric records the intent rather
        // than launching it, so the test builds the activity from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VaccinationReminderSettingActivity screen =
                Robolectric.buildActivity(VaccinationReminderSettingActivity.class, intent).setup().visible().get();
        View root = screen.getWindow().getDecorView();
        // The list is filled asynchronously from the backend, so the child's name is polled before
        // the assertions.
        LoggedInApp.waitFor(() -> findText(root, "李小宝") != null);
        assertNotNull(findText(root, "李小宝"));
        // the filters lie below the title bar; a vaccine's words stand beside its check box
        View filter = findText(root, "宝宝月龄");
        // The label itself is not clickable, so the loop climbs parents to the clickable filter
        // control whose top is compared.
        while (!filter.isClickable()) {
            filter = (View) filter.getParent();
        }
        // For example, a title bar at top 72 with height 96 needs the filter's top to be at least
        // 168.
        assertTrue(top(filter) >= top(screen.getActionBarHost().titleBar) + screen.getActionBarHost().titleBar.getHeight());
        View words = (View) findText(root, "乙肝疫苗").getParent();
        View box = ((View) words.getParent()).findViewById(R.id.check_box);
        // The box must end at or before the words' left edge, and their vertical spans must
        // overlap, so the two sit side by side on one line.
        assertTrue(box.getRight() <= words.getLeft() && box.getTop() < words.getBottom() && words.getTop() < box.getBottom());

        findText(root, "一键通知正常名单").performClick();
        Intent next = LoggedInApp.nextStarted(screen);
        assertNotNull(next);
        assertEquals(OverdueReminderSuccessActivity.class.getName(), next.getComponent().getClassName());
        OverdueReminderSuccessActivity sent = Robolectric.buildActivity(OverdueReminderSuccessActivity.class, next).setup().visible().get();
        assertTrue(top(findText(sent.getWindow().getDecorView(), "已发送"))
                >= top(sent.getActionBarHost().titleBar) + sent.getActionBarHost().titleBar.getHeight());
        // Sending counts only if some recorded notice request's body carries noticeType equal to
        // the overdue type's value.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("inocservice/obmetix/overdue/notice")
                && r.body().contains("\"noticeType\":" + OverdueVaccination.INSTANCE.getType())));
    }
}
