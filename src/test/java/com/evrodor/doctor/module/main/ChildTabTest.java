/*
 * Opens the main screen on the child tab (tab extra 1) for a certified doctor and waits until the
 * list shows both an outpatient holder and a science holder. It then checks their titles and that
 * each one's link starts the expected screen. The list is measured and laid out by hand inside the
 * wait, because the activity is set up but never made visible, so nothing else lays it out.
 */
package com.evrodor.doctor.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.WebActivity;
import com.evrodor.doctor.module.cynelin.ui.reminder.VaccinationReminderListActivity;
import com.evrodor.doctor.module.main.module.child.ui.ChildFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import child.holder.OutPatientServiceViewHolder;
import child.holder.PopularScienceViewHolder;
import run.LoggedInApp;
import run.Tap;

/** J20: the child tab lists the server's modules; outpatient (50) and science (60) get their own holders, whose links open. */
@RunWith(RobolectricTestRunner.class)
public class ChildTabTest {

    /**
     * Gives user 7's session, and the backend whose base URL the last check uses.
     */
    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void childTabShowsOutpatientAndScienceModules() throws Exception {
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        app.loadDoctor(); // certified: the science card opens its page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ChildFragment child = (ChildFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_CHILD);
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        // Each pass lays the list out at 1080x4000 so RecyclerView binds as many rows as fit, then
        // collects the two holder types again. Clearing first keeps rows from piling up across
        // passes, so the size check counts one layout only.
        LoggedInApp.waitFor(() -> {
            RecyclerView list = child.binding.listView;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            holders.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof OutPatientServiceViewHolder || holder instanceof PopularScienceViewHolder) {
                    holders.add(holder);
                }
            }
            return holders.size() == 2;
        });
        assertEquals(2, holders.size());
        // holders keeps layout order, so index 0 is the outpatient row only when it sits above the
        // science row; the instanceof check below confirms the order.
        TextView outpatientName = holders.get(0).itemView.findViewById(R.id.tv_outpatient_name);
        assertEquals("门诊服务", outpatientName.getText().toString());
        assertTrue(holders.get(1) instanceof PopularScienceViewHolder);
        assertEquals("热门科普", ((PopularScienceViewHolder) holders.get(1)).getBinding().scienceName.getText().toString());

        // the clinic service's 去设置 opens the reminder list it names, the science card the page the stand-in serves
        LoggedInApp.waitFor(() -> Tap.shown(holders.get(0).itemView, "去设置") != null);
        Tap.on(holders.get(0).itemView, "去设置");
        // nextStarted returns the intent the main screen started; only its component is checked
        // here.
        assertEquals(VaccinationReminderListActivity.class.getName(), LoggedInApp.nextStarted(main).getComponent().getClassName());
        LoggedInApp.waitFor(() -> Tap.shown(holders.get(1).itemView, "李医生") != null);
        Tap.on(holders.get(1).itemView, "李医生");
        Intent page = LoggedInApp.nextStarted(main);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The expected address is the server's base URL plus the page path, so it follows whatever
        // address this test's server has.
        assertEquals(app.backend.baseUrl() + "files/science-1.html", page.getStringExtra("html_Url"));
    }
}
