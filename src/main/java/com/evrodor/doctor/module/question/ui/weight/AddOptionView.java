/*
 * A single answer-option row. It inflates a layout holding a letter label, a text input, a
 * "correct" checkbox and a delete button. Swiping is simulated by horizontally scrolling the input
 * layout with a Scroller, which uncovers or hides the delete button. Checkbox and delete taps are
 * logged by ClickTracker and forwarded to listeners that the owning group installs; the row
 * identifies itself to them so the group can find its position.
 */
package com.evrodor.doctor.module.question.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.rey.material.widget.CheckBox;
import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;

import org.jetbrains.annotations.Nullable;
/**
 * 添加选项的View
 */
public class AddOptionView extends LinearLayout {

    public CheckBox checkBox;
    public TextView numberView;
    public InputTextView inputText;
    /**
     * Drives the horizontal offset of inputLayout; computeScroll reads it on every frame while an
     * animation started by showDeleteButton or hideDeleteButton is running.
     */
    public Scroller scroller;
    public OnClickListener deleteListener;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public ImageView deleteButton;
    public ViewGroup inputLayout;

    public AddOptionView(Context context) {
        super(context);
        init();
    }

    public AddOptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor; the findViewById lookups depend on the inflate call that
     * precedes them.
     */
    public final void init() {
        inflate(getContext(), R.layout.view_single_add_option, this);

        inputLayout = findViewById(R.id.input_layout);
        numberView = findViewById(R.id.number);
        inputText = findViewById(R.id.input);
        checkBox = findViewById(R.id.checkbox);
        deleteButton = findViewById(R.id.delete);

        // A linear interpolator gives the 200 ms slide a constant speed.
        scroller = new Scroller(getContext(), new LinearInterpolator());
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> handleChecked(compoundButton, b));
        deleteButton.setOnClickListener(view -> handleDelete(view));
    }

    @TrackClick
    private void handleChecked(CompoundButton compoundButton, boolean checked) {
        ClickTracker.trackViewOnClick(compoundButton);
        if (checkedChangeListener != null) {
            // Stores this row in the checkbox tag so the listener, which only receives the
            // CompoundButton, can map the event back to the row.
            compoundButton.setTag(this);
            checkedChangeListener.onCheckedChanged(compoundButton, checked);
        }
    }

    @TrackClick
    private void handleDelete(View view) {
        ClickTracker.trackViewOnClick(view);
        if (deleteListener != null) {
            // Passes the whole row rather than the delete button, so the listener can remove the
            // row and look up its index among its siblings.
            deleteListener.onClick(this);
        }
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void focusInput() {
        inputText.requestFocus();
    }

    public String getText() {
        // A null Editable is returned as an empty string, so callers never receive null.
        if (inputText.getText() != null) return inputText.getText().toString();
        return "";
    }

    @Override
    public void computeScroll() {
        // While the animation runs, this moves inputLayout to the current x and requests another
        // frame; once the animation ends, nothing more is scheduled.
        if (scroller.computeScrollOffset()) {
            inputLayout.scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
        super.computeScroll();
    }

    public void showDeleteButton() {
        // dx is the target minus the current offset, so the slide always ends at dp_80 whatever
        // the start; for example, from 30 px with dp_80 at 160 px, dx is 130.
        scroller.startScroll(inputLayout.getScrollX(), 0, ResUtils.getDimenPixelSize(R.dimen.dp_80) - inputLayout.getScrollX(), 0, 200);
        invalidate();
    }

    public void hideDeleteButton() {
        // dx is the negative of the current offset, so the content always returns to 0.
        scroller.startScroll(inputLayout.getScrollX(), 0, -inputLayout.getScrollX(), 0, 200);
        invalidate();
    }

    public void setChecked(boolean checked) {
        this.checkBox.setChecked(checked);
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void setDeleteListener(OnClickListener listener) {
        this.deleteListener = listener;
    }

    public void setNumberText(String number) {
        this.numberView.setText(number);
    }

    public void setText(String text) {
        this.inputText.setText(text);
    }
}
