/*
 * Tests that each vaccination screen opens from the button or row of its caller, then shows the
 * loaded data and posts what the user does. open taps a text on the caller, waits for the started
 * intent that names the wanted screen and builds that screen from it, so each test chains from the
 * caller the way a user would. Posted requests are read back from app.backend through last, and
 * views are located by text with findText or by class with find.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static run.LoggedInApp.findText;
import static run.LoggedInApp.nextStarted;
import static org.robolectric.Shadows.shadowOf;
import static run.LoggedInApp.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evrodor.doctor.module.base.model.FunctionItem;
import com.evrodor.doctor.module.base.service.cynelin.model.BeforeVaccination;
import com.evrodor.doctor.module.base.service.cynelin.model.CareAfterCynelin;
import com.evrodor.doctor.module.base.service.cynelin.model.SurveyAfterCynelin;
import com.evrodor.doctor.module.cynelin.ui.activity.CollectionActivity;
import com.evrodor.doctor.module.cynelin.ui.activity.VaccinationPlanHomeActivity;
import com.evrodor.doctor.module.cynelin.ui.activity.VaccinationPlanTest;
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.OverdueReminderSuccessActivity;
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.RemindIgnoreListActivity;
import com.evrodor.doctor.module.cynelin.ui.reminder.details.ongoing.VaccinationReminderSettingActivity;
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.PostVaccinationInvestigationAttentionActivity;
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.ReminderRulesSettingActivity;
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.secondary.VaccineReminderSecondaryRuleSettingActivity;
import com.evrodor.doctor.module.cynelin.widget.FunctionGridView;
import com.evrodor.doctor.module.inoculation.ui.VaccinationPlanListActivity;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.module.function.FunctionManager;
import app.router.CynelinRouter;
import backend.BackendServer;
import run.LoggedInApp;
import run.Tap;

/**
 * J32–J35: the six vaccination screens that built code opens by route, each reached from the button or row
 * of its caller, showing the stand-in's data and posting what the user does there.
 */
@RunWith(RobolectricTestRunner.class)
public class VaccinationScreensTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    /** Taps the view that shows {@code text} as a user does: the tap lands on its clickable ancestor. */
    private static void tap(Activity activity, String text) throws InterruptedException {
        // A one-slot array lets the waitFor lambda keep the view it found.
        View[] found = new View[1];
        waitFor(() -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        assertNotNull(text, found[0]);
        View v = found[0];
        // Climbs to the first view with click listeners, or to the top of the tree, and clicks it;
        // unlike VaccinationPlanTest.tap there is no on-screen check.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The screen the tap on {@code text} opens, built from its intent (other screens started meanwhile are passed over). */
    private static <T extends Activity> T open(Activity from, String text, Class<T> screen) throws InterruptedException {
        // Pops and discards every intent already queued, so the search below sees only intents
        // started by this tap.
        while (shadowOf(from).getNextStartedActivity() != null) {
            // screens the caller opened before the tap
        }
        tap(from, text);
        Intent[] opened = new Intent[1];
        waitFor(() -> {
            // Each poll pops queued intents until one names the wanted screen, discarding the
            // others; the loop stops at the match, so later intents stay queued.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && opened[0] == null;
                    i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    opened[0] = i;
                }
            }
            return opened[0] != null;
        });
        assertNotNull(screen.getName(), opened[0]);
        return Robolectric.buildActivity(screen, opened[0]).setup().get();
    }

    /** The home grid of function tiles, showing {@code tile} as the server sends it. */
    private static Activity homeGrid(FunctionItem tile) {
        // A bare Activity hosts the grid so the tile is clicked as on the home screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionGridView grid = new FunctionGridView(host);
        host.setContentView(grid);
        grid.setFunctionList(List.of(tile));
        return host;
    }

    private static void waitForText(Activity a, String text) throws InterruptedException {
        waitFor(() -> findText(a.getWindow().getDecorView(), text) != null);
        assertNotNull(text, findText(a.getWindow().getDecorView(), text));
    }

    private BackendServer.Request last(String path) {
        List<BackendServer.Request> all = app.backend.requests();
        // Scans newest first, matches the whole path exactly and throws AssertionError when
        // nothing was posted, so a missing request fails at once instead of returning null.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path().equals(path)) {
                return all.get(i);
            }
        }
        throw new AssertionError("not posted: " + path);
    }

    @Test
    public void planListOpensFromSkipOnTheEmptyPlanHome() throws Exception {
        // Removing both plans makes the home show 跳过.
        VaccinationPlanTest.removePlans(app);
        Activity home = Robolectric.buildActivity(VaccinationPlanHomeActivity.class).setup().get();

        VaccinationPlanListActivity list = open(home, "跳过", VaccinationPlanListActivity.class);
        // Skipping finishes the plan home as well as opening the list.
        assertTrue(home.isFinishing());
    }

    @Test
    public void reminderListOpensFromTheCollectionNoticeAndSendsToTheTypeSettings() throws Exception {
        app.bindZjs();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router starts CollectionActivity from the host; nextStarted pops that intent.
        CynelinRouter.openCollection(host);
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, nextStarted(host)).setup().get();
        // the stand-in's notice group comes first: the groups after it are still collected and listed under their job
        waitFor(() -> collection.finished);
        assertTrue(collection.finished);
        waitForText(collection, "给家长发送接种提醒");

        VaccinationReminderListActivity list = open(collection, "去完成", VaccinationReminderListActivity.class);
        waitForText(list, "门诊可提醒档案 256 人");
        waitForText(list, "接种前提醒");
        tap(list, "去提醒");
        Intent settings = nextStarted(list);
        assertEquals(VaccinationReminderSettingActivity.class.getName(), settings.getComponent().getClassName());
        // 去提醒 hands its reminder type on; the settings intent must carry the BeforeVaccination
        // singleton itself.
        assertSame(BeforeVaccination.INSTANCE, settings.getSerializableExtra("type"));
    }

    @Test
    public void careServiceOpensFromItsHomeTileAndOpensTheCareRules() throws Exception {
        // The mapped path of 1008 is a class name for the access gate, not a route: the tile's url opens.
        FunctionManager.getInstance().init();
        // init loads the function map asynchronously, so the test polls until 1008 has a path.
        waitFor(() -> FunctionManager.getInstance().findFunctionPath("1008") != null);
        // The path mapped for 1008 is a class name, so the tile must open through the route in its
        // own url.
        assertEquals("PostVaccinationCareServiceActivity", FunctionManager.getInstance().findFunctionPath("1008").getFunctionPath());
        Activity host = homeGrid(new FunctionItem("1008", "接种关怀", "", "",
                "yeedoctor://doctor/cynelin/activity/post_vaccination_care_service", "", 1, "", false));

        PostVaccinationCareServiceActivity care = open(host, "接种关怀", PostVaccinationCareServiceActivity.class);
        waitForText(care, "接种后向家长发送留观与护理叮嘱");
        tap(care, "规则设置 >");
        Intent rules = nextStarted(care);
        assertEquals(ReminderRulesSettingActivity.class.getName(), rules.getComponent().getClassName());
        // 规则设置 opens the rules for the CareAfterCynelin type.
        assertSame(CareAfterCynelin.INSTANCE, rules.getSerializableExtra("type"));
    }

    @Test
    public void ignoreListOpensFromTheSentPageAndRemovesTheCheckedVaccine() throws Exception {
        // An ignoreCount of 2 shows up in the button label as 2人.
        Intent sent = new Intent().putExtra("ignoreCount", 2);
        Activity success = Robolectric.buildActivity(OverdueReminderSuccessActivity.class, sent).setup().get();

        RemindIgnoreListActivity ignore = open(success, "忽略名单（2人）", RemindIgnoreListActivity.class);
        waitForText(ignore, "水痘疫苗");
        View row = findText(ignore.getWindow().getDecorView(), "水痘疫苗");
        // The check box sits in the same parent as the vaccine name.
        CheckBox box = find((View) row.getParent(), CheckBox.class);
        box.performClick();
        tap(ignore, "移出忽略名单");
        waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().endsWith("notice/removeIgnore")));
        String body = last("inocservice/obmetix/notice/removeIgnore").body();
        // Only the checked vaccine's id 601 is sent, with selectAll false.
        assertTrue(body, body.contains("\"remindVaccIdList\":[601]") && body.contains("\"selectAll\":false"));
        waitFor(() -> findText(ignore.getWindow().getDecorView(), "水痘疫苗") == null); // the list read again, without it
        assertNull(findText(ignore.getWindow().getDecorView(), "水痘疫苗"));
    }

    @Test
    public void secondaryRuleOpensFromTheChannelSettingButtonAndPostsTheSwitch() throws Exception {
        Intent intent = new Intent().putExtra("type", CareAfterCynelin.INSTANCE);
        Activity rules = Robolectric.buildActivity(ReminderRulesSettingActivity.class, intent).setup().get();

        VaccineReminderSecondaryRuleSettingActivity secondary =
                open(rules, "提醒设置", VaccineReminderSecondaryRuleSettingActivity.class);
        waitForText(secondary, "接种后 30 分钟发送"); // the care reminder's own mode
        // The mode is requested with notice type 3 and remind code 3.
        String asked = last("inocservice/obmetix/notice/getRemindModeDetail").body();
        assertTrue(asked, asked.contains("\"noticeType\":3") && asked.contains("\"remindCode\":3"));

        SwitchButton switchBtn = find(secondary.getWindow().getDecorView(), SwitchButton.class);
        long now = SystemClock.uptimeMillis();
        // A press and release at (1,1) inside the switch turns it on.
        switchBtn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        switchBtn.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().endsWith("notice/setNoticeSwitch")));
        String body = last("inocservice/obmetix/notice/setNoticeSwitch").body();
        // The post must switch it on with notice type 3 and switch code 4.
        assertTrue(body, body.contains("\"openFlag\":true") && body.contains("\"noticeType\":3")
                && body.contains("\"switchCode\":4"));
        // opened again, the switch reads back on
        Activity again = Robolectric.buildActivity(VaccineReminderSecondaryRuleSettingActivity.class, secondary.getIntent()).setup().get();
        waitForText(again, "接种后 30 分钟发送");
        assertTrue(find(again.getWindow().getDecorView(), SwitchButton.class).getSwitchButtonState());
    }

    @Test
    public void attentionOpensFromTheSurveyTipAndSavesTheChosenAttention() throws Exception {
        Intent intent = new Intent().putExtra("type", SurveyAfterCynelin.INSTANCE);
        Activity rules = Robolectric.buildActivity(ReminderRulesSettingActivity.class, intent).setup().get();

        PostVaccinationInvestigationAttentionActivity attention = open(rules,
                "家长反馈的接种后情况，按门诊选定的注意事项叮嘱 >", PostVaccinationInvestigationAttentionActivity.class);
        waitForText(attention, "发热");
        tap(attention, "修改");
        String other = "注意休息，每4小时测一次体温，超过38.5℃请到医院就诊";
        Dialog[] shown = new Dialog[1];
        // Polls the shown dialogs for one whose tree shows the choice; Tap.shown finds it only
        // once the sheet has slid in.
        waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> Tap.shown(d.getWindow().getDecorView(), other) != null) // shown once it slides in
                .findFirst().orElse(null)) != null);
        Dialog dialog = shown[0];
        assertNotNull(dialog);
        // the sheet spans the screen's width, so its choices and 确定 have room for their words
        View sheet = dialog.getWindow().getDecorView();
        // The sheet must be as wide as the display in pixels.
        assertEquals(attention.getResources().getDisplayMetrics().widthPixels, sheet.getWidth());
        // 确定 must be wider than a quarter of the sheet; a 1080-pixel sheet needs 确定 over 270
        // pixels.
        assertTrue(findText(sheet, "确定").getWidth() * 4 > sheet.getWidth());
        View choice = findText(dialog.getWindow().getDecorView(), other);
        ((View) choice.getParent()).performClick();
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().endsWith("notice/saveHospitalAttention")));
        String body = last("inocservice/obmetix/notice/saveHospitalAttention").body();
        // The saved attention is posted as label 1 of survey care module 12.
        assertTrue(body, body.contains("\"labelId\":1") && body.contains("\"surveyCareModuleId\":12"));
        waitForText(attention, other); // the saved choice read back
        // The dialog still shows during its slide-out, so the test waits for it to close.
        waitFor(() -> !dialog.isShowing()); // the dialog closes after its slide-out
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search, parent before children, returning the first view of the type or null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
