/*
 * Opens MainActivity for a logged-in user and waits until the skin pack has coloured the first
 * tab's label. It then checks that tab's checked and unchecked colours. It also checks that the
 * second tab, which the pack has no item for, keeps its colour.
 */
package com.evrodor.common.skin;

import static org.junit.Assert.assertEquals;

import com.evrodor.common.widget.LottieButton;
import com.evrodor.doctor.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.LoggedInApp;

/**
 * J11 remote skin packs: the stand-in's current pack (basedata/app/getSkinInfo, files/skin-1.zip) is downloaded,
 * checked, unpacked and colours the tab bar.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinTest {

    @Rule
    public LoggedInApp app = new LoggedInApp(7);

    @Test
    public void skinPackColoursTheTabBar() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LottieButton home = (LottieButton) main.tabGroup.getChildAt(0);
        LottieButton second = (LottieButton) main.tabGroup.getChildAt(1);
        // Read before the pack arrives, so the comparison at the end shows the pack left this tab
        // unchanged.
        int before = second.textView.getCurrentTextColor();
        // Polls until the first tab's text takes the checked colour, which is only reached after
        // the pack has been downloaded and applied.
        LoggedInApp.waitFor(() -> home.textView.getCurrentTextColor() == 0xFFD9480F);

        assertEquals(0xFFD9480F, home.textView.getCurrentTextColor());
        // Unchecking switches the label to the pack's unchecked colour.
        home.updateChecked(false, false);
        assertEquals(0xFF8C6A5A, home.textView.getCurrentTextColor());
        assertEquals(before, second.textView.getCurrentTextColor()); // no item for its key
    }
}
