/*
 * Robolectric checks of the app's base UI: AppComponent's activity stack and main activity,
 * ToastUtils with text and null, and the layout of a screen with a title bar. The first two run
 * under EvrodorApp; the last switches to TestApp and lays the window out at 720x1280 by hand so
 * positions are real.
 */
package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evrodor.application.EvrodorApp;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.cynelin.ui.activity.NextPlanOverdueNoticeSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.activity.ActivityTracker;
import app.util3.ToastUtils;
import run.TestApp;

/** The app's activity stack (AppComponent), its toasts and the action bar of its base screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EvrodorApp.class)
public class BaseUiTest {

    /**
     * Counts onActivityAdded calls, so the test sees whether a registered listener is told of
     * later activities.
     */
    public static class ListeningActivity extends Activity implements ActivityTracker.Listener {
        int added;

        @Override
        public void onActivityAdded() {
            added++;
        }

        @Override
        public void onActivityRemoved() {
        }
    }

    @Test
    public void stackTracksActivitiesAndTheMainOne() {
        AppComponent component = EvrodorApp.getInstance().getServiceHolder();
        ListeningActivity first = Robolectric.buildActivity(ListeningActivity.class).setup().get();
        component.register(first);
        // With only first registered it is the bottom of the stack, and the component is not ready
        // until a main activity is attached.
        assertTrue(component.isBottomActivity(first));
        assertFalse(component.isReady());

        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // Setting up another activity alone notifies first once and makes that activity current,
        // so the component picks up new activities by itself.
        assertEquals(1, first.added);
        assertTrue(component.isCurrentActivity(main));
        component.attach(main);
        assertTrue(component.isReady());
        assertTrue(component.hasMainActivity());

        // Once unregistered, first hears of no further activity and added stays 1.
        component.unregister(first);
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, first.added);
    }

    @Test
    public void toastShowsItsText() {
        ToastUtils.showShortToast("保存成功");
        ShadowLooper.idleMainLooper();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A null text shows no new toast, so the latest stays the earlier one.
        ToastUtils.showShortToast(null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(application = TestApp.class)
    public void actionBarScreenShowsItsTitleBarAboveTheContent() {
        Activity screen = Robolectric.buildActivity(NextPlanOverdueNoticeSuccessActivity.class).setup().get();
        View decor = screen.getWindow().getDecorView();
        // Measure and layout by hand at 720x1280, so heights and window positions are non-zero.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);

        TextView title = screen.findViewById(R.id.tp_title);
        assertEquals(screen.getString(R.string.next_plan_overdue_remind), title.getText().toString());
        int[] bar = new int[2];
        int[] content = new int[2];
        screen.findViewById(R.id.top_bar).getLocationInWindow(bar);
        screen.findViewById(R.id.records_btn).getLocationInWindow(content);
        assertTrue(title.getHeight() > 0);
        // The bar's bottom edge must sit at or above the content's top, so the two never overlap.
        assertTrue("bar at " + bar[1] + ", content at " + content[1],
                bar[1] + screen.findViewById(R.id.top_bar).getHeight() <= content[1]);
    }
}
