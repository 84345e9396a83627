/*
 * Checks how activities that register through EventCenter receive EventBus events. They must
 * receive events only while alive, and only once per event even when a subclass also registers
 * itself with the default EventBus. PageActivity counts its AppEvent deliveries.
 * SelfRegisteringActivity adds its own register call in onCreate and an unregister call in
 * onDestroy on top of that.
 */
package app.event;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.evrodor.application.EvrodorApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import event.AppEvent;

/** Pages get their EventBus registration from EventCenter, as BaseActivity.registerEventBus asks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EvrodorApp.class)
public class EventCenterTest {

    public static class PageActivity extends ComponentActivity {
        /**
         * Number of AppEvent deliveries; the tests read it to detect missed or duplicated
         * dispatch.
         */
        int received;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Registration happens in onCreate, so setup() is enough for the test's posts to reach
            // the page.
            EventCenter.getInstance().register(this);
        }

        @Subscribe
        public void onEvent(AppEvent event) {
            received++;
        }
    }

    /** Registers itself after the base class asked EventCenter, as several screens do. */
    public static class SelfRegisteringActivity extends PageActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // If this call added a second subscription, each post would count twice; the test
            // below expects exactly one delivery.
            EventBus.getDefault().register(this);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void pageReceivesEventsWhileAliveOnly() {
        ActivityController<PageActivity> controller = Robolectric.buildActivity(PageActivity.class).setup();
        PageActivity page = controller.get();
        EventBus.getDefault().post(new AppEvent(8004));
        // A plain @Subscribe method is delivered on the posting thread, so the count has already
        // changed when post returns.
        assertEquals(1, page.received);

        // Destroying the activity must end its registration: the second post leaves the count at
        // 1.
        controller.destroy();
        EventBus.getDefault().post(new AppEvent(8004));
        assertEquals(1, page.received);
    }

    @Test
    public void selfRegisteringPageIsRegisteredOnce() {
        ActivityController<SelfRegisteringActivity> controller =
                Robolectric.buildActivity(SelfRegisteringActivity.class).setup();
        EventBus.getDefault().post(new AppEvent(1));
        assertEquals(1, controller.get().received);
        // Destroying runs the unregister, so the subscriber does not stay on the shared default
        // bus after this test.
        controller.destroy();
    }
}
