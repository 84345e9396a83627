/*
 * Opens the main screen as the logged-in user set up by the LoggedInApp rule, switches to the 成人
 * tab, and checks that the adult fragment shows its title and empty message.
 */
package com.evrodor.doctor.module.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evrodor.common.widget.LottieButton;
import com.evrodor.doctor.module.main.module.adult.ui.AdultFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import run.LoggedInApp;

/** J18: the 成人 tab shows the adult fragment with its title and empty state. */
@RunWith(RobolectricTestRunner.class)
public class AdultTabTest {

    /**
     * Provides the session and backend for user 7 to every test in this class.
     */
    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void adultTabShowsTitleAndEmptyState() throws Exception {
        run.RunApp.bindPlayService(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoggedInApp.settle(1000);
        View tab = LoggedInApp.findText(main.getWindow().getDecorView(), "成人");
        // The found label sits inside the tab, so the walk climbs to the enclosing LottieButton,
        // which is the view that takes the click.
        while (!(tab instanceof LottieButton)) {
            tab = (View) tab.getParent();
        }
        assertTrue(tab.isShown());
        tab.performClick();
        LoggedInApp.settle(500);
        // Looked up by the tag MainActivity gives this tab; isVisible is true only once the
        // fragment is added and not hidden.
        AdultFragment adult = (AdultFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_ADULT);
        assertTrue(adult.isVisible());
        assertNotNull(LoggedInApp.findText(adult.requireView(), "成人接种"));
        assertNotNull(LoggedInApp.findText(adult.requireView(), "暂无成人接种服务"));
    }
}
