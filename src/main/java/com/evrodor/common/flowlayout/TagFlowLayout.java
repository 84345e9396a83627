/*
 * Lays out one child view per adapter item and keeps a set of selected positions in step with each
 * child's selected and activated state. setAdapter registers changeAdapter as the adapter's
 * data-changed hook, so each notifyDataChanged rebuilds every child and resets the selection to
 * the adapter's pre-checked positions. Taps go through onTagClick, which applies the limit and
 * then hands the listener a copy of the selection.
 */
package com.evrodor.common.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter; a tap selects or unselects a tag (at most maxSelectCount
 * at once; with one allowed, a tap moves the selection) and reports the selected positions.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter<?> adapter;
    /**
     * Zero or below means no limit; the default of -1 allows any number of selected tags.
     */
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // From here on, setSelectedList and notifyDataChanged on the adapter rebuild this layout.
        adapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        removeAllViews();
        // The rebuild drops the old selection without calling the select listener.
        selected.clear();
        TagAdapter tagAdapter = adapter;
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            tagView.setClickable(true);
            tagView.setOnClickListener(v -> onTagClick(position));
            addView(tagView);
            // Pre-checked positions outside 0 to count-1 never match and are ignored.
            if (tagAdapter.getPreCheckedList().contains(i)) {
                selected.add(i);
                tagView.setSelected(true);
                tagView.setActivated(true);
            }
        }
    }

    private void onTagClick(int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            setChecked(position, false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            Integer old = selected.iterator().next();
            selected.clear();
            setChecked(old, false);
            selected.add(position);
            setChecked(position, true);
        } else if (maxSelectCount <= 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            setChecked(position, true);
        } else {
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private void setChecked(int position, boolean checked) {
        // The child index must equal the position; this holds because changeAdapter adds the
        // children in position order.
        View view = getChildAt(position);
        view.setSelected(checked);
        view.setActivated(checked);
    }
}
