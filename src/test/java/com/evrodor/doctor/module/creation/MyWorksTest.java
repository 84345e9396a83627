package com.evrodor.doctor.module.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.doctor.R;
import com.evrodor.doctor.module.creation.ui.activity.CreationHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import run.LoggedInApp;

/** J42 my works: the doctor's courses listed from the server; delete and withdraw-audit are posted. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(10001);

    private void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private String body(String path) {
        return app.backend.requests().stream().filter(r -> r.path().equals(path)).map(r -> r.body()).findFirst().orElse(null);
    }

    @Test
    public void worksAreListedDeletedAndWithdrawn() throws Exception {
        CreationHomeActivity activity = Robolectric.buildActivity(CreationHomeActivity.class).setup().get();
        runFor(2000);

        RecyclerView list = activity.findViewById(R.id.lazy_list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("新手爸妈课", ((TextView) first.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("疫苗小课堂", ((TextView) second.findViewById(R.id.title_tv)).getText().toString());

        first.findViewById(R.id.delete_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.but_layout)).getChildAt(1);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick(); // OK (delete)
        second.findViewById(R.id.publish_btn).performClick();
        runFor(1500);

        assertTrue(body("hm/app/personalCourse/delete"), body("hm/app/personalCourse/delete").contains("11"));
        assertTrue(body("hm/app/personalCourse/quashContentAudit"), body("hm/app/personalCourse/quashContentAudit").contains("12"));
    }
}
