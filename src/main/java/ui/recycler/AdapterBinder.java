/*
 * Base for item binders tied to one RecyclerView adapter that is fixed at construction. Subclasses
 * fill a view holder from an item, an int p and a selected flag.
 */
package ui.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterBinder<T extends RecyclerView.Adapter, V extends BaseViewHolder, K> {

    public final T adapter;

    public AdapterBinder(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    public abstract void bindItem(V holder, K item, int p, boolean selected);
}
