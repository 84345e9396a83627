/*
 * Base for the leaf views that TackerRootView exposes and hides. Every setExposed call stores the
 * flag and invokes onExpose or onHide, even when the value has not changed. On attach the view
 * finds its nearest TackerRootView ancestor and asks it to schedule an exposure pass, so views
 * added after the last pass are still reached.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TrackerView extends FrameLayout implements Expandable {

    public boolean exposed;

    public TrackerView(@NonNull Context context) {
        super(context, null);
    }

    public TrackerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onInit() {
    }

    @Override
    public void setExposed(boolean exposed) {
        this.exposed = exposed;
        if (exposed) {
            onExpose();
        } else {
            onHide();
        }
    }

    public void onHide() {}

    public void onExpose() {}

    /**
     * Walks up the parent chain and returns the nearest TackerRootView, or null once the chain
     * ends.
     */
    private TackerRootView findRootView(ViewParent parent) {
        if (parent != null) {
            if (parent instanceof TackerRootView) {
                return (TackerRootView) parent;
            } else {
                return findRootView(parent.getParent());
            }
        }
        return null;
    }

    @Override
    public boolean isAttachedToWindow() {
        return super.isAttachedToWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TackerRootView rootView = findRootView(getParent());
        if (rootView != null) {
            // The root coalesces these requests, so many views attaching at once lead to a single
            // pass.
            rootView.scheduleExposure();
        }
    }
}
