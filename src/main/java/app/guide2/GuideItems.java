/*
 * Gives a static hook for updating guide items, but its body does nothing with the listener, the
 * type or the list.
 */
package app.guide2;

import com.evrodor.doctor.module.main.guide.GuideView;

import java.util.List;

public final class GuideItems {

    public static void updateGuideItems(GuideView.OnGuideListener listener, int type, List guideItems) {
        // No guide items are added.
    }
}
