package com.evrodor.common.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows a TackerRootView tells when they come on screen or leave it. Items are
 * numbered from 0 after the header.
 */
public interface ExposureAdapter {

    void setItemExposed(RecyclerView.ViewHolder viewHolder, int position, boolean exposed);

    default void setHeaderExposed(RecyclerView.ViewHolder viewHolder, boolean exposed) {
    }

    default void setFooterExposed(RecyclerView.ViewHolder viewHolder, boolean exposed) {
    }

    /**
     * Sets a row's exposure directly; see ItemVisibilityHelper.
     */
    default void updateExposure(RecyclerView.ViewHolder itemHolder, boolean full) {
        ItemVisibilityHelper.updateExposure(this, itemHolder, full);
    }

    /**
     * Measures whether a row is on screen (wholly, with full) and sets its exposure.
     */
    default void checkExposure(RecyclerView.ViewHolder itemHolder, boolean full) {
        ItemVisibilityHelper.checkExposure(this, itemHolder, full);
    }
}
