/*
 * Holds the item list and a set of pre-selected positions for a TagFlowLayout. It signals the
 * layout through a single Runnable whenever the selection is replaced or notifyDataChanged is
 * called.
 */
package com.evrodor.common.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Hands a TagFlowLayout one view per item, and the positions that start out selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private Runnable dataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        // A null list counts as empty, so the layout builds no tags.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** A null set selects nothing. */
    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) {
            // The given set is copied in, so changing it later has no effect until it is passed
            // again.
            checkedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        // Returns the live set. TagFlowLayout reads it on every rebuild to pick the children that
        // start selected.
        return checkedPositions;
    }

    void setOnDataChangedListener(Runnable listener) {
        dataChangedListener = listener;
    }

    public void notifyDataChanged() {
        if (dataChangedListener != null) {
            dataChangedListener.run();
        }
    }
}
