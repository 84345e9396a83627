/*
 * Robolectric tests walk the doctor's vaccination-plan screens as a user does, building each next
 * activity from the intent its caller started and handing results back through receiveResult so
 * the caller reloads. Every check reads either the drawn view tree or the request bodies recorded
 * by the backend the LoggedInApp rule supplies, looked up through last. The helpers tap, row and
 * swipeLeft turn text found on screen into clicks and finger gestures. removePlans empties the
 * plan home through the repository before a screen opens. Requests pile up in app.backend during a
 * test, so each lookup takes the newest match.
 */
package com.evrodor.doctor.module.cynelin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static run.LoggedInApp.findText;
import static run.LoggedInApp.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.net.DataCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.obmetix.CynelinRepository;
import backend.BackendServer;
import run.LoggedInApp;

/**
 * J32: a plan opens from its row (detail with its vaccine table, vaccines deleted and added by their words, rename,
 * description); a plan added on the add screen is listed
 * and opens; a row swiped open shows its delete button, which deletes the plan; with no plan, chosen
 * recommended plans are adopted and open with the expert plan's vaccines; an adopted plan is the doctor's own, edited
 * and deleted while the expert plan keeps its vaccines and stays offered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a screen tall enough for the list to lay out every plan
public class VaccinationPlanTest {

    /**
     * The rule is built with 7 and supplies app.backend, whose recorded requests the assertions
     * below read.
     */
    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    /**
     * Scans every recorded request and keeps the last whose path ends with the given suffix, so
     * the newest match wins. It returns null when none matches, which lets a waitFor poll it until
     * the request arrives. It is static and package-visible so other tests in this package can
     * import it.
     */
    static BackendServer.Request last(BackendServer backend, String path) {
        BackendServer.Request found = null;
        for (BackendServer.Request r : backend.requests()) {
            if (r.path().endsWith(path)) {
                found = r;
            }
        }
        return found;
    }

    /** Taps {@code view} as a finger does: the view or its first clickable parent, which must show on screen. */
    public static void tap(View view) {
        assertNotNull(view);
        // Lets 100 ms of main-looper time pass so pending layout runs; a view bound by the last
        // callback could otherwise still have no size and fail the on-screen check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the screen laid out
        // Climbs from the found text to its nearest clickable ancestor, because labels usually
        // have no click handling of their own; a clickable view is used as it is.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        Rect shown = new Rect();
        // Only a view that is shown and has a non-empty visible rectangle passes, so a tap on a
        // row scrolled off or hidden fails here instead of clicking something no finger could
        // reach.
        assertTrue("not on screen: " + view, view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty());
        view.performClick();
    }

    /**
     * Returns the first of the view and its ancestors whose subtree holds a del_btn, since
     * findViewById searches a view and its children. Swipes and lookups of 删除 go through this, so
     * they act on one plan's row and not the whole list.
     */
    private static View row(View text) {
        View row = text;
        while (row.findViewById(R.id.del_btn) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void planOpensFromItsRowAndIsRenamedInPlace() throws Exception {
        Activity home = Robolectric.buildActivity(VaccinationPlanHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // Plans load asynchronously from the backend, so the test waits for the row's text before
        // tapping it.
        waitFor(() -> findText(root, "一类疫苗常规计划") != null);
        tap(findText(root, "一类疫苗常规计划"));
        // Pops the intent the row tap started for result; its code extra names the plan, P1001 for
        // this row.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("P1001", open.getStringExtra("code"));

        // The detail is built from that same intent, so it loads the plan the row named.
        Activity detail = Robolectric.buildActivity(VaccinationPlanDetailActivity.class, open).setup().get();
        View page = detail.getWindow().getDecorView();
        waitFor(() -> findText(page, "乙肝疫苗") != null);
        assertNotNull(findText(page, "共2种疫苗，共4剂次"));
        assertNotNull(findText(page, "按国家免疫规划程序接种"));
        // the vaccine table: a vaccine's cells stand side by side in its row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View name = findText(page, "乙肝疫苗");
        View dosage = findText(page, "3剂次\n出生、1月、6月");
        int[] nameAt = new int[2];
        int[] dosageAt = new int[2];
        name.getLocationInWindow(nameAt);
        dosage.getLocationInWindow(dosageAt);
        // Side by side means the dosage cell starts at or past the name cell's right edge and its
        // top lies above the name's bottom; a name at x 0, 300 wide and 80 high, needs the dosage
        // at x ≥ 300 and y < 80.
        assertTrue(dosageAt[0] >= nameAt[0] + name.getWidth() && dosageAt[1] < nameAt[1] + name.getHeight());

        // the plan's vaccines: a row deleted by its 删除, then 添加疫苗 opens the vaccine choice
        tap(findText(page, "共2种疫苗，共4剂次"));
        // The vaccine count opens the vaccine editor for result; this intent is kept to route the
        // editor's result back to the detail later.
        Intent vaccines = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity editing = Robolectric.buildActivity(ModifyVaccinationPlanVaccineActivity.class, vaccines).setup().get();
        View list = editing.getWindow().getDecorView();
        waitFor(() -> findText(list, "卡介苗    ") != null);
        // 删除 is looked up inside the 卡介苗 row only, so the other vaccine's button cannot be hit;
        // the trailing spaces are part of the text the editor shows.
        tap(findText(row(findText(list, "卡介苗    ")), editing.getString(R.string.delete)));
        // The row's 删除 only opens a confirmation; the request goes out from the dialog's own 删除.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(findText(confirm.getWindow().getDecorView(), editing.getString(R.string.delete)));
        waitFor(() -> findText(list, "卡介苗    ") == null);
        // The delete request body carries the removed vaccine's id, V02.
        assertTrue(last(app.backend, "user/plan/delVacc").body().contains("V02"));
        tap(findText(list, "添加疫苗"));
        assertEquals(AddVaccinationPlanVaccineActivity.class.getName(),
                shadowOf(editing).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Going back finishes the editor with its result; the next line delivers it to the detail
        // under the original request intent, and the detail then shows the new counts.
        editing.onBackPressed(); // the detail reads the plan again: one vaccine, its 3 doses
        shadowOf(detail).receiveResult(vaccines, shadowOf(editing).getResultCode(), shadowOf(editing).getResultIntent());
        waitFor(() -> findText(page, "共1种疫苗，共3剂次") != null);
        assertNotNull(findText(page, "共1种疫苗，共3剂次"));

        tap(findText(page, "一类疫苗常规计划"));
        // Tapping the plan name opens the rename screen for result.
        Intent rename = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity renaming = Robolectric.buildActivity(ModifyVaccinationPlanNameActivity.class, rename).setup().get();
        ((EditText) renaming.findViewById(R.id.edit_text)).setText("新生儿常规计划");
        tap(findText(renaming.getWindow().getDecorView(), "保存"));
        // Saving posts updatePlan and finishes the screen; waiting on isFinishing orders the body
        // check after the post.
        waitFor(renaming::isFinishing);
        assertTrue(last(app.backend, "user/plan/updatePlan").body().contains("P1001"));
        // RESULT_OK with the rename screen's result intent is what makes the detail show the new
        // name checked next.
        shadowOf(detail).receiveResult(rename, Activity.RESULT_OK, shadowOf(renaming).getResultIntent());
        assertNotNull(findText(page, "新生儿常规计划"));
        tap(findText(page, detail.getString(R.string.vaccination_plan_title)));
        assertEquals(ModifyVaccinationPlanDescActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // the list again: the plan renamed in its own row, no row added
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, new Intent());
        // RESULT_OK with the row's intent makes home reload: the new name replaces the old title,
        // and 接种计划（2） shows no row was added.
        waitFor(() -> findText(root, "新生儿常规计划") != null);
        assertNull(findText(root, "一类疫苗常规计划"));
        assertNotNull(findText(root, "1 种疫苗，共 3 剂次"));
        assertNotNull(findText(root, "接种计划（2）"));
    }

    @Test
    public void addedPlanIsListedAndOpensThenASwipedRowIsDeleted() throws Exception {
        Activity home = Robolectric.buildActivity(VaccinationPlanHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor(() -> findText(root, "一类疫苗常规计划") != null);
        // The add button's label carries the limit of ten plans as shown text.
        tap(findText(root, "新建接种计划（最多10个）"));
        Intent add = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AddVaccinationPlanActivity.class.getName(), add.getComponent().getClassName());

        Activity adding = Robolectric.buildActivity(AddVaccinationPlanActivity.class, add).setup().get();
        RecyclerView vaccines = adding.findViewById(R.id.recycler_view);
        // Waits for the vaccine choices to bind before the first one is clicked.
        waitFor(() -> vaccines.getChildCount() > 0);
        // The title row starts the name screen; that screen is never built, its result is handed
        // back directly with a name extra, and the description gets the same treatment with a data
        // extra.
        adding.findViewById(R.id.title_layout).performClick();
        shadowOf(adding).receiveResult(shadowOf(adding).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "新生儿计划"));
        adding.findViewById(R.id.plan_desc_button).performClick();
        shadowOf(adding).receiveResult(shadowOf(adding).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", "出生后按月接种"));
        // Selects the first listed vaccine, which the posted body must then carry as V01.
        vaccines.getChildAt(0).performClick();
        adding.findViewById(R.id.add_btn).performClick();
        // add_btn posts addPlan and finishes the screen; waiting on isFinishing orders the body
        // check after the post.
        waitFor(adding::isFinishing);
        String posted = last(app.backend, "user/plan/addPlan").body();
        assertTrue(posted, posted.contains("新生儿计划") && posted.contains("V01"));

        // Home reloads on RESULT_OK, so the new plan and the count 3 appear.
        shadowOf(home).receiveResult(add, Activity.RESULT_OK, new Intent());
        waitFor(() -> findText(root, "新生儿计划") != null);
        assertNotNull(findText(root, "接种计划（3）"));
        tap(findText(root, "新生儿计划"));
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity detail = Robolectric.buildActivity(VaccinationPlanDetailActivity.class, open).setup().get();
        waitFor(() -> findText(detail.getWindow().getDecorView(), "出生后按月接种") != null);
        assertNotNull(findText(detail.getWindow().getDecorView(), "新生儿计划"));
        assertNotNull(findText(detail.getWindow().getDecorView(), "共1种疫苗，共3剂次")); // its vaccine, V01

        View row = row(findText(root, "一类疫苗常规计划"));
        swipeLeft(row);
        View delete = findText(row, home.getString(R.string.delete));
        View container = row.findViewById(R.id.container);
        // After the swipe the container's visible right edge, left plus translationX plus width,
        // must end at or before the delete button's left edge, one pixel of slack allowed; a
        // container at 0, 1080 wide and pulled by -200 ends at 880, so a button starting at 880
        // passes.
        assertTrue("the row covers its delete button",
                container.getLeft() + container.getTranslationX() + container.getWidth() <= delete.getLeft() + 1);
        tap(delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation's 删除 sends deletePlan with the plan's code P1001.
        tap(findText(dialog.getWindow().getDecorView(), home.getString(R.string.delete)));
        waitFor(() -> findText(root, "一类疫苗常规计划") == null);
        assertTrue(last(app.backend, "user/plan/deletePlan").body().contains("P1001"));
        assertNull(findText(root, "一类疫苗常规计划"));
        // the row moved into its place is drawn closed: its title whole on the screen, its 删除 covered
        LoggedInApp.settle(500);
        View next = findText(root, "自费疫苗补充计划");
        Rect title = new Rect();
        // The title's visible rectangle must start at or right of the window's left and be as wide
        // as the view itself, so no part is cut off by a row left slid open.
        assertTrue(next.getGlobalVisibleRect(title) && title.left >= 0 && title.width() == next.getWidth());
        View moved = row(next).findViewById(R.id.container);
        // A translationX within half a pixel of zero means the row's container sits closed over
        // its 删除.
        assertEquals(0f, moved.getTranslationX(), 0.5f);
    }

    @Test
    public void withNoPlanTheChosenRecommendedPlansAreAdopted() throws Exception {
        // With both plans removed first, home offers the recommended plans to choose from instead
        // of a plan list.
        removePlans(app);
        Activity home = Robolectric.buildActivity(VaccinationPlanHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor(() -> findText(root, "专家推荐：婴儿全程计划") != null);
        assertTrue(findText(root, home.getString(R.string.recommend_plan_choose_tip)).isShown());
        View row = findText(root, "专家推荐：婴儿全程计划");
        // Climbs from the plan's title to the row holding its check box.
        while (row.findViewById(R.id.check_box) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.check_box).performClick();
        tap(findText(root, home.getString(R.string.add_recommend_plan)));
        // The adopt request is sent asynchronously, so the test polls last until addSysPlan is
        // recorded.
        waitFor(() -> last(app.backend, "user/plan/addSysPlan") != null);
        String adopted = last(app.backend, "user/plan/addSysPlan").body();
        // Only the checked expert plan, S2001, may be posted; S2002 was left unchecked.
        assertTrue(adopted, adopted.contains("S2001") && !adopted.contains("S2002"));
        // The count 接种计划（1） shows home has switched to the doctor's own list, where the adopted
        // plan keeps the expert title.
        waitFor(() -> findText(root, "接种计划（1）") != null); // the adopted plan is the doctor's plan now
        assertNotNull(findText(root, "专家推荐：婴儿全程计划"));

        tap(findText(root, "专家推荐：婴儿全程计划")); // its detail: the expert plan's vaccines and description
        Activity detail = Robolectric.buildActivity(VaccinationPlanDetailActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        View page = detail.getWindow().getDecorView();
        waitFor(() -> findText(page, "脊灰疫苗") != null);
        // The adopted plan's detail carries the expert plan's 5 vaccines and 14 doses.
        assertNotNull(findText(page, "共5种疫苗，共14剂次"));
        assertNotNull(findText(page, "麻腮风疫苗"));
        assertNotNull(findText(page, "出生至4岁的基础免疫，按月龄接种"));
    }

    @Test
    public void anAdoptedExpertPlanIsEditedAndDeletedWhileTheExpertPlanStaysOffered() throws Exception {
        Activity home = Robolectric.buildActivity(VaccinationPlanHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor(() -> findText(root, "一类疫苗常规计划") != null);
        Activity experts = openExperts(home);
        View offered = findText(experts.getWindow().getDecorView(), "专家推荐：入园前加强计划");
        // The check box sits in the same parent as the plan's title.
        tap(((View) offered.getParent()).findViewById(R.id.check_box));
        tap(findText(experts.getWindow().getDecorView(), home.getString(R.string.add_recommend_plan)));
        waitFor(experts::isFinishing);
        // Handing the list's own intent back to home with RESULT_OK makes it reload, bringing the
        // count to 3.
        shadowOf(home).receiveResult(experts.getIntent(), Activity.RESULT_OK, new Intent());
        waitFor(() -> findText(root, "接种计划（3）") != null);

        // 甲肝疫苗 deleted from the adopted plan, then the adopted plan deleted
        tap(findText(root, "专家推荐：入园前加强计划"));
        Activity detail = Robolectric.buildActivity(VaccinationPlanDetailActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> findText(detail.getWindow().getDecorView(), "共3种疫苗，共4剂次") != null);
        tap(findText(detail.getWindow().getDecorView(), "共3种疫苗，共4剂次"));
        Activity editing = Robolectric.buildActivity(ModifyVaccinationPlanVaccineActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        View list = editing.getWindow().getDecorView();
        waitFor(() -> findText(list, "甲肝疫苗    ") != null);
        tap(findText(row(findText(list, "甲肝疫苗    ")), editing.getString(R.string.delete)));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editing.getString(R.string.delete)));
        waitFor(() -> findText(list, "甲肝疫苗    ") == null);
        // Home is still alive behind the screens built on top of it, so the adopted plan's row is
        // swiped open and deleted there, dropping the count back to 2.
        View adopted = row(findText(root, "专家推荐：入园前加强计划"));
        swipeLeft(adopted);
        tap(findText(adopted, home.getString(R.string.delete)));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.delete)));
        waitFor(() -> findText(root, "接种计划（2）") != null);

        // the expert plan as it was, still offered
        View again = openExperts(home).getWindow().getDecorView();
        // The counts are looked up inside the expert plan's own row, so the vaccine deleted from
        // the adopted copy must have left the expert plan's 3 vaccines and 4 doses as they were.
        assertNotNull(findText((View) findText(again, "专家推荐：入园前加强计划").getParent(), "3 种疫苗，共 4 剂次"));
    }

    /** Opens 专家推荐 from the plan home by its action-bar button; its plans are listed. */
    private static Activity openExperts(Activity home) throws InterruptedException {
        tap(findText(home.getWindow().getDecorView(), home.getString(R.string.expert_recommendation)));
        // The list screen is built from the intent the button started for result, so a later
        // RESULT_OK can be routed back to home.
        Activity experts = Robolectric.buildActivity(RecommendVaccinationPlanListActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> findText(experts.getWindow().getDecorView(), "专家推荐：婴儿全程计划") != null);
        return experts;
    }

    /** The doctor removes both plans of the stand-in, as on an earlier day: the plan home is empty. */
    public static void removePlans(LoggedInApp app) throws InterruptedException {
        // Deletes both plans straight through the repository and ignores both callbacks; only the
        // wait below orders the deletions before the next screen opens.
        for (String plan : new String[] {"P1001", "P1002"}) {
            CynelinRepository.instance().deletePlan(plan, new DataCallback<Void>() {
                public void onSuccess(Void v) { }
                public void onError(String code, String message) { }
            });
        }
        // Waits until exactly two deletePlan requests are recorded, matching the whole path rather
        // than a suffix.
        waitFor(() -> app.backend.requests().stream().filter(r -> r.path().equals("user/plan/deletePlan")).count() == 2);
    }

    /** A finger dragged from the right of the row to its left, then lifted. */
    private static void swipeLeft(View row) throws InterruptedException {
        // Events go to the root view with window coordinates from getLocationInWindow, so the
        // list's own touch handling sees a real drag.
        View window = row.getRootView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The drag starts at 90% of the row's width, halfway down; a row at x 0 and 1000 wide
        // starts at x 900.
        float x = at[0] + row.getWidth() * 0.9f;
        float y = at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 16 ms apart, each 7% of the width further left; for a width of 1000 they step
        // from 830 down to 200, a 700-pixel drag.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * row.getWidth() * 0.07f, y, 0));
        }
        // The lift comes at the last move's point 176 ms after the press, then a second of looper
        // time lets the row settle open.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x - row.getWidth() * 0.7f, y, 0));
        LoggedInApp.settle(1000);
    }
}
