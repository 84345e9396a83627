package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evrodor.application.EvrodorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.activity.ActivityTracker;
import app.util3.ToastUtils;

/** The app's activity stack (AppComponent) and its toasts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EvrodorApp.class)
public class BaseUiTest {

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
        assertTrue(component.isBottomActivity(first));
        assertFalse(component.isReady());

        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(1, first.added);
        assertTrue(component.isCurrentActivity(main));
        component.attach(main);
        assertTrue(component.isReady());
        assertTrue(component.hasMainActivity());

        component.unregister(first);
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, first.added);
    }

    @Test
    public void toastShowsItsText() {
        ToastUtils.showShortToast("保存成功");
        ShadowLooper.idleMainLooper();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        ToastUtils.showShortToast(null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
