package com.evrodor.doctor.module.cynelin.ui.activity;

import static com.evrodor.doctor.module.cynelin.ui.activity.VaccinationPlanTest.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import run.LoggedInApp;
import run.Tap;

/** J32 program customization (plans of doctor 10001 open as a program): a baby's name typed in the box is searched by its 搜索 beside it;
 * the order found opens its page; a tap on 已推荐 moves the tab bar's orange slider under it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramCustomizationTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(10001);

    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    @Test
    public void theOrderOfTheNameTypedInTheBoxIsFoundAndOpened() throws Exception {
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

        // 待确认 lists the orders to confirm, and the one another doctor is viewing
        LoggedInApp.waitFor(() -> Tap.shown(root, "陈静医生正在查看") != null);
        assertNotNull(Tap.shown(root, "王小美"));

        box.setText("李小宝");
        Tap.on(root, plans.getString(R.string.search));
        LoggedInApp.waitFor(() -> Tap.shown(root, "王小美") == null);
        assertTrue(last(app.backend, "user/obmetixPlan/order/getList").body().contains("李小宝"));
        assertNull(Tap.shown(root, "王小美"));
        shadowOf(plans).clearNextStartedActivities();
        Tap.on(plans.findViewById(R.id.ptr_lazy_list_view), "李小宝"); // the order opens its page, served by the stand-in
        Intent page = LoggedInApp.nextStarted(plans);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(app.backend.baseUrl() + "files/program-order-3001.html", page.getStringExtra("html_Url"));

        // 已推荐 tapped: the slider drawn along the tab bar's foot lies under it, none is left under 待确认
        Tap.on(root, "已推荐");
        LoggedInApp.settle(500);
        View tabs = (View) recommended.getParent();
        Bitmap drawn = Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.WHITE);
        tabs.draw(new Canvas(drawn));
        int from = tabs.getWidth(), to = -1;
        for (int x = 0; x < drawn.getWidth(); x++) {
            if (drawn.getPixel(x, drawn.getHeight() - 1) != Color.WHITE) {
                from = Math.min(from, x);
                to = x;
            }
        }
        assertTrue("slider at " + from + ".." + to, from >= recommended.getLeft() && to >= from && to < recommended.getRight());
    }
}
