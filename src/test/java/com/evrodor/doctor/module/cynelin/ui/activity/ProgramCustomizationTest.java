package com.evrodor.doctor.module.cynelin.ui.activity;

import static com.evrodor.doctor.module.cynelin.ui.activity.VaccinationPlanTest.last;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evrodor.doctor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.LoggedInApp;
import run.Tap;

/** J32 program customization (plans of doctor 10001 open as a program): a baby's name typed in the box is searched by its 搜索 beside it. */
@RunWith(RobolectricTestRunner.class)
public class ProgramCustomizationTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(10001);

    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    @Test
    public void theNameTypedInTheBoxIsSearchedOnTheShownTab() throws Exception {
        app.loadDoctor();
        Activity plans = Robolectric.buildActivity(VaccinationPlanHomeActivity.class).setup().get();
        View root = plans.getWindow().getDecorView();
        LoggedInApp.waitFor(() -> Tap.shown(root, plans.getString(R.string.program_search_hint)) != null);
        LoggedInApp.settle(200);
        TextView box = (TextView) Tap.shown(root, plans.getString(R.string.program_search_hint));
        View search = Tap.shown(root, plans.getString(R.string.search));
        assertTrue("搜索 beside the box", at(search)[0] >= at(box)[0] + box.getWidth() && at(search)[1] < at(box)[1] + box.getHeight());
        // the two tabs stand apart, spread over the width
        View waiting = Tap.shown(root, "待确认");
        View recommended = Tap.shown(root, "已推荐");
        assertTrue(at(recommended)[0] - at(waiting)[0] >= root.getWidth() / 3);

        box.setText("李小宝");
        Tap.on(root, plans.getString(R.string.search));
        LoggedInApp.waitFor(() -> last(app.backend, "user/obmetixPlan/order/getList") != null
                && last(app.backend, "user/obmetixPlan/order/getList").body().contains("李小宝"));
        assertNotNull(last(app.backend, "user/obmetixPlan/order/getList"));
        assertTrue(last(app.backend, "user/obmetixPlan/order/getList").body().contains("李小宝"));
    }
}
