package com.evrodor.doctor.module.beans.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.beans.adapter.holder.CheckInsPointsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.router.BeanRouter;
import backend.BackendServer;
import run.LoggedInApp;
import run.Tap;

/** J31: the points square shows the points total; today's check-in posts the sign-in, shows its reward and is listed in the points detail; a second one is refused. */
@RunWith(RobolectricTestRunner.class)
public class BeanSquareTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void totalIsShownAndCheckInPostsTheSignIn() throws Exception {
        View root = openSquare();
        assertNotNull(LoggedInApp.findText(root, "1,280"));
        tapToday(root);

        LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        BackendServer.Request signIn = app.backend.requests().stream()
                .filter(r -> r.path().equals("point/bean/signin")).findFirst().orElseThrow();
        assertTrue(signIn.body(), signIn.body().contains("\"activityId\":11"));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(LoggedInApp.findText(shown.getWindow().getDecorView(), "+10"));
        LoggedInApp.waitFor(() -> LoggedInApp.findText(root, "1,290") != null); // the total read again counts the check-in
        assertNotNull(LoggedInApp.findText(root, "1,290"));

        shown.dismiss();
        Tap.on(root, "明细"); // the points detail lists today's check-in first
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BeanDetailActivity.class.getName(), opened.getComponent().getClassName());
        View detail = Robolectric.buildActivity(BeanDetailActivity.class, opened).setup().get().getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(detail, "+10") != null);
        assertNotNull(LoggedInApp.findText(detail, "+10"));
    }

    @Test
    public void refusedCheckInShowsTheServerMessageAndKeepsTodayOpen() throws Exception {
        View earlier = openSquare(); // a square opened before today's check-in keeps today open
        View root = openSquare();
        tapToday(root);
        LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog reward = ShadowDialog.getLatestDialog();

        tapToday(earlier);
        LoggedInApp.waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(reward, ShadowDialog.getLatestDialog()); // no reward for the refused one
        assertNotNull(enabledCheckIn(earlier));
    }

    /** Opens the square through its route, as the app does, and waits for the points total. */
    private View openSquare() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanRouter.openBeanSquare(host);
        Intent opened = LoggedInApp.nextStarted(host);
        assertEquals(BeanSquareActivity.class.getName(), opened.getComponent().getClassName());
        View root = Robolectric.buildActivity(BeanSquareActivity.class, opened).setup().get().getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(root, "1,280") != null);
        return root;
    }

    private static void tapToday(View root) throws Exception {
        View[] today = new View[1];
        LoggedInApp.waitFor(() -> (today[0] = enabledCheckIn(root)) != null);
        today[0].performClick();
    }

    /** The check-in card's item for today, which the user taps; null until the card is laid out. */
    private static View enabledCheckIn(View root) {
        View card = find(root, CheckInsPointsView.class);
        if (card == null) {
            return null;
        }
        RecyclerView days = card.findViewById(R.id.check_ins_points_rv);
        for (int i = 0; i < days.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = days.getChildViewHolder(days.getChildAt(i));
            if (holder instanceof CheckInsPointsView.CheckInsAdapter.EnableHolder) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
