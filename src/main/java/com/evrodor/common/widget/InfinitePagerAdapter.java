/*
 * Wraps a PagerAdapter so a ViewPager sees one extra page before and one after the real ones, and
 * maps each virtual position back to a real index before forwarding to the delegate. With more
 * than one real page, virtual position 0 shows the real last page and the final position shows the
 * real first page. Pages at the real-first and real-last virtual slots can be parked on destroy
 * and reattached on instantiate without going back through the delegate.
 */
package com.evrodor.common.widget;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class InfinitePagerAdapter extends PagerAdapter {

    public final PagerAdapter delegate;
    /**
     * Keyed by virtual position; holds pages removed from their container but not destroyed in the
     * delegate, and is only filled while cacheEnabled is set.
     */
    public SparseArray<CachedItem> cachedItems = new SparseArray<>();

    /**
     * Real count as of construction or the last notifyDataSetChanged; destroyItem wraps with it so
     * positions issued before a data change resolve against the old size.
     */
    public int cachedCount = 0;

    public static class CachedItem {

        public ViewGroup container;
        public int position;
        public Object object;

        public CachedItem(ViewGroup container, int position, Object object) {
            this.container = container;
            this.position = position;
            this.object = object;
        }
    }

    public InfinitePagerAdapter(PagerAdapter delegate) {
        this.delegate = delegate;
        if (delegate != null) {
            cachedCount = delegate.getCount();
        }
    }

    public PagerAdapter getDelegate() {
        return delegate;
    }

    public int getRealCount() {
        return delegate.getCount();
    }

    public final int getStartOffset() {
        return 1;
    }

    public final int computeLastIndex(boolean fromCache) {
        // With 3 real pages this gives 1 + (3 - 1) = 3, the virtual index of the real last page,
        // while its mirror sits at 4.
        return getStartOffset() + ((fromCache ? cachedCount : getRealCount()) - 1);
    }

    public final int getLastIndex() {
        return computeLastIndex(false);
    }

    public int toRealPosition(int position) {
        return wrapPosition(position, false);
    }

    public int toVirtualPosition(int realPosition) {
        return realPosition + getStartOffset();
    }

    public int wrapPosition(int position, boolean fromCache) {
        int count = fromCache ? cachedCount : getRealCount();

        if (count == 0) {
            return 0;
        }

        // the first and last virtual pages mirror the real last and first pages
        int wrappedPosition = (position - getStartOffset()) % count;
        // Java's % keeps the dividend's sign, so with 3 real pages position 0 gives -1 and is
        // lifted to 2, while position 4 gives 3 % 3 = 0.
        if (wrappedPosition < 0) {
            wrappedPosition += count;
        }
        return wrappedPosition;
    }

    public boolean cacheEnabled;

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int startOffset = getStartOffset();
        int lastIndex = computeLastIndex(true);
        int realPosition = wrapPosition(position, true);
        // Pages at virtual 1 and the cached last index skip the delegate: their object is only
        // detached from the container, and kept for reuse when caching is on.
        if (position == startOffset || position == lastIndex) {
            if (cacheEnabled) {
                cachedItems.put(position, new CachedItem(container, realPosition, object));
            }
            if (object instanceof View) {
                container.removeView((View) object);
            }
        } else {
            delegate.destroyItem(container, realPosition, object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        delegate.finishUpdate(container);
    }

    @Override
    public int getCount() {
        // With zero or one real page no mirror pages are added, so the pager does not wrap.
        return delegate.getCount() <= 1 ? delegate.getCount() : delegate.getCount() + 2;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return delegate.getItemPosition(object);
    }

    @Override
    public float getPageWidth(int position) {
        int key = toRealPosition(position);
        return delegate.getPageWidth(key);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int key = toRealPosition(position);
        if (cacheEnabled) {
            // Entries are keyed by virtual position, so only the same slot reuses a parked page;
            // removing the entry means it is handed out once.
            CachedItem cachedItem = cachedItems.get(position);
            if (cachedItem != null) {
                cachedItems.remove(position);
                Object object = cachedItem.object;
                if (object instanceof View) {
                    container.addView((View) object);
                }
                return object;
            }
        }
        return delegate.instantiateItem(container, key);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return delegate.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        // Cleared before notifying so stale pages are not reattached, and again after because the
        // pager may destroy pages during notification and re-cache them; cachedCount is refreshed
        // last so those destroys still wrap with the old count.
        cachedItems.clear();
        super.notifyDataSetChanged();
        cachedItems.clear();
        cachedCount = getRealCount();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        delegate.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        int key = toRealPosition(position);
        delegate.setPrimaryItem(container, key, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        delegate.startUpdate(container);
    }
}
