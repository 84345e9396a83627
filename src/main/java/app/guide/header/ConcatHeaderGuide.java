/*
 * Finds the on-screen item view that a guide highlight should point at, inside a RecyclerView
 * driven by a ConcatAdapter. The adapter position is chosen from the header type and the header
 * adapter's contents. The anchor is looked up for the base constructor and again before each rect
 * update, since holders are recycled as the list scrolls.
 */
package app.guide.header;

import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.MessageHeaderAdapter;

import com.evrodor.doctor.module.main.guide.GuideItem;
import com.evrodor.doctor.module.main.guide.GuideView;

public class ConcatHeaderGuide extends GuideItem<View> {
    public RecyclerView recyclerView;
    public ConcatAdapter concatAdapter;
    public int headerType;

    public ConcatHeaderGuide(RecyclerView recyclerView, ConcatAdapter concatAdapter, int type) {
        super(findAnchorView(recyclerView, concatAdapter, type));
        this.recyclerView = recyclerView;
        this.concatAdapter = concatAdapter;
        this.headerType = type;
    }

    /**
     * Only the last MessageHeaderAdapter in the concat list supplies the index and item count;
     * with none present they stay -1 and 0.
     */
    public static View findAnchorView(RecyclerView recyclerView, ConcatAdapter concatAdapter, int headerType) {
        if (concatAdapter != null) {
            int baseIndex = -1;
            int itemCount = 0;
            for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter : concatAdapter.getAdapters()) {
                if (adapter instanceof MessageHeaderAdapter) {
                    baseIndex = ((MessageHeaderAdapter) adapter).indexOfType(headerType);
                    itemCount = adapter.getItemCount();
                }
            }
            int position;
            // With a header adapter of 3 items, type 4 gives position 4 and type -1 gives 3; an
            // unknown type gives -1, which finds no holder.
            if (headerType == 2) {
                position = baseIndex;
            } else if (headerType == 4) {
                position = itemCount + 1;
            } else if (headerType == -1) {
                position = itemCount;
            } else {
                position = -1;
            }
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                return holder.itemView;
            }
        }
        // A new unattached View is returned when the position is not laid out or the adapter is
        // null, so callers always get a non-null target.
        return new View(recyclerView.getContext());
    }

    @Override
    public void updateRect(GuideView guideView) {
        // Resolved before the base class reads targetView, because the holder found earlier may
        // have been recycled or scrolled away.
        this.targetView = findAnchorView(this.recyclerView, concatAdapter, headerType);
        super.updateRect(guideView);
    }

    @Override
    public void computeRect(GuideView parent) {
        this.targetView = findAnchorView(this.recyclerView, concatAdapter, headerType);
        super.computeRect(parent);
    }
}
