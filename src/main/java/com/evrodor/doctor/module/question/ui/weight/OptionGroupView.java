/*
 * A vertical list of AddOptionView rows labelled A, B, C… by their position. Adding a row
 * collapses every open delete button, appends the row and notifies the callback. Delete and
 * checkbox events from a row are turned into the row's child index and reported through
 * OptionCallback. After a deletion the remaining rows are relabelled so the letters stay
 * contiguous. getOptions and isAllFilled read the current row texts and check states.
 */
package com.evrodor.doctor.module.question.ui.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.util3.ToastUtils;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.service.creation.param.QuestionData;

import org.jetbrains.annotations.Nullable;
import java.util.ArrayList;
import java.util.List;

/**
 * add option ui
 */
public class OptionGroupView extends LinearLayout {

    /**
     * The 14 letters used as row prefixes; a row's label is LABELS at its child index, so the
     * group supports at most 14 rows.
     */
    public static final String[] LABELS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};
    /**
     * Receives adds, deletions, check changes and slide-state changes; it is set through
     * setOptionCallback.
     */
    public OptionCallback callback;

    public OptionGroupView(Context context) {
        super(context);
        initOrientation();
    }

    public OptionGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
    }

    public OptionGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation();
    }

    /**
     * 添加一个选项
     */
    public void addOption(String content, boolean isCorrect) {
        // Closing the existing rows first keeps every row in the same closed slide state once the
        // new row is added.
        hideDeleteButtons();
        addView(createOptionView(content, isCorrect));
        if (callback != null) {
            callback.onOptionAdded(isCorrect);
        }
    }

    /**
     * 判断是否所有选项都填写完整
     */
    public boolean isAllFilled() {
        // An empty group counts as not filled. Children that are not AddOptionView are skipped,
        // and the first empty text returns false.
        if (getChildCount() <= 0) return false;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AddOptionView) {
                if (TextUtils.isEmpty(((AddOptionView) getChildAt(i)).getText())) {
                    return false;
                }
            }
        }
        return true;
    }

    @TrackClick
    private void onDeleteClicked(View view) {
        ClickTracker.trackViewOnClick(view);
        // The index must be taken before removeView; after removal findOptionIndex would return
        // -1.
        int index = findOptionIndex(view);
        callback.onOptionDeleted(index);
        removeView(view);
        // Relabels the remaining rows by position; for example, deleting B from A, B, C reports
        // index 1 and turns C into B.
        refreshNumbers();
    }

    @TrackClick
    private void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        ClickTracker.trackViewOnClick(compoundButton);
        // The tag holds the row that AddOptionView.handleChecked stored just before forwarding
        // this event.
        int index = findOptionIndex((AddOptionView) compoundButton.getTag());
        callback.onCorrectChanged(index, checked);
    }

    public final AddOptionView createOptionView(String content, boolean isCorrect) {
        AddOptionView optionView = new AddOptionView(getContext());
        // The label uses the child count before this row is added; for example, with two rows
        // present the new row gets "C".
        optionView.setNumberText(LABELS[getChildCount()] + "、");
        optionView.setText(content);
        optionView.focusInput();
        optionView.setChecked(isCorrect);
        optionView.setDeleteListener(view -> onDeleteClicked(view));
        optionView.setCheckedChangeListener((compoundButton, b) -> onCheckedChanged(compoundButton, b));
        return optionView;
    }

    /**
     * Compares by identity and returns -1 when the view is not a direct child.
     */
    public final int findOptionIndex(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == view) {
                return i;
            }
        }
        return -1;
    }

    public final void initOrientation() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public List<QuestionData.Option> getOptions() {
        List<QuestionData.Option> options = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AddOptionView) {
                AddOptionView addOptionView = (AddOptionView) getChildAt(i);
                String text = addOptionView.getText();
                // An empty row shows a prompt, but it is still added to the list.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show(ResUtils.getString(R.string.please_input_option_tip));
                }
                // Option numbers are 1-based child positions, so the first row becomes 1.
                options.add(new QuestionData.Option(i + 1, text, addOptionView.isChecked()));
            }
        }
        return options;
    }

    /**
     * After sliding every row open, this tells the callback that delete buttons are visible.
     */
    public void showDeleteButtons() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AddOptionView) {
                ((AddOptionView) getChildAt(i)).showDeleteButton();
            }
        }
        if (callback != null) {
            callback.onSlideStateChanged(true);
        }
    }

    public void hideDeleteButtons() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AddOptionView) {
                ((AddOptionView) getChildAt(i)).hideDeleteButton();
            }
        }
        if (callback != null) {
            callback.onSlideStateChanged(false);
        }
    }

    public final void refreshNumbers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AddOptionView) {
                ((AddOptionView) getChildAt(i)).setNumberText(LABELS[i] + "、");
            }
        }
    }

    public void setOptionCallback(OptionCallback callback) {
        this.callback = callback;
    }

    /**
     * Indices passed to these methods are child positions in this group at the moment the event
     * occurs.
     */
    public interface OptionCallback {
        void onOptionAdded(boolean correct);

        void onOptionDeleted(int index);

        void onCorrectChanged(int index, boolean correct);

        void onSlideStateChanged(boolean visible);
    }
}
