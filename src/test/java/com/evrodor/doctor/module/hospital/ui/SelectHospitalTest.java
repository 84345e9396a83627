package com.evrodor.doctor.module.hospital.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.user.ui.UserHospitalInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import run.LoggedInApp;

/** J29: from my hospitals, add a hospital found by name: it is confirmed and posted as added. */
@RunWith(RobolectricTestRunner.class)
public class SelectHospitalTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void hospitalFoundBySearchIsAdded() throws Exception {
        app.backend.respond("user/hospital/getUserHospitalList", "{\"code\":\"00000\",\"data\":["
                + "{\"id\":2001,\"name\":\"朝阳区第一接种门诊\",\"defaultHospital\":true}]}");
        app.backend.respond("basedata/hospital/list", "{\"code\":\"00000\",\"data\":{\"pageIndex\":1,\"pageCount\":1,"
                + "\"results\":[{\"id\":2002,\"name\":\"海淀区接种门诊\",\"address\":\"北京市海淀区\"}]}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        UserHospitalInfoActivity mine = Robolectric.buildActivity(UserHospitalInfoActivity.class).setup().get();
        RecyclerView myList = mine.findViewById(R.id.list_view);
        LoggedInApp.waitFor(() -> myList.getAdapter() != null);
        mine.findViewById(R.id.tv_add_hospital).performClick();
        Intent toSelect = shadowOf(mine).getNextStartedActivityForResult().intent;
        SelectHospitalActivity select = Robolectric.buildActivity(SelectHospitalActivity.class, toSelect).setup().get();

        select.findViewById(R.id.search_input).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(select).getNextStartedActivityForResult();
        SearchHospitalActivity search = Robolectric.buildActivity(SearchHospitalActivity.class, toSearch.intent).setup().get();
        ((EditText) search.findViewById(R.id.search_input)).setText("海淀");
        RecyclerView found = search.findViewById(R.id.list_view);
        LoggedInApp.waitFor(() -> found.getAdapter().getItemCount() > 0);
        found.measure(0, 0);
        found.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder row = found.findViewHolderForAdapterPosition(0);
        assertEquals("海淀区接种门诊", ((TextView) row.itemView.findViewById(R.id.hospital_name)).getText().toString());
        row.itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        shadowOf(select).receiveResult(toSearch.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        LoggedInApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), select.getString(R.string.ok2)).performClick();
        LoggedInApp.waitFor(select::isFinishing);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/hospital/addHospital") && r.body().contains("2002")));
        assertTrue(select.isFinishing());
    }
}
