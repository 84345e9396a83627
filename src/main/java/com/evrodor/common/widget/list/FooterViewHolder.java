/*
 * Holds a ListFooterView row and keeps a typed reference to it, so callers need not cast itemView.
 */
package com.evrodor.common.widget.list;

import androidx.recyclerview.widget.RecyclerView;

public class FooterViewHolder extends RecyclerView.ViewHolder{

    public ListFooterView footerView;

    public FooterViewHolder(ListFooterView footerView) {
        super(footerView);
        this.footerView = footerView;
    }
}
