/*
 * Robolectric tests of the special vaccines on the overdue rules screen. The first test taps a
 * row's edit icon and picks another vaccine in the chooser. It saves, then reopens the rules to
 * see the change. It then deletes the row and reopens once more to confirm the row is gone. The
 * second test adds a new special vaccine and picks its ages in the two-column dialog. Activities
 * are built one by one from the intents they start, and results are passed between them by hand.
 */
package com.evrodor.doctor.module.cynelin.ui.reminder.rules;

import static com.evrodor.doctor.module.cynelin.ui.activity.VaccinationPlanTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.cynelin.model.OverdueVaccination;
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.secondary.SelectSpecialVaccineActivity;
import com.evrodor.doctor.module.cynelin.ui.reminder.rules.secondary.SpecialVaccineEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import run.LoggedInApp;
import run.Tap;

/**
 * J35 special vaccines: a row of the overdue rules is edited by its 编辑 icon to another vaccine group, saved on the
 * server and listed when the rules open again, then deleted by its 删除 icon and gone when they open once more; its
 * ages are picked in the two-column dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialVaccineTest {

    /**
     * The rule is built with 7 and serves the backend that saves and deletes the rows.
     */
    @Rule public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void specialVaccineEditedAndDeletedByItsIcons() throws Exception {
        // The type extra is built directly, and the same intent is reused for every reopen, so
        // each screen asks for the overdue rules.
        Intent type = new Intent().putExtra("type", OverdueVaccination.INSTANCE);
        Activity rules = Robolectric.buildActivity(ReminderRulesSettingActivity.class, type).setup().visible().get();
        View root = rules.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(root, "乙肝疫苗") != null);
        // Settling after the list loads lets the row icons be laid out before their sizes are
        // checked.
        LoggedInApp.settle(100);
        for (String icon : new String[] {"编辑", "删除"}) {
            // A zero width or height would mean the icon exists but takes no room, so both must be
            // positive.
            assertTrue(icon, Tap.shown(root, icon).getWidth() > 0 && Tap.shown(root, icon).getHeight() > 0);
        }
        Tap.on(root, "编辑");
        Intent edit = LoggedInApp.nextStarted(rules);
        // Only the editor is built from the edit intent; the rules screen stays built so later
        // reopens compare against the backend, not this instance.
        Activity editor = Robolectric.buildActivity(SpecialVaccineEditActivity.class, edit).setup().get();

        Tap.on(editor.getWindow().getDecorView(), "乙肝疫苗");
        Intent select = LoggedInApp.nextStarted(editor);
        Activity chooser = Robolectric.buildActivity(SelectSpecialVaccineActivity.class, select).setup().get();
        View list = chooser.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(list, "肺炎疫苗") != null);
        Tap.on(list, "肺炎疫苗");
        Tap.on(list, "保存");
        assertTrue(chooser.isFinishing());
        // Robolectric does not pass results between separately built activities, so the chooser's
        // result is handed to the editor with the request intent it was started from.
        shadowOf(editor).receiveResult(select, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertNotNull(LoggedInApp.findText(editor.getWindow().getDecorView(), "肺炎疫苗"));

        Tap.on(editor.getWindow().getDecorView(), "保存");
        // Saving waits on the backend, so finishing is polled; a RESULT_OK code shows that the
        // save succeeded.
        LoggedInApp.waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // the rules opened again list the saved vaccine beside the seed's; its 删除 takes it off for good
        View again = Robolectric.buildActivity(ReminderRulesSettingActivity.class, type).setup().visible().get().getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(again, "肺炎疫苗") != null);
        assertNotNull(LoggedInApp.findText(again, "乙肝疫苗"));
        // Tapping inside the new vaccine's row (its name's parent) reaches that row's delete icon
        // rather than the seeded row's.
        Tap.on((View) LoggedInApp.findText(again, "肺炎疫苗").getParent(), "删除");
        Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The row leaves the open list only after the delete is confirmed in the dialog and the
        // backend answers.
        LoggedInApp.waitFor(() -> LoggedInApp.findText(again, "肺炎疫苗") == null);
        // A last fresh screen shows the delete was kept on the server, not only removed from the
        // list in memory.
        View last = Robolectric.buildActivity(ReminderRulesSettingActivity.class, type).setup().get().getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(last, "乙肝疫苗") != null);
        assertNull(LoggedInApp.findText(last, "肺炎疫苗"));
    }

    /** A new special vaccine: its empty fields show by their words; an age is picked in the two-column dialog. */
    @Test
    public void newSpecialVaccineAgeIsPickedInTheTwoColumnDialog() throws Exception {
        Intent type = new Intent().putExtra("type", OverdueVaccination.INSTANCE);
        Activity rules = Robolectric.buildActivity(ReminderRulesSettingActivity.class, type).setup().get();
        View root = rules.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> Tap.shown(root, "添加特殊疫苗") != null);
        Tap.on(root, "添加特殊疫苗");
        Activity editor = Robolectric.buildActivity(SpecialVaccineEditActivity.class, LoggedInApp.nextStarted(rules)).setup().visible().get();
        View form = editor.getWindow().getDecorView();
        // Each empty field must show its placeholder words with a positive width.
        for (String word : new String[] {"请选择疫苗", "最小月龄", "最大月龄"}) {
            assertTrue(word, Tap.shown(form, word).getWidth() > 0);
        }

        Tap.on(form, "最小月龄");
        Dialog picker = ShadowDialog.getLatestDialog();
        View sheet = picker.getWindow().getDecorView();
        assertNotNull(LoggedInApp.findText(sheet, "请选择月龄"));
        ((NumberPicker) sheet.findViewById(R.id.one_picker)).setValue(2);
        ((NumberPicker) sheet.findViewById(R.id.two_picker)).setValue(6);
        // With the first column at 2 and the second at 6, confirming fills the field as "2岁-6月龄".
        // The first column gives the number before 岁, and the second gives the number before 月龄.
        tap(LoggedInApp.findText(sheet, editor.getString(R.string.ok)));
        assertFalse(picker.isShowing());
        assertNotNull(LoggedInApp.findText(editor.getWindow().getDecorView(), "2岁-6月龄"));

        // Tapping the filled field opens the dialog again; cancel must close it without a further
        // check of the value.
        Tap.on(form, "2岁-6月龄");
        tap(LoggedInApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.cancel)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
