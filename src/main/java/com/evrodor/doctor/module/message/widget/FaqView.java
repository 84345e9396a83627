/*
 * Displays one FAQ entry as a selectable card with its text and tag labels, inflated from faq_view
 * into itself during construction. A tap is tracked and passes this view to the
 * FaqSelectionManager singleton. setChecked switches between the normal and checked backgrounds
 * and shows the agree checkbox only in the checked state. OnFaqSelectListener is declared here,
 * but nothing in this class calls it.
 */
package com.evrodor.doctor.module.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.rey.material.widget.CheckBox;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.FaqInfo;

public class FaqView extends FrameLayout {

    public TextView faqTextView;
    public LinearLayout tagContainer;
    public CheckBox agreeBox;
    public FaqInfo faqInfo;

    public FaqView(@NonNull Context context) {
        super(context);
        init();
    }

    public FaqView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FaqView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        inflate(getContext(), R.layout.faq_view, this);
        faqTextView = findViewById(R.id.faq_text);
        tagContainer = findViewById(R.id.tag_list);
        agreeBox = findViewById(R.id.cb_agree);
        setBackgroundResource(R.drawable.faq_nomarl_bg);
        setOnClickListener(this::onSelfClick);
    }

    @TrackClick
    private void onSelfClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // The click does not call setChecked itself. The card's look changes only when setChecked
        // is called on it.
        FaqSelectionManager.getInstance().select(this);
    }

    public void setChecked(boolean selected) {
        if (selected) {
            setBackgroundResource(R.drawable.faq_checked_bg);
            agreeBox.setVisibility(View.VISIBLE);
        } else {
            setBackgroundResource(R.drawable.faq_nomarl_bg);
            // The checkbox uses GONE rather than INVISIBLE, so unchecked cards do not reserve
            // space for it.
            agreeBox.setVisibility(View.GONE);
        }
    }

    public void setFaqInfo(FaqInfo faqInfo) {
        // A null argument is ignored, which keeps the previous faqInfo and the views currently
        // shown.
        if (faqInfo != null) {
            this.faqInfo = faqInfo;
            faqTextView.setText(faqInfo.content);
            // The tag list is rebuilt from scratch on each call, so repeated calls never pile up
            // labels. A null tagList leaves the card with no tags.
            tagContainer.removeAllViews();
            if (faqInfo.tagList != null) {
                for (FaqInfo.Tag tagInfo : faqInfo.tagList) {
                    // Each tag view is inflated with a null parent, so the layout_ attributes of
                    // its root are dropped and tagContainer's default layout params apply.
                    View tagView = View.inflate(getContext(), R.layout.faq_tag_view, null);
                    ((TextView) tagView.findViewById(R.id.tv_label_view)).setText(tagInfo.tag);
                    tagContainer.addView(tagView);
                }
            }
        }
    }

    public interface OnFaqSelectListener {
        void onSelected(FaqInfo faqInfo);
    }
}
