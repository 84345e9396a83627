package com.evrodor.doctor.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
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

/** J20: the child tab lists the server's modules; outpatient (50) and science (60) get their own holders. */
@RunWith(RobolectricTestRunner.class)
public class ChildTabTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void childTabShowsOutpatientAndScienceModules() throws Exception {
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        app.backend.respond("basedata/homePage/child/moduleList", "{\"code\":\"00000\",\"data\":["
                + "{\"moduleType\":50,\"moduleTitle\":\"门诊服务\"},{\"moduleType\":60,\"moduleTitle\":\"热门科普\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ChildFragment child = (ChildFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_CHILD);
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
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
        TextView outpatientName = holders.get(0).itemView.findViewById(R.id.tv_outpatient_name);
        assertEquals("门诊服务", outpatientName.getText().toString());
        assertTrue(holders.get(1) instanceof PopularScienceViewHolder);
        assertEquals("热门科普", ((PopularScienceViewHolder) holders.get(1)).getBinding().scienceName.getText().toString());
    }
}
