package app.stickyheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items are grouped under sticky headers. Items with the same header id share one
 * header; a negative id means the item has none.
 */
public interface StickyHeaderHandler<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent, long headerId);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
