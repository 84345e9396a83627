package com.evrodor.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view drawn on a BubbleDrawable: a dark rounded box whose arrow points at its anchor.
 */
public class BubbleTextView extends AppCompatTextView {

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setBackground(new BubbleDrawable.Builder()
                .arrowDirection(BubbleDrawable.BubbleArrowDirection.BOTTOM)
                .arrowWidth(12 * dp)
                .arrowHeight(6 * dp)
                .arrowOffset(12 * dp)
                .cornerRadius(6 * dp)
                .color(0xE6000000)
                .build());
        setTextColor(0xFFFFFFFF);
        applyPadding();
    }

    private BubbleDrawable bubble() {
        return (BubbleDrawable) getBackground();
    }

    /** Text padding all round, plus the arrow's room on the arrow's side. */
    private void applyPadding() {
        Rect arrowRoom = new Rect();
        bubble().getPadding(arrowRoom);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(pad + arrowRoom.left, pad + arrowRoom.top, pad + arrowRoom.right, pad + arrowRoom.bottom);
    }

    /** Moves the arrow to the given side; the arrow's room moves with it. */
    public void setArrowLocation(BubbleDrawable.BubbleArrowDirection direction) {
        bubble().setArrowDirection(direction);
        applyPadding();
    }

    /** The arrow's start along its side, in pixels. */
    public void setArrowPosition(float position) {
        bubble().setArrowOffset(position);
    }
}
