package com.evrodor.doctor.module.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrodor.application.PageLifecycleTimer;

/**
 * Base fragment of all pages: it inflates getLayoutId() into a root frame once, hands the content
 * view to onContentViewCreated, and times how long the page is active.
 */
public abstract class BaseFragment extends Fragment {

    public final PageLifecycleTimer pageTimer = new PageLifecycleTimer();
    public FrameLayout rootLayout;
    /** The inflated page layout (the root frame when there is none). */
    public View rootView;

    public BaseFragment() {
        getLifecycle().addObserver(pageTimer);
    }

    /** The layout of the page; 0 leaves the root frame empty. */
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment shown again (tabs switch by replace) keeps the content view it made first.
        if (rootLayout != null) {
            return rootLayout;
        }
        rootLayout = new FrameLayout(inflater.getContext());
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            inflater.inflate(layoutId, rootLayout, true);
        }
        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once per fragment: per-instance work (EventBus, observers) lives in onContentViewCreated.
        if (rootView == null) {
            rootView = rootLayout.getChildCount() > 0 ? rootLayout.getChildAt(0) : rootLayout;
            onContentViewCreated(rootView);
        }
    }

    public void onContentViewCreated(View contentView) {
        initView(contentView);
    }

    public void initView(View contentView) {
    }

    /** Loads the page's data again; pages that load any override it. */
    public void loadData() {
    }

    /**
     * Merges new arguments into the current ones (a fragment reused by name gets them here).
     */
    public void updateArguments(Bundle args) {
        Bundle current = getArguments();
        if (current == null) {
            setArguments(args);
        } else if (args != null) {
            current.putAll(args);
        }
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** Read once, when the page ends (after its timer has stopped), so the whole time shown counts. */
    public long getPageDuration() {
        return pageTimer.getElapsedTime();
    }

    public PageLifecycleTimer getTrackExtra() {
        return pageTimer;
    }

    public String getUmengPageName() {
        return getClass().getSimpleName();
    }

    public boolean isFragmentVisible() {
        return isResumed() && isVisible() && getUserVisibleHint();
    }

    /** The page ends: subclasses report it. */
    public void onStatPageEnd() {
    }

    /** Sends what the page collected for analytics. */
    public void releaseStatPage() {
    }

    @Override
    public void onDestroy() {
        onStatPageEnd();
        releaseStatPage();
        super.onDestroy();
    }
}
