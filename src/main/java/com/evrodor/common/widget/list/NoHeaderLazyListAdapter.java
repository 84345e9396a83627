/*
 * Header-less lazy adapter base: the header type is Object, no header holder is created, header
 * binding does nothing, and isStateNotifiable returns false.
 */
package com.evrodor.common.widget.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class NoHeaderLazyListAdapter<E extends RecyclerView.ViewHolder, T> extends BaseLazyListAdapter<RecyclerView.ViewHolder, Object, E, T> {
    @Override
    public boolean isStateNotifiable() {
        return false;
    }

    @Override
    public void bindHeaderView(RecyclerView.ViewHolder holder, Object o) {

    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return null;
    }
}
