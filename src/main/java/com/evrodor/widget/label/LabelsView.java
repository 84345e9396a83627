/*
 * Labels are child DrawableTextViews built by setLabels from a data list and a text provider;
 * labelDatas keeps the data at the same index as each child, which the click, selection and query
 * methods rely on. The style setters only affect labels created afterwards. onMeasure and onLayout
 * share one wrapping rule, and clicks change the selected state according to the SelectType before
 * the listeners hear of it.
 */
package com.evrodor.widget.label;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays labels out left to right and wraps them onto new lines. Labels can be selected one at a
 * time (SINGLE) or several at once (MULTI); with NONE, clicks select nothing.
 */
public class LabelsView extends ViewGroup {

    public enum SelectType {
        NONE, SINGLE, MULTI
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(DrawableTextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(DrawableTextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(DrawableTextView label, Object data, boolean isSelect, int position);
    }

    /**
     * Parallel to the children: labelDatas.get(i) belongs to getChildAt(i), since setLabels is
     * where both are added, in the same order.
     */
    private final List<Object> labelDatas = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    /**
     * Template for each new label's background; every label gets its own copy in createLabel.
     */
    private Drawable labelBackground;
    private ColorStateList labelTextColor;
    private float labelTextSize;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * Horizontal gap between labels on one line.
     */
    private int wordMargin;
    /**
     * Vertical gap between lines.
     */
    private int lineMargin;
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    public LabelsView(@NonNull Context context) {
        super(context);
    }

    public LabelsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect on labels created by later setLabels calls only.
     */
    public void setLabelBackgroundDrawable(Drawable drawable) {
        labelBackground = drawable;
    }

    /**
     * Size in pixels.
     */
    public void setLabelTextSize(float size) {
        labelTextSize = size;
    }

    public void setLabelTextColor(ColorStateList color) {
        labelTextColor = color;
    }

    public void setLabelTextPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * Unlike the style setters, the margins change layout at once.
     */
    public void setWordMargin(int margin) {
        wordMargin = margin;
        requestLayout();
    }

    public void setLineMargin(int margin) {
        lineMargin = margin;
        requestLayout();
    }

    /**
     * Changing the type clears the current selection.
     */
    public void setSelectType(SelectType type) {
        if (selectType != type) {
            selectType = type;
            clearSelection();
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        onLabelSelectChangeListener = listener;
    }

    /**
     * Replaces all labels; none is selected afterwards. The provider is asked for each label's
     * text once its view exists.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Views and data are cleared together so that indexes stay matched; a null list leaves the
        // view empty.
        removeAllViews();
        labelDatas.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            DrawableTextView label = createLabel();
            labelDatas.add(data);
            addView(label);
            // The text is asked for after addView, so the provider receives a label that is
            // already a child and may style it too.
            label.setText(provider.getLabelText(label, i, data));
            final int position = i;
            // Each listener captures its own index, which matches labelDatas as long as the labels
            // are not reordered.
            label.setOnClickListener(v -> onLabelClicked((DrawableTextView) v, position));
        }
    }

    /**
     * The data of the selected labels, in label order.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        // Walks children and data by the same index; the cast is unchecked, so T must match the
        // type given to setLabels.
        List<T> result = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                result.add((T) labelDatas.get(i));
            }
        }
        return result;
    }

    private DrawableTextView createLabel() {
        DrawableTextView label = new DrawableTextView(getContext());
        label.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Zero or less keeps the text view's default size.
        if (labelTextSize > 0) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        }
        if (labelTextColor != null) {
            label.setTextColor(labelTextColor);
        }
        // A background without constant state cannot be copied, so the label gets none.
        if (labelBackground != null && labelBackground.getConstantState() != null) {
            // Each label needs its own drawable so that its state is its own.
            label.setBackground(labelBackground.getConstantState().newDrawable().mutate());
        }
        return label;
    }

    /**
     * In SINGLE mode, clicking the selected label keeps it selected; clicking another first
     * deselects the rest, each with a change callback, and then selects it. MULTI toggles the
     * clicked label, and NONE changes nothing. The click listener is called last in every mode,
     * seeing the new state.
     */
    private void onLabelClicked(DrawableTextView label, int position) {
        if (selectType == SelectType.SINGLE) {
            if (!label.isSelected()) {
                for (int i = 0; i < getChildCount(); i++) {
                    if (i != position && getChildAt(i).isSelected()) {
                        setLabelSelected(i, false);
                    }
                }
                setLabelSelected(position, true);
            }
        } else if (selectType == SelectType.MULTI) {
            setLabelSelected(position, !label.isSelected());
        }
        if (onLabelClickListener != null) {
            onLabelClickListener.onLabelClick(label, labelDatas.get(position), position);
        }
    }

    /**
     * Every change goes through here so that the change listener hears about each label
     * individually.
     */
    private void setLabelSelected(int position, boolean selected) {
        DrawableTextView label = (DrawableTextView) getChildAt(position);
        label.setSelected(selected);
        if (onLabelSelectChangeListener != null) {
            onLabelSelectChangeListener.onLabelSelectChange(label, labelDatas.get(position), selected, position);
        }
    }

    /**
     * Only labels that are selected are changed, so listeners hear only of real deselections.
     */
    private void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                setLabelSelected(i, false);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wraps when the next label plus wordMargin would pass the inner width; a label on an
        // empty line never wraps, so an over-wide label stands alone. With an inner width of 300,
        // wordMargin 10 and labels of 120, 120 and 80, the first line is 250 wide and 80 goes to a
        // second line (250 + 10 + 80 = 340). Height is the sum of the tallest label per line plus
        // lineMargin between lines.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        // With an unspecified width nothing ever wraps, so all labels end up on one line.
        int maxLineWidth = (unbounded ? Integer.MAX_VALUE : widthSize) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are measured against the whole view's specs, with the view's own padding
            // not taken off.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + wordMargin + w > maxLineWidth) {
                contentWidth = Math.max(contentWidth, lineWidth);
                contentHeight += lineHeight + lineMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last line is added after the loop since no wrap closes it.
        contentWidth = Math.max(contentWidth, lineWidth);
        contentHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is the view width minus right padding; the test x + w > maxRight equals
        // the onMeasure test when the laid-out width matches the measured one, so both find the
        // same lines.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // The gap is added after each label, so x already includes wordMargin when the next
            // label is checked.
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
