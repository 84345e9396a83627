/*
 * Scroll listener for a ParallaxScrollView on the GrowEquityActivity screen. State changes go to
 * the shared ParallaxScrollListenerDefaults handling. Each scroll offset, with its edge, change
 * and maximum, is passed to the activity's static onParallaxScrollBridge.
 */
package app.user;

import com.evrodor.common.widget.ParallaxScrollListenerDefaults;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.doctor.module.user.ui.GrowEquityActivity;

public final class GrowEquityScrollListener implements ParallaxScrollView.OnScrollListener {
    public final GrowEquityActivity activity;

    public GrowEquityScrollListener(GrowEquityActivity activity) {
        this.activity = activity;
    }

    @Override public void onScrollStateChanged(ParallaxScrollView parent, int state) {
        ParallaxScrollListenerDefaults.onScrollStateChanged(this, parent, state);
    }

    @Override
    public final void onScrolled(ParallaxScrollView parent, int edge, int edge_diff, int max) {
        GrowEquityActivity.onParallaxScrollBridge(activity, parent, edge, edge_diff, max);
    }
}
