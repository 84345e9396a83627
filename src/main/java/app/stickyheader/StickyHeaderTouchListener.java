/*
 * A GestureDetector is hooked into the RecyclerView's touch interception, so a single tap in the
 * band above the list's top padding edge calls the registered OnHeaderClickListener. The header
 * and its height come from the decoration's getHeader for the first attached child's position, so
 * the same cached view drawn on screen sizes the hit area.
 */
package app.stickyheader;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on the sticky header drawn by a SpaceItemDecoration at the top of the list: the
 * header of the first visible item, with its adapter position and header id.
 */
public class StickyHeaderTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    private final RecyclerView recyclerView;
    private final SpaceItemDecoration decoration;
    private final GestureDetector tapDetector;
    private OnHeaderClickListener listener;

    public StickyHeaderTouchListener(final RecyclerView recyclerView, final SpaceItemDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        this.tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return dispatchHeaderClick(e);
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    boolean dispatchHeaderClick(MotionEvent e) {
        // Without a listener every tap passes through to the list unchanged.
        if (listener == null || decoration == null || recyclerView.getChildCount() == 0) {
            return false;
        }
        int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (position == RecyclerView.NO_POSITION || !(adapter instanceof StickyHeaderHandler)) {
            return false;
        }
        long headerId = ((StickyHeaderHandler<?>) adapter).getHeaderId(position);
        // A negative id means the item has no header, so the tap is not taken.
        if (headerId < 0) {
            return false;
        }
        View header = decoration.getHeader(recyclerView, position);
        // Only the vertical position is checked. Example: top padding 8 and a 48 px header accept
        // taps with y up to 56; lower taps go to the items.
        if (e.getY() > recyclerView.getPaddingTop() + header.getHeight()) {
            return false;
        }
        listener.onHeaderClick(header, position, headerId);
        recyclerView.playSoundEffect(android.view.SoundEffectConstants.CLICK);
        // The event is also handed to the header view's own onTouchEvent after the listener runs.
        header.onTouchEvent(e);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // A true result from onSingleTapUp makes the RecyclerView intercept that up event, so the
        // item under the header does not receive it.
        return tapDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
