package app.swipe;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;

/**
 * A list adapter whose rows swipe open a menu. The swipe manager of the list calls the library
 * methods, which hand on to the menu methods the adapters implement.
 */
public interface SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends SwipeableItemAdapter<VH> {

    /** The action that runs once a swipe of the row at position ends with result. */
    SwipeResultAction createSwipeMenu(VH holder, int position, int result);

    /** The swipe reaction type for a touch at (xAxis, yAxis). */
    int getSwipeMenuType(VH holder, int position, int xAxis, int yAxis);

    /** Called when the row starts to swipe with the given background type. */
    void onSwipeMenuCreated(VH holder, int position, int menuType);

    @Override
    default int onGetSwipeReactionType(VH holder, int position, int x, int y) {
        return getSwipeMenuType(holder, position, x, y);
    }

    @Override
    default void onSwipeItemStarted(VH holder, int position) {
    }

    @Override
    default void onSetSwipeBackground(VH holder, int position, int type) {
        onSwipeMenuCreated(holder, position, type);
    }

    @Override
    default SwipeResultAction onSwipeItem(VH holder, int position, int result) {
        return createSwipeMenu(holder, position, result);
    }
}
