/*
 * Plain RecyclerView view holder that wraps an item view and adds nothing else.
 */
package com.evrodor.common.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

}
