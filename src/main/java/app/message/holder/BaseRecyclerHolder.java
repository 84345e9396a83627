/*
 * Root holder type for the message rows; it only passes the item view to RecyclerView.ViewHolder.
 */
package app.message.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }
}
