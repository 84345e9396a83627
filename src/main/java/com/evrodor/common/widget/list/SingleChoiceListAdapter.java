/*
 * Single-choice adapter for the PtrLazyListAdapter base, with the same swipe-driven selection
 * flow. A swipe asks the SingleSelector for a pending action, and performing that action calls
 * onDeselect, which toggles the stored position and refreshes all rows. Swipe reaction type is 0,
 * no swipe background is drawn and no header holder is created.
 */
package com.evrodor.common.widget.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;

public abstract class SingleChoiceListAdapter<E extends RecyclerView.ViewHolder, T> extends PtrLazyListAdapter<RecyclerView.ViewHolder,
        Object, E, T> implements SwipeableItemAdapter<E>, SingleSelector.SelectionCallback {

    /**
     * The single source of the selected position for isSelected and onDeselect.
     */
    public SingleSelector singleSelector;

    public SingleChoiceListAdapter() {
        this.singleSelector = new SingleSelector();
    }

    @Override
    public boolean isSelected(int position) {
        return singleSelector.isSelected(position);
    }

    @Override
    public SwipeResultAction onSwipeItem(E holder, int position, int viewType) {
        return singleSelector.createSelectAction(this, holder, position, viewType);
    }

    @Override
    public boolean isStateNotifiable() {
        return false;
    }

    @Override
    public void onDeselect(int position) {
        // Toggling means the same row swiped twice ends unselected. Example: with 2 selected,
        // onDeselect(2) leaves -1, and notifyDataSetChanged redraws row 2 without its mark.
        singleSelector.toggleSelection(position);
        notifyDataSetChanged();
    }

    @Override
    public int onGetSwipeReactionType(E holder, int position, int viewType, int orientation) {
        return 0;
    }

    @Override
    public void onSetSwipeBackground(E holder, int position, int viewType) {

    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void bindHeaderView(RecyclerView.ViewHolder holder, Object data) {

    }
}
