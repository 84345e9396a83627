/*
 * Forwards sticky-header requests from a LazyListView.AdapterWrapper to the lazy adapter it wraps,
 * but only when that adapter implements StickyHeaderHandler. Otherwise getItemIdAt returns -1,
 * bindItem does nothing and createItemHolder returns null.
 */
package com.evrodor.common.widget.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.stickyheader.StickyHeaderHandler;

public class LazyListItemBridge {

    public static long getItemIdAt(LazyListView.AdapterWrapper adapter, int position) {
        BaseLazyListAdapter target = adapter.adapter;
        if (target instanceof StickyHeaderHandler) {
            return ((StickyHeaderHandler) target).getHeaderId(position);
        } else {
            return -1L;
        }
    }

    public static void bindItem(LazyListView.AdapterWrapper adapter, RecyclerView.ViewHolder holder, int position) {
        BaseLazyListAdapter target = adapter.adapter;
        if (target instanceof StickyHeaderHandler) {
            ((StickyHeaderHandler) target).onBindHeaderViewHolder(holder, position);
        }
    }

    public static RecyclerView.ViewHolder createItemHolder(LazyListView.AdapterWrapper adapter, ViewGroup parent, long itemType) {
        BaseLazyListAdapter target = adapter.adapter;
        if (target instanceof StickyHeaderHandler) {
            return ((StickyHeaderHandler) target).onCreateHeaderViewHolder(parent, itemType);
        } else {
            return null;
        }
    }

}
