/*
 * A swipeable RecyclerView view holder that records the bound item and position and tracks an
 * exposed flag. setExposed keeps selected in step with that flag before calling the onSelected or
 * onDeselected hook. onBindPayloads is an empty hook for partial rebinds.
 */
package com.evrodor.common.widget.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.evrodor.common.widget.Expandable;

import java.util.List;

public class ListItemHolder<T> extends com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder implements Expandable {
    public T item;
    public int position;
    public boolean selected;

    public ListItemHolder(ViewGroup parent, @LayoutRes int contentViewLayout) {
        // Inflates with attachToRoot false, because RecyclerView adds the item view to its parent
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(contentViewLayout, parent, false));
    }

    public ListItemHolder(View itemView){
        super(itemView);
    }

    public void bindItem(int position, T item){
        this.item = item;
        this.position = position;
    }

    public void onBindPayloads(List<Object> payloads){

    }

    @Override
    public View getSwipeableContainerView() {
        return null;
    }

    @Override
    public void setExposed(boolean state) {
        selected = state;
        if(state){
            onSelected();
        }else {
            onDeselected();
        }
    }

    public void onSelected(){

    }

    public void onDeselected(){

    }

}
