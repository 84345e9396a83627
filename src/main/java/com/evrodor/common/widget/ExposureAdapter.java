package com.evrodor.common.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows a TackerRootView tells when they come on screen or leave it. Items are
 * numbered from 0 after the header.
 */
public interface ExposureAdapter {

    void setItemExposed(RecyclerView.ViewHolder viewHolder, int position, boolean exposed);

    void setHeaderExposed(RecyclerView.ViewHolder viewHolder, boolean exposed);

    void setFooterExposed(RecyclerView.ViewHolder viewHolder, boolean exposed);
}
