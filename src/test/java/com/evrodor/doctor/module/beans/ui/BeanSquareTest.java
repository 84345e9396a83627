/*
 * Robolectric tests of the points square, with LoggedInApp logged in as user 7 and its backend
 * recording every request. openSquare opens the square through BeanRouter from a blank activity,
 * as the app does, and waits until the total shows. tapToday waits for today's enabled check-in
 * item and clicks it. The first test follows a check-in to its sign-in request, reward dialog,
 * raised total and detail page. The second checks in on one square, then taps the still enabled
 * day on a square opened earlier. The third seeds the stored child entries, makes the server
 * refuse requests, and reads the store again.
 */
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

import com.evrodor.doctor.module.base.service.bean.model.PointsEntry;
import com.evrodor.doctor.module.base.service.user.param.CancelAccountParam;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import api2.UserServiceFactory;
import app.datastore.PointsChildEntryKey;
import app.router.BeanRouter;
import backend.BackendServer;
import bean.square.BeanSquareRepository;
import datastore.DataStoreHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import run.LoggedInApp;
import run.Tap;

/** J31: the points square shows the points total; today's check-in posts the sign-in, shows its reward and is listed in the points detail; a second one is refused; a refused refresh of the child tab's points entries keeps the stored ones. */
@RunWith(RobolectricTestRunner.class)
public class BeanSquareTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void totalIsShownAndCheckInPostsTheSignIn() throws Exception {
        View root = openSquare();
        // The total is shown with a grouping comma, so the text to find is 1,280 rather than 1280.
        assertNotNull(LoggedInApp.findText(root, "1,280"));
        tapToday(root);

        LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        BackendServer.Request signIn = app.backend.requests().stream()
                .filter(r -> r.path().equals("point/bean/signin")).findFirst().orElseThrow();
        // The body is passed as the failure message so a mismatch shows what was sent; the square
        // must post activity 11.
        assertTrue(signIn.body(), signIn.body().contains("\"activityId\":11"));
        Dialog shown = ShadowDialog.getLatestDialog();
        // The reward dialog is the latest dialog shown and must display the ten points gained.
        assertNotNull(LoggedInApp.findText(shown.getWindow().getDecorView(), "+10"));
        LoggedInApp.waitFor(() -> LoggedInApp.findText(root, "1,290") != null); // the total read again counts the check-in
        assertNotNull(LoggedInApp.findText(root, "1,290"));

        shown.dismiss();
        Tap.on(root, "明细"); // the points detail lists today's check-in first
        // The detail page is started through the application, so its intent is taken from the
        // application's shadow and the activity is built by hand.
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
        // This check-in succeeds, and its reward dialog is kept for comparison below.
        LoggedInApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog reward = ShadowDialog.getLatestDialog();

        tapToday(earlier);
        // The earlier square's tap is refused, and the app reports it in a toast carrying the
        // server's text.
        LoggedInApp.waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(reward, ShadowDialog.getLatestDialog()); // no reward for the refused one
        // An enabled item is still found on the earlier square after the refusal.
        assertNotNull(enabledCheckIn(earlier));
    }

    /** The child tab's points entries: a refused refresh keeps the entries stored before it. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void refusedPointsEntriesKeepTheStoredOnes() throws Exception {
        // One entry stored as a JSON string, with a title to look for afterwards.
        String stored = "[{\"type\":1,\"title\":\"签到领豆\",\"url\":\"files/points.html\"}]";
        // runBlocking takes a Java lambda as its suspend block. Its second argument is the
        // continuation, which is passed on to the suspend edit call, and the raw cast fits it to
        // that call's own result type.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                DataStoreHelper.INSTANCE.edit(PointsChildEntryKey.INSTANCE.getPointsChildEntryKey(), stored, (Continuation) done));
        // while the account is being deleted the server refuses the doctor's requests
        assertTrue(UserServiceFactory.createUserService().submitCancelAccountInfo(new CancelAccountParam()).execute().body().isSuccess());
        // toList collects every value until the flow completes, so the refresh and its refused
        // request are over before the checks run.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                FlowKt.toList(BeanSquareRepository.getInstance().getChildPointsEntry(), new ArrayList<>(), (Continuation) done));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("point/bean/child/entryList")));

        // first reads the current stored value, decoded into a list of PointsEntry using the type
        // the TypeToken gives.
        List<PointsEntry> kept = (List<PointsEntry>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                FlowKt.first(DataStoreHelper.INSTANCE.data(PointsChildEntryKey.INSTANCE.getPointsChildEntryKey(),
                        new TypeToken<List<PointsEntry>>() { }.getType()), (Continuation) done));
        assertNotNull(kept);
        assertEquals("签到领豆", kept.get(0).getTitle());
    }

    /** Opens the square through its route, as the app does, and waits for the points total. */
    private View openSquare() throws Exception {
        // A blank activity serves only as the starting point for the route; the started intent is
        // then taken from it.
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
        // The day items exist only after layout, so the lookup is retried until today's item is
        // found.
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
            // The first visible child whose holder is the enabled kind is taken as today; only
            // laid out children are checked.
            if (holder instanceof CheckInsPointsView.CheckInsAdapter.EnableHolder) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * Depth first search, root included, that returns the first view of the given type in child
     * order, or null.
     */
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
