/*
 * Tests the overdue children list for user 7, with native graphics so views are really drawn. The
 * first test clicks the checkbox of one listed child, confirms, and checks that the last notice
 * request includes N2 but not N1 before the sent page opens. The second draws the visible screen
 * into a bitmap to check that the filter bar's vaccine word has visible pixels. It then picks a
 * vaccine in the filter dialog and waits for the overdueList request to carry that vaccine code.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import static run.LoggedInApp.findText;
import static run.LoggedInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.evrodor.doctor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import backend.BackendServer;
import org.robolectric.shadows.ShadowDialog;
import run.LoggedInApp;
import run.Tap;

/** J33: the overdue children are listed, all checked; a child unchecked is left out of the reminder that is sent;
 * a vaccine chosen in the filter dialog narrows the list request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the filter bar's words are checked as drawn
public class NextPlanOverdueTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void sendsReminderToTheCheckedChildren() throws Exception {
        Activity overdue = Robolectric.buildActivity(NextPlanOverdueListActivity.class).setup().get();
        waitFor(() -> findText(overdue.getWindow().getDecorView(), "张小宝") != null);
        View row = findText(overdue.getWindow().getDecorView(), "张小宝");
        // Climbs from the child's name to the first ancestor that holds a checkbox, which is that
        // child's row.
        while (row.findViewById(R.id.cb) == null) {
            row = (View) row.getParent();
        }
        // The rows start checked, so this click unchecks the row; the assertions below expect N1
        // to be dropped from the notice.
        row.findViewById(R.id.cb).performClick();
        overdue.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().endsWith("overdue/notice")));

        String sent = null;
        // Keeps the last matching request, so a second send would be the one checked.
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
        // visible() attaches the window so the decor view is laid out and has a size for the
        // bitmap.
        Activity overdue = Robolectric.buildActivity(NextPlanOverdueListActivity.class).setup().visible().get();
        View root = overdue.getWindow().getDecorView();
        waitFor(() -> findText(root, "张小宝") != null);
        // the filter's word shows on its bar as drawn: more than one colour where it stands
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        Rect word = new Rect();
        Tap.shown(root, "疫苗").getGlobalVisibleRect(word);
        Set<Integer> colours = new HashSet<>();
        for (int x = word.left; x < word.right; x++) {
            for (int y = word.top; y < word.bottom; y++) {
                // Collects every pixel colour in the word's rectangle. A word that is not drawn
                // would leave one flat colour, failing the size > 1 check.
                colours.add(drawn.getPixel(x, y));
            }
        }
        assertTrue(colours.size() > 1);
        Tap.on(root, "疫苗");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Tap.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "卡介苗    ") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Tap.on(dialog, "卡介苗    ");
        Tap.on(dialog, "确定");
        waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.body().contains("\"V02\"")));
        // The wait above accepts any body with the code; this checks it was the list request, sent
        // with the code as the only entry in vaccineCodes.
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().endsWith("overdueList") && r.body().contains("\"vaccineCodes\":[\"V02\"]")));
    }
}
