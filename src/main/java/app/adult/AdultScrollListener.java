/*
 * Forwards each scroll event from a ParallaxScrollView to the static
 * AdultFragment.onParallaxScroll, passing the fragment it was built with as the first argument.
 */
package app.adult;

import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.doctor.module.main.module.adult.ui.AdultFragment;

public final class AdultScrollListener implements ParallaxScrollView.OnScrollListener{
    public final AdultFragment adultFragment;

    public AdultScrollListener(AdultFragment adultFragment) {
        this.adultFragment = adultFragment;
    }

    @Override
    public final void onScrolled(ParallaxScrollView view, int x, int y, int oldY) {
        AdultFragment.onParallaxScroll(adultFragment, view, x, y, oldY);
    }
}
