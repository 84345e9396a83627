/*
 * Holds the list's top header row, which shows only its inflated layout because the adapter binds
 * nothing into it.
 */
package app.nextplan.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 逾期列表的Header
 */
public class OverdueHeaderViewHolder extends RecyclerView.ViewHolder {


    public OverdueHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
