/*
 * Walks two hospital screens under Robolectric with the rule's user 7 logged in, and checks what
 * reaches the recorded backend. Robolectric records started activities without launching them, so
 * the first test builds each next screen from the intent the previous one started. It then feeds
 * results back along the same path: from search to select, and from select to my hospitals. It
 * expects an addHospital request whose body holds 2004 and a second row in my list. The second
 * test picks three region levels in dialogs and expects a hospital list request holding 330106.
 */
package com.evrodor.doctor.module.hospital.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import run.Tap;

/** J29: from my hospitals, add a hospital found by name: it is confirmed and posted as added. */
@RunWith(RobolectricTestRunner.class)
public class SelectHospitalTest {

    /**
     * A new rule for each test, built with 7; its backend field's recorded requests are what the
     * assertions search.
     */
    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void hospitalFoundBySearchIsAdded() throws Exception {
        // Granted on the application's shadow before any activity is built, so checks made while
        // the screens set up already see both permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        UserHospitalInfoActivity mine = Robolectric.buildActivity(UserHospitalInfoActivity.class).setup().get();
        RecyclerView myList = mine.findViewById(R.id.list_view);
        // The later item count calls getAdapter() on this same list, which would fail on a null
        // adapter.
        LoggedInApp.waitFor(() -> myList.getAdapter() != null);
        mine.findViewById(R.id.tv_add_hospital).performClick();
        // The intent is kept both to build the select screen and, later, to return select's result
        // to this screen.
        Intent toSelect = shadowOf(mine).getNextStartedActivityForResult().intent;
        SelectHospitalActivity select = Robolectric.buildActivity(SelectHospitalActivity.class, toSelect).setup().get();

        // The search entry is found by its hint, the only text an empty box shows.
        findHint(select.getWindow().getDecorView(), select.getString(R.string.search_hospital_hint)).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(select).getNextStartedActivityForResult();
        // visible() attaches the window and lays it out, so the positions and heights compared
        // below are real and not zero.
        SearchHospitalActivity search = Robolectric.buildActivity(SearchHospitalActivity.class, toSearch.intent).setup().visible().get();
        View page = search.getWindow().getDecorView();
        View box = findHint(page, search.getString(R.string.search_hospital_hint));
        ((EditText) box).setText("海淀");
        // Typing alone starts the search; the result row appears only once the backend answers.
        LoggedInApp.waitFor(() -> Tap.shown(page, "海淀区接种门诊") != null);
        int[] boxAt = new int[2];
        int[] rowAt = new int[2];
        box.getLocationInWindow(boxAt);
        Tap.shown(page, "海淀区接种门诊").getLocationInWindow(rowAt);
        // Both values are window y coordinates, and the box's bottom must not pass the row's top.
        // For example, a box at 100 with height 48 needs the row at 148 or lower.
        assertTrue("the search box stands above the results", boxAt[1] + box.getHeight() <= rowAt[1]);
        Tap.on(page, "海淀区接种门诊");
        // Tapping the row sets RESULT_OK on search; its result intent is what select is given
        // next.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // receiveResult finds the request code by the intent that started search, so it must be
        // that same intent.
        shadowOf(select).receiveResult(toSearch.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The latest dialog is the one opened by receiving the result; its ok2 button submits the
        // add.
        LoggedInApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), select.getString(R.string.ok2)).performClick();
        LoggedInApp.waitFor(select::isFinishing);
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("user/hospital/addHospital") && r.body().contains("2004")));
        assertTrue(select.isFinishing());
        // A null data intent is enough here; my hospitals must reload and show the added hospital
        // by its name.
        shadowOf(mine).receiveResult(toSelect, Activity.RESULT_OK, null); // my hospitals again: the added one by its name
        LoggedInApp.waitFor(() -> myList.getAdapter().getItemCount() == 2);
        // Without a measure and a layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would give null; 720 by 1280 leaves room for both rows.
        myList.measure(0, 0);
        myList.layout(0, 0, 720, 1280);
        // Position 1 is the second row, after the hospital the list already held.
        assertNotNull(LoggedInApp.findText(myList.findViewHolderForAdapterPosition(1).itemView, "海淀区接种门诊"));
    }

    @Test
    public void regionPickedLevelByLevelFiltersTheHospitals() throws Exception {
        SelectHospitalActivity select = Robolectric.buildActivity(SelectHospitalActivity.class).setup().visible().get();
        LoggedInApp.settle(500);
        LoggedInApp.findText(select.getWindow().getDecorView(), select.getString(R.string.please_select)).performClick();
        // The latest dialog is read again for each name, so the search always covers whatever
        // dialog the previous click left on top.
        for (String name : new String[] {"浙江省", "杭州市", "西湖区"}) {
            Dialog picker = ShadowDialog.getLatestDialog();
            TextView[] row = new TextView[1];
            // A one-element array lets the lambda hand the found view out, since captured locals
            // must be effectively final.
            LoggedInApp.waitFor(() -> (row[0] = LoggedInApp.findText(picker.getWindow().getDecorView(), name)) != null);
            row[0].performClick();
        }
        TextView region = select.findViewById(R.id.select_local_view);
        // contentEquals is used because getText returns a CharSequence, which may not be a String.
        LoggedInApp.waitFor(() -> "西湖区".contentEquals(region.getText()));
        assertEquals("西湖区", region.getText().toString());
        // Picking the last level must lead to a hospital list request whose body holds 330106.
        LoggedInApp.waitFor(() -> app.backend.requests().stream().anyMatch(r -> r.path().equals("basedata/hospital/list") && r.body().contains("330106")));
        assertTrue(app.backend.requests().stream().anyMatch(r -> r.path().equals("basedata/hospital/list") && r.body().contains("330106")));
    }

    /** The view under {@code view} whose hint (its only visible text while empty) is {@code hint}, or null. */
    private static View findHint(View view, String hint) {
        // String.valueOf turns a missing hint into the text null instead of throwing, so views
        // without hints simply do not match.
        if (view instanceof TextView && hint.equals(String.valueOf(((TextView) view).getHint()))) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a plain View runs no iterations. The
        // search is depth-first, and the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
