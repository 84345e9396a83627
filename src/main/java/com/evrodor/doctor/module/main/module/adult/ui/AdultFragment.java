/*
 * Binds the adult tab's layout and links its parallax scroll to the title header. It sets the
 * empty view's message and handles pull-to-refresh, which ends at once. The static
 * onParallaxScroll forwards scroll offsets to the animated title. It reads the fragment's binding,
 * so it only works after onContentViewCreated has run.
 */
package com.evrodor.doctor.module.main.module.adult.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrodor.common.widget.ParallaxScrollView;
import com.evrodor.common.widget.ptr.PtrFrameLayout;
import com.evrodor.doctor.R;

import app.adult.AdultScrollListener;
import app.binding.FragmentAdultBinding;
import app.share.StatisticsFragment;
import ptr.handler.PtrHandler;

/**
 * 成人tab: the title header shrinks as the content scrolls up. No service of the app serves adult
 * modules, so the content area shows its empty state.
 */
@Route(path = "/main/fragment/adult")
public class AdultFragment extends StatisticsFragment implements PtrHandler {

    public FragmentAdultBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adult;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        binding = FragmentAdultBinding.bind(contentView);
        binding.parallaxScrollView.addOnScrollListener(new AdultScrollListener(this));
        binding.adultPtr.setPtrHandler(this);
        binding.emptyView.setEmptyStatus(R.string.adult_service_empty);
    }

    /**
     * Static, with the fragment passed in, so a listener holding only the fragment can reach its
     * title view.
     */
    public static void onParallaxScroll(AdultFragment fragment, ParallaxScrollView view, int scrollY, int scrollRange, int maxOverScrollY) {
        fragment.binding.animateTitle.onScrolled(view, scrollY, scrollRange, maxOverScrollY);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull only starts at the very top; for example, scrollY 40 returns false.
        return binding.parallaxScrollView.getScrollY() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Nothing is fetched, so the header is closed straight away; without this call the spinner
        // would stay open.
        frame.refreshComplete();
    }
}
