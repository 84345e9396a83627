/*
 * Shows HTML messages after running a list of span filters over the parsed text. setMText converts
 * the message to display HTML, parses it and wraps it as Editable, and the Editable setText
 * override runs each registered filter on it before display. Filters are managed through the
 * SpanFilterHost methods on a list created in init.
 */
package com.ixlefen;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import d8.CardViewHolder;
import d8.SpanFilter;
import d8.SpanFilterHost;

import java.util.concurrent.CopyOnWriteArrayList;

public class EmojiTextView extends MTextView implements SpanFilterHost {
    /**
     * A CopyOnWriteArrayList, so adding or removing filters during applyFilters does not disturb
     * the loop, which iterates a snapshot.
     */
    private CopyOnWriteArrayList<SpanFilter> filters;

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addFilter(SpanFilter filter) {
        filters.add(filter);
    }

    @Override
    public void removeFilter(SpanFilter filter) {
        filters.remove(filter);
    }

    @Override
    public void clearFilters() {
        filters.clear();
    }

    @Override
    public void applyFilters(
            Context context,
            Editable spannable,
            float textSize,
            int start
    ) {
        // Filters run in insertion order on the same Editable, each seeing earlier changes;
        // setText starts them at offset 0.
        for (SpanFilter filter :
                filters) {
            filter.filter(
                    context,
                    spannable,
                    textSize,
                    start
            );
        }
    }

    public void setMText(String htmlMessage) {
        if (htmlMessage != null) {
            Spanned spanned = Html.fromHtml(
                    CardViewHolder.toDisplayHtml(htmlMessage)
            );
            // Html.fromHtml may return a non-editable Spanned; copying it into a
            // SpannableStringBuilder lets the filters edit it in place.
            if (spanned instanceof Editable) {
                setText(
                        ((Editable) spanned)
                );
            } else {
                setText(
                        new SpannableStringBuilder(spanned)
                );
            }
        } else {
            setText("");
        }
    }

    @Override
    public void setText(Editable editable) {
        if (null != editable) {
            applyFilters(
                    getContext(),
                    editable,
                    getTextSize(),
                    0
            );
        }
        super.setText(editable);
    }

    @Override
    public void init(Context context, AttributeSet attr) {
        defaultLineSpacingDp = 1.2f;
        super.init(context, attr);
        // The list exists only after init runs, so filters can be added only from then on.
        filters = new CopyOnWriteArrayList<>();
    }
}
