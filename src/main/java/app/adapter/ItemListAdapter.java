/*
 * Backs a RecyclerView with an in-memory list of items, leaving view holder creation and binding
 * to subclasses. Each mutating helper changes items first and then sends a notify call, using a
 * fine-grained one where it can and notifyDataSetChanged otherwise. The attached RecyclerView is
 * held from onAttachedToRecyclerView to onDetachedFromRecyclerView so removeItemAt can check
 * scroll state and on-screen rows. Lookups use List.indexOf, so items match by equals and the
 * first match wins.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<E extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<E> {
    public List<T> items;
    public RecyclerView recyclerView;

    public ItemListAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * Copies the given list, so later changes to it do not reach the adapter; null gives an empty
     * list.
     */
    public ItemListAdapter(List<T> list) {
        this.items = new ArrayList<>();
        if (list != null) {
            this.items.addAll(list);
        }
    }

    public int indexOfItem(T item) {
        List<T> list = this.items;
        if (list != null) {
            return list.indexOf(item);
        }
        return -1;
    }

    public List<T> getDataSource() {
        return items;
    }

    /**
     * Stores the list itself with no copy and no notification; a null list makes getItemCount
     * return 0 and the helpers that check for null do nothing.
     */
    public void setDataSource(List<T> list) {
        this.items = list;
    }

    public List<T> localSource() {
        return items;
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent still supplies
     * layout params.
     */
    public View inflateView(int resId, ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(resId, viewGroup, false);
    }

    /**
     * Items not in the list are ignored, and only the first equal item is refreshed.
     */
    public void refreshItem(T item) {
        int indexOfItem = indexOfItem(item);
        if (indexOfItem >= 0) {
            super.notifyItemChanged(indexOfItem);
        }
    }

    public void refreshItemWithPayload(T item, @Nullable Object payload) {
        int indexOfItem = indexOfItem(item);
        if (indexOfItem >= 0) {
            super.notifyItemChanged(indexOfItem, payload);
        }
    }

    /**
     * Each item is looked up on its own, so an item listed twice is notified twice.
     */
    public void refreshItems(List<T> list) {
        int indexOfItem;
        if (list == null || list.size() <= 0) {
            return;
        }
        for (T t : list) {
            if ((indexOfItem = indexOfItem(t)) >= 0) {
                super.notifyItemChanged(indexOfItem);
            }
        }
    }

    public void refreshItemsWithPayload(List<T> list, @Nullable Object payload) {
        int indexOfItem;
        if (list == null || list.size() <= 0) {
            return;
        }
        for (T t : list) {
            if ((indexOfItem = indexOfItem(t)) >= 0) {
                super.notifyItemChanged(indexOfItem, payload);
            }
        }
    }

    public void removeItemAt(int position) {
        List<T> list = this.items;
        // Also covers -1 from a failed indexOf in removeItem.
        if (list == null || position >= list.size() || position < 0) {
            return;
        }
        this.items.remove(position);
        // Position 0, no attached view, a scroll in progress or a row with no view on screen get a
        // full notifyDataSetChanged; only a laid-out row below the first is animated.
        if (position == 0) {
            notifyDataSetChanged();
        } else if (this.recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            if (this.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                notifyDataSetChanged();
            } else if (layoutManager != null) {
                View itemView = layoutManager.findViewByPosition(position);
                if (itemView != null) {
                    // Animate the removal and rebind the items that moved up
                    notifyItemRemoved(position);
                    // Rebinds every row from position to the end; with 10 items left and
                    // position = 4, rows 4 to 9 get the payload.
                    notifyItemRangeChanged(position, this.items.size() - position, "AFTER.ITEM.REFRESH");
                    return;
                }
                notifyDataSetChanged();
            }
        } else {
            notifyDataSetChanged();
        }
    }

    public void removeItem(T item) {
        List<T> list = this.items;
        if (list != null) {
            removeItemAt(list.indexOf(item));
        }
    }

    /**
     * Clears the current list in place, so a list handed to setDataSource is emptied as well.
     */
    public <D extends T> void replaceItems(List<D> list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<T> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the item object, not its position, so they stay put when rows shift.
        return System.identityHashCode(getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    /**
     * Null items are rejected with -1; otherwise returns the new index, so appending to 3 items
     * returns 3.
     */
    public int addItem(T item) {
        List<T> list = this.items;
        if (list != null && item != null) {
            list.add(item);
            int indexOfItem = list.size() - 1;
            notifyItemInserted(indexOfItem);
            return indexOfItem;
        }
        return -1;
    }

    public void insertItem(int position, T item) {
        List<T> list = this.items;
        if (list != null && item != null) {
            // List.add requires position in 0 to size, for example 0 to 3 for 3 items.
            list.add(position, item);
            notifyItemInserted(position);
        }
    }

    public void addItems(List<? extends T> list) {
        List<T> items = this.items;
        if (items == null || list == null) {
            return;
        }
        // Appends in one go and then refreshes everything instead of notifying an inserted range.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        List<T> list = this.items;
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return this.items;
    }

    /**
     * Null for any position outside the list, which getItemId passes on to identityHashCode.
     */
    public T getItem(int position) {
        List<T> list = this.items;
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return this.items.get(position);
    }
}
