/*
 * The same header-less setup as NoHeaderLazyListAdapter, built on PtrLazyListAdapter so
 * pull-to-refresh stays available; subclasses such as ModularListAdapter may override
 * isStateNotifiable.
 */
package com.evrodor.common.widget.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

//上刷新，下加载
public abstract class NoHeaderPtrListAdapter<E extends RecyclerView.ViewHolder, T> extends PtrLazyListAdapter<RecyclerView.ViewHolder, Object, E, T> {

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
