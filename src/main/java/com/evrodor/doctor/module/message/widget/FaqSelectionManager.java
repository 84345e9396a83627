/*
 * Keeps one shared FaqView selection so only one item is checked at a time, and reports each newly
 * selected item's faqInfo to a single registered listener. Callers get the shared instance from
 * getInstance, set the listener, then call select for each tap.
 */
package com.evrodor.doctor.module.message.widget;

import com.evrodor.doctor.module.base.model.FaqInfo;

/**
 * 常见问题的选择管理者
 */
public class FaqSelectionManager {
    // 单例
    public static FaqSelectionManager instance;

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards.
     */
    public static FaqSelectionManager getInstance() {
        if (instance == null) {
            instance = new FaqSelectionManager();
        }
        return instance;
    }

    public FaqView selectedFaq;
    public FaqView.OnFaqSelectListener onFaqClickListener;

    public void select(FaqView faq) {
        // Selecting the view that is already selected does nothing, so the listener is not fired
        // twice.
        if (selectedFaq != faq) {
            if (selectedFaq != null) {
                selectedFaq.setChecked(false);
            }
            selectedFaq = faq;
            faq.setChecked(true);

            if (onFaqClickListener != null) {
                onFaqClickListener.onSelected(faq.faqInfo);
            }
        }
    }

    public void clearSelection() {
        // Only the reference is dropped; the previously selected view keeps its checked state.
        selectedFaq = null;
    }

    public FaqInfo getSelectedFaq() {
        return selectedFaq != null ? selectedFaq.faqInfo : null;
    }

    public void setOnFaqClickListener(FaqView.OnFaqSelectListener onFaqClickListener) {
        this.onFaqClickListener = onFaqClickListener;
    }
}
