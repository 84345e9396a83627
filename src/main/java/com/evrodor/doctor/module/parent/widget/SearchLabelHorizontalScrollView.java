/*
 * Horizontally scrolling row of course labels. A single horizontal LinearLayout inside the scroll
 * view receives one view per adapter item, and the adapter builds each view. Setting an adapter
 * registers this view as its data listener and rebuilds the row at once. Each later setItems on
 * that adapter rebuilds the row again, and the row hides itself when the adapter has no items.
 */
package com.evrodor.doctor.module.parent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.RoundRectTextView;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.CourseTag;

public class SearchLabelHorizontalScrollView extends HorizontalScrollView implements BaseLabelAdapter.DataChangeListener {

    public final LinearLayout container = new LinearLayout(getContext());
    public BaseLabelAdapter<CourseTag.CourseLabel> adapter;

    public SearchLabelHorizontalScrollView(Context context) {
        this(context, null);
    }

    public SearchLabelHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLabelHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView accepts only one direct child, so all labels go into this
        // container.
        addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onDataChanged() {
        updateLabels();
    }

    public final void updateLabels() {
        // Visibility is reset first, so a row hidden by an earlier empty list reappears once items
        // arrive.
        setVisibility(VISIBLE);
        container.removeAllViews();
        // An adapter must have been set before this runs, since it is read here directly.
        int count = adapter.getCount();
        if (count == 0) {
            setVisibility(GONE);
            return;
        }
        BaseLabelAdapter<CourseTag.CourseLabel> adapter = this.adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            CourseTag.CourseLabel item = adapter.getItem(i);
            View v = adapter.createView(container, i, item);
            // Views without layout params get WRAP_CONTENT ones; the cast below assumes existing
            // params are LinearLayout params, and every label, the last one included, gets a dp_24
            // right margin.
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            if(layoutParams == null){
                layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            }
            ((LinearLayout.LayoutParams) layoutParams).rightMargin = ResUtils.getDimenPixelSize(R.dimen.dp_24);
            container.addView(v,layoutParams);
        }
    }

    public void setAdapter(BaseLabelAdapter<CourseTag.CourseLabel> adapter) {
        this.adapter = adapter;
        adapter.setListener(this);
        updateLabels();
    }

    public static class CourseLabelAdapter extends BaseLabelAdapter<CourseTag.CourseLabel> {

        @Override
        public View createView(ViewGroup parent, int position, CourseTag.CourseLabel courseLabel) {
            // Inflating with a null parent leaves the view without layout params, so updateLabels
            // supplies WRAP_CONTENT params for it.
            RoundRectTextView view = (RoundRectTextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_button, null);
            view.setText(courseLabel.name);
            return view;
        }
    }
}
