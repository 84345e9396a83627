// Stand-in for the ShapeView library (com.hjq.shape): the text colour of a ShapeTextView.
package com.hjq.shape.builder;

import android.util.AttributeSet;
import android.widget.TextView;

/** Text colour from app:shape_textColor (else the view's own colour); intoTextColor() applies it. */
public final class TextColorBuilder {

    private final TextView view;
    private int textColor;

    public TextColorBuilder(TextView view, AttributeSet attrs) {
        this.view = view;
        ShapeAttrs a = new ShapeAttrs(view.getContext(), attrs);
        textColor = a.getColor("shape_textColor", view.getCurrentTextColor());
        boolean styled = a.has("shape_textColor");
        a.recycle();
        if (styled) {
            intoTextColor();
        }
    }

    public TextColorBuilder setTextColor(int color) {
        textColor = color;
        return this;
    }

    public void intoTextColor() {
        view.setTextColor(textColor);
    }
}
