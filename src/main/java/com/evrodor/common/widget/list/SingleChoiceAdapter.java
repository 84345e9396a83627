/*
 * Abstract single-choice adapter that changes its selection through swipe callbacks. onSwipeItem
 * asks its SingleSelector for a result action. When the swipe library performs that action, it
 * calls back onDeselect, which toggles the stored position and redraws every row. It reports swipe
 * reaction type 0, draws no swipe background and creates no header holder.
 */
package com.evrodor.common.widget.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;

public abstract class SingleChoiceAdapter<E extends RecyclerView.ViewHolder, T> extends BaseLazyListAdapter<RecyclerView.ViewHolder,
        Object, E, T> implements SwipeableItemAdapter<E>, SingleSelector.SelectionCallback {

    /**
     * Holds the one selected position; isSelected and onDeselect both go through it.
     */
    public SingleSelector singleSelector;

    public SingleChoiceAdapter() {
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
        singleSelector.toggleSelection(position);
        // A full refresh is used because both the old and the new selected row can change their
        // look. Example: with 3 selected, onDeselect(5) sets 5, so rows 3 and 5 both redraw.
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
