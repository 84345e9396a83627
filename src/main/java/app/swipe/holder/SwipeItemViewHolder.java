package app.swipe.holder;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

/**
 * A row that slides sideways by the view that getSwipeItemView returns. Offsets are fractions of
 * the row width, negative to the left.
 */
public abstract class SwipeItemViewHolder extends AbstractSwipeableItemViewHolder {

    public SwipeItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract View getSwipeItemView();

    @Override
    public View getSwipeableContainerView() {
        return getSwipeItemView();
    }

    /** How far the row may be swiped to the left. */
    public void setSwipeLeftOffset(float offset) {
        setMaxLeftSwipeAmount(offset);
    }

    /** Where the row currently stands. */
    public void setSwipeOffset(float offset) {
        setSwipeItemHorizontalSlideAmount(offset);
    }
}
