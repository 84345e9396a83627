/*
 * Holds a list of label items for a label container and notifies one registered listener whenever
 * the list is replaced; subclasses supply createView to build the view for each item.
 */
package com.evrodor.doctor.module.parent.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLabelAdapter<T> {

    public DataChangeListener listener;

    public final List<T> items = new ArrayList<>();


    public abstract View createView(ViewGroup container, int position, T item);

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    public void setListener(DataChangeListener listener) {
        this.listener = listener;
    }

    public void setItems(List<T> items) {
        // The list is cleared first, so passing null empties it, and the listener is notified in
        // either case.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataChanged();
    }

    public interface DataChangeListener {
        void onDataChanged();
    }
}
