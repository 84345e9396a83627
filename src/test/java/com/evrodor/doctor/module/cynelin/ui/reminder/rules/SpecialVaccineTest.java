package com.evrodor.doctor.module.cynelin.ui.reminder.rules;

import static com.evrodor.doctor.module.cynelin.ui.activity.VaccinationPlanTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import backend.BackendServer;
import run.LoggedInApp;
import run.Tap;

/** J35 special vaccines: a row of the overdue rules is edited to another vaccine group, saved on the server and listed when the rules open again; its ages are picked in the two-column dialog. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVaccineTest {

    @Rule public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void specialVaccineRegroupedAndSaved() throws Exception {
        Intent type = new Intent().putExtra("type", OverdueVaccination.INSTANCE);
        Activity rules = Robolectric.buildActivity(ReminderRulesSettingActivity.class, type).setup().get();
        View root = rules.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> root.findViewById(R.id.edit_iv) != null);
        root.findViewById(R.id.edit_iv).performClick();
        Intent edit = LoggedInApp.nextStarted(rules);
        Activity editor = Robolectric.buildActivity(SpecialVaccineEditActivity.class, edit).setup().get();

        editor.findViewById(R.id.vaccine_name_tv).performClick();
        Intent select = LoggedInApp.nextStarted(editor);
        Activity chooser = Robolectric.buildActivity(SelectSpecialVaccineActivity.class, select).setup().get();
        View list = chooser.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(list, "肺炎疫苗") != null);
        ((View) LoggedInApp.findText(list, "肺炎疫苗").getParent().getParent()).performClick();
        chooser.findViewById(R.id.save_btn).performClick();
        assertTrue(chooser.isFinishing());
        shadowOf(editor).receiveResult(select, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertNotNull(LoggedInApp.findText(editor.getWindow().getDecorView(), "肺炎疫苗"));

        editor.findViewById(R.id.save_btn).performClick();
        LoggedInApp.waitFor(editor::isFinishing);
        BackendServer.Request posted = null;
        for (BackendServer.Request r : app.backend.requests()) {
            if (r.path().endsWith("notice/saveOrUpdateSpecialVacc")) {
                posted = r;
            }
        }
        assertNotNull(posted);
        assertTrue(posted.body(), posted.body().contains("\"groupCode\":\"G02\"")
                && posted.body().contains("\"maxMonthAge\":72") && posted.body().contains("\"noticeType\""));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // the rules opened again list the saved vaccine beside the seed's
        View again = Robolectric.buildActivity(ReminderRulesSettingActivity.class, type).setup().get().getWindow().getDecorView();
        LoggedInApp.waitFor(() -> LoggedInApp.findText(again, "肺炎疫苗") != null);
        assertNotNull(LoggedInApp.findText(again, "肺炎疫苗"));
        assertNotNull(LoggedInApp.findText(again, "乙肝疫苗"));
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
        for (String word : new String[] {"请选择疫苗", "最小月龄", "最大月龄"}) {
            assertTrue(word, Tap.shown(form, word).getWidth() > 0);
        }

        Tap.on(form, "最小月龄");
        Dialog picker = ShadowDialog.getLatestDialog();
        View sheet = picker.getWindow().getDecorView();
        assertNotNull(LoggedInApp.findText(sheet, "请选择月龄"));
        ((NumberPicker) sheet.findViewById(R.id.one_picker)).setValue(2);
        ((NumberPicker) sheet.findViewById(R.id.two_picker)).setValue(6);
        tap(LoggedInApp.findText(sheet, editor.getString(R.string.ok)));
        assertFalse(picker.isShowing());
        assertNotNull(LoggedInApp.findText(editor.getWindow().getDecorView(), "2岁-6月龄"));

        Tap.on(form, "2岁-6月龄");
        tap(LoggedInApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.cancel)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
