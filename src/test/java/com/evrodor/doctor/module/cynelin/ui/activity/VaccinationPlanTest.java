package com.evrodor.doctor.module.cynelin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static run.LoggedInApp.findText;
import static run.LoggedInApp.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import run.LoggedInApp;

/** J32: the plan list comes from the backend, a plan added on the add screen is posted and listed, a plan is deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a screen tall enough for the list to lay out every plan
public class VaccinationPlanTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    static BackendServer.Request last(BackendServer backend, String path) {
        BackendServer.Request found = null;
        for (BackendServer.Request r : backend.requests()) {
            if (r.path().endsWith(path)) {
                found = r;
            }
        }
        return found;
    }

    @Test
    public void addedPlanIsPostedAndListedThenDeleted() throws Exception {
        Activity home = Robolectric.buildActivity(VaccinationPlanHomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor(() -> findText(root, "一类疫苗常规计划") != null);
        assertNotNull(findText(root, "一类疫苗常规计划"));

        home.findViewById(R.id.add_btn).performClick();
        Intent add = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AddVaccinationPlanActivity.class.getName(), add.getComponent().getClassName());

        Activity adding = Robolectric.buildActivity(AddVaccinationPlanActivity.class, add).setup().get();
        RecyclerView vaccines = adding.findViewById(R.id.recycler_view);
        waitFor(() -> vaccines.getChildCount() > 0);
        adding.findViewById(R.id.title_layout).performClick();
        shadowOf(adding).receiveResult(shadowOf(adding).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "新生儿计划"));
        adding.findViewById(R.id.plan_desc_button).performClick();
        shadowOf(adding).receiveResult(shadowOf(adding).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", "出生后按月接种"));
        vaccines.getChildAt(0).performClick();
        adding.findViewById(R.id.add_btn).performClick();
        waitFor(adding::isFinishing);
        String posted = last(app.backend, "user/plan/addPlan").body();
        assertTrue(posted, posted.contains("新生儿计划") && posted.contains("V01"));
        assertTrue(adding.isFinishing());

        shadowOf(home).receiveResult(add, Activity.RESULT_OK, new Intent());
        waitFor(() -> findText(root, "新生儿计划") != null);
        assertNotNull(findText(root, "新生儿计划"));

        View firstRow = findText(root, "一类疫苗常规计划");
        while (firstRow.findViewById(R.id.del_btn) == null) {
            firstRow = (View) firstRow.getParent();
        }
        firstRow.findViewById(R.id.del_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), home.getString(R.string.delete)).performClick();
        waitFor(() -> findText(root, "一类疫苗常规计划") == null);
        assertTrue(last(app.backend, "user/plan/deletePlan").body().contains("P1001"));
        assertNull(findText(root, "一类疫苗常规计划"));
    }
}
