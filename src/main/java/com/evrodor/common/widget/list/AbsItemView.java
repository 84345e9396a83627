package com.evrodor.common.widget.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.widget.TrackerView;

import java.util.List;

public abstract class AbsItemView<T> extends TrackerView {

    public T item;
    public int position;

    public AbsItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Called from the constructor, so subclass field initializers have not run yet. The layout is
     * inflated before onInit, and a layout id of 0 or less skips inflation.
     */
    public final void init(Context context) {
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        if (getContentViewLayout() > 0) {
            View.inflate(context, getContentViewLayout(), this);
        }
        onInit();
    }

    public void onInit() {

    }

    public abstract int getContentViewLayout();

    public void bind(int position, T item) {
        this.item = item;
        this.position = position;
    }

    public void onBindPayloads(List<Object> payloads){

    }
}
