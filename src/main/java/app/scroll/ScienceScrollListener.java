/*
 * Adapts the parallax scroll view's listener to static handlers: scroll-state changes go to
 * PPTPagerAdapter with this listener as the first argument, and position changes go to
 * ScienceContentFragment with the fragment given at construction.
 */
package app.scroll;

import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.PPTPagerAdapter;
import com.evrodor.doctor.module.library.ui.ScienceContentFragment;

public final class ScienceScrollListener implements ParallaxScrollView.OnScrollListener {

    public final ScienceContentFragment fragment;

    public ScienceScrollListener(ScienceContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(ParallaxScrollView view, int scrollState) {
        PPTPagerAdapter.onScrollStateChanged(this, view, scrollState);
    }

    @Override
    public final void onScrolled(ParallaxScrollView view, int x, int y, int oldY) {
        ScienceContentFragment.onContentScrolled(this.fragment, view, x, y, oldY);
    }
}
