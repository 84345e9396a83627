package com.evrodor.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells an ExposureAdapter whether one of its rows is on screen.
 */
public final class ItemVisibilityHelper {

    private ItemVisibilityHelper() {
    }

    /**
     * Passes the row's exposure on to the adapter, at the row's adapter position.
     */
    public static void updateExposure(ExposureAdapter adapter, RecyclerView.ViewHolder holder, boolean exposed) {
        adapter.setItemExposed(holder, holder.getBindingAdapterPosition(), exposed);
    }

    /**
     * A row is exposed while it is shown and part of it is on screen; with full, all of its height.
     */
    public static void checkExposure(ExposureAdapter adapter, RecyclerView.ViewHolder holder, boolean full) {
        View view = holder.itemView;
        Rect visible = new Rect();
        boolean exposed = view.isShown() && view.getGlobalVisibleRect(visible)
                && (!full || visible.height() >= view.getHeight());
        updateExposure(adapter, holder, exposed);
    }
}
