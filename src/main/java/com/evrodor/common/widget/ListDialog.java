/*
 * Alert dialog whose content area shows a RecyclerView fed by an adapter taken from ListBuilder.
 * The superclass constructor calls applyBuilder and then initView, so the adapter is copied into
 * listAdapter before the list view is inflated. Its buttons have a fixed size and are separated by
 * spacers instead of the base dividers.
 */
package com.evrodor.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;

import app.adapter.ItemListAdapter;

import app.text2.ViewStyleApplier;

/**
 * Title:显示一个列表对话框
 */
public class ListDialog extends SimpleAlertDialog {

    /**
     * No field initializer here: applyBuilder assigns it from inside the superclass constructor,
     * and an initializer would run afterwards and overwrite it.
     */
    public ItemListAdapter listAdapter;

    public ListDialog(Context context,
                      ListBuilder builder) {
        super(context, builder);
    }

    @Override
    public void addButton(Context context, LinearLayout butLayout, TextView button) {
        butLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The first button goes in directly, and each later one is preceded by a dp_40-wide spacer
        // with the R.color.white background. The base initView adds cancel before OK, so with both
        // flags the order is cancel, spacer, OK.
        if (butLayout.getChildCount() > 0) {
            View view = new View(context);
            view.setBackgroundResource(R.color.white);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ResUtils.getDimenPixelSize(R.dimen.dp_40), ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
            butLayout.addView(view);
        }
        butLayout.addView(button);
    }

    @Override
    public TextView createButton(Context context, int labelRes, int buttonStyle) {
        RoundRectTextView button = new RoundRectTextView(context, null, 0, buttonStyle);
        button.setText(labelRes);
        button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ViewStyleApplier.applyStyle(button, buttonStyle);
        // Fixed dp_230 by dp_74 size with a dp_60 bottom margin, replacing the base class's
        // weighted width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ResUtils.getDimenPixelSize(R.dimen.dp_230), ResUtils.getDimenPixelSize(R.dimen.dp_74));
        layoutParams.bottomMargin = ResUtils.getDimenPixelSize(R.dimen.dp_60);
        button.setLayoutParams(layoutParams);
        return button;
    }

    @Override
    public void applyBuilder(Builder builder) {
        super.applyBuilder(builder);
        // The cast requires a ListBuilder; ListBuilder.build always passes itself.
        this.listAdapter = ListBuilder.getAdapter((ListBuilder) builder);

    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        // Without an adapter setContent is never called, and the content area is left as the base
        // dialog set it up.
        if (listAdapter != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_layout, null);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(listAdapter);
            setContent(view);
        }
    }

    public static class ListBuilder extends Builder<ListDialog> {

        public ItemListAdapter adapter;


        public ListBuilder(Activity activity) {
            super(activity);
        }

        public ListBuilder setAdapter(ItemListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }


        public static ItemListAdapter getAdapter(ListBuilder builder) {
            return builder.adapter;
        }

        @Override
        public ListDialog build() {
            return new ListDialog(context, this);
        }
    }
}
